/*
 * Copies an input stream into a file, first making sure the parent directory exists and then
 * replacing any existing file. Read errors are wrapped in DownloadException so they can be told
 * apart from create or write errors, but both end by deleting the partial file. Once the copy
 * begins, the method closes the given stream itself, and it logs the time taken in milliseconds.
 */
package app.download;

import android.util.Log;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import fenvaro.lib.weather.weather_data.WeatherAppContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileDownloader {
    /**
     * A global monitor that serialises only the parent-directory setup across threads; the copy
     * itself runs outside it.
     */
    public static final Object lock = new Object();

    /**
     * Returns true only after the whole stream has been written, flushed and closed. It returns
     * false for a null stream, a path without a parent, or any I/O failure.
     */
    public static boolean downloadToFile(final File file, final InputStream is) {
        if (is == null) {
            return false;
        }
        Log.d("a", "download: " + file.getAbsolutePath());
        final File parent = file.getParentFile();
        // A bare file name has no parent, so nothing is written.
        if (parent == null) {
            // 输出文件格式不对
            ApplicationWeatherBase app = WeatherAppContext.application;
            return false;
        }
        final long startTime = System.nanoTime();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        synchronized (lock) {
            if (!parent.exists()) {
                parent.mkdirs();
            } else if (!parent.isDirectory()) {
                parent.delete();
                parent.mkdirs();
            }

        }
        try {
            inputStream = is;
            try {
                // Any old file is removed and an empty one is created before writing begins.
                file.delete();
                file.createNewFile();
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buffer = new byte[1024];
                int num = 0;
                // 读取文件内容
                while (true) {
                    try {
                        num = inputStream.read(buffer);
                    } catch (IOException e) {
                        // Wrapping here separates a failure of the source stream from the
                        // IOExceptions thrown while creating or writing the file.
                        throw new DownloadException(e);
                    }
                    // read returns -1 at end of stream; any other count, including zero, is
                    // written as it is.
                    if (num == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, num);
                }
                outputStream.flush();
                outputStream.close();
                // Setting this to null after a successful close keeps the finally block from
                // closing it again.
                outputStream = null;
                return true;
            } catch (final DownloadException exception) {
                // 读取失败，删除文件
                file.delete();
            } catch (final IOException e) {
                // 创建或写入文件失败
                ApplicationWeatherBase app = WeatherAppContext.application;
                file.delete();
            }
        } finally {
            // Closes the output only on the failure paths, and ignores errors so the input stream
            // still gets closed.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (final IOException e) {

            }
            // 关闭输入流
            try {
                inputStream.close();
            } catch (final IOException e) {

            }
            // Elapsed nanoseconds divided by 1e6 gives milliseconds; for example, 2,500,000 ns
            // logs 2.5.
            Log.d("a", "download: useTime=" + (System.nanoTime() - startTime) / 1e6f);
        }
        return false;
    }

    /**
     * 下载数据时抛出的异常，这里利用IOException，统一下载和创建文件出错的处理
     */
    public static final class DownloadException extends IOException {

        /**
         * Keeps the original read error as the cause.
         */
        public DownloadException(final Throwable cause) {
            super(cause);
        }
    }
}
