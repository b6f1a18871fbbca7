/*
 * Starts a background download of one skin package and tracks it in the package's
 * downloadInfo.state. The state is 1 once the download is queued, 2 after the file is fully
 * written, and 0 after any failure.
 */
package download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import appcontext.AppContextHolder;
import concurrent.AppExecutors;
import core.ZipPackage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a widget skin package to files/widget_zips/NAME.zip off the main thread.
 */
public final class ZipDownloader {
    private static final OkHttpClient client = new OkHttpClient();

    private ZipDownloader() {
    }

    public static void start(ZipPackage zipPackage) {
        // Set on the caller's thread before the task is queued, so the package reads as in
        // progress at once.
        zipPackage.downloadInfo.state = 1;
        AppExecutors.getInstance().networkIO.execute(() -> {
            File dir = new File(AppContextHolder.context.getFilesDir(), "widget_zips");
            dir.mkdirs();
            File target = new File(dir, zipPackage.name + ".zip");
            try (Response response = client.newCall(new Request.Builder().url(zipPackage.url).build()).execute()) {
                // A failed status or a missing body is thrown into the same catch as I/O errors.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                zipPackage.downloadInfo.state = 2;
            } catch (Exception e) {
                Log.w("ZipDownloader", "download failed: " + zipPackage.name, e);
                // The partial or empty file is removed and the state is reset, so a later start
                // can retry from scratch.
                target.delete();
                zipPackage.downloadInfo.state = 0;
            }
        });
    }
}
