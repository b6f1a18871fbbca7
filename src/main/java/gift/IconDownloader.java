/*
 * Puts a gift icon into a local file and calls back on the main looper. A non-empty file already
 * at the path is used without any network call. Otherwise a new thread fetches the URL with one
 * shared OkHttp client, streams the body into the file and then posts the callback. A failed
 * response, a missing body or an IOException posts nothing.
 */
package gift;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a promoted app's icon into a local file (once; a file already there is reused) and
 * reports the file on the main thread.
 */
public final class IconDownloader {

    public interface Callback {
        void onIconReady(File file);
    }

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private IconDownloader() {
    }

    public static void download(String url, String path, Callback callback) {
        File file = new File(path);
        // A zero-length file counts as missing, so an empty file left on disk is fetched again.
        if (file.exists() && file.length() > 0) {
            main.post(() -> callback.onIconReady(file));
            return;
        }
        // With no file and no URL the method returns quietly and the callback never runs.
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    // The result of mkdirs is ignored; if the folder cannot be made,
                    // FileOutputStream throws and the catch below deletes the file.
                    parent.mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                main.post(() -> callback.onIconReady(file));
            } catch (IOException e) {
                // Removes a partly written file, so the length check at the top will not reuse it
                // later.
                file.delete();
            }
        }).start();
    }
}
