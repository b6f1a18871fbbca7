package core;

import java.util.HashMap;

/**
 * A downloadable widget skin package (zip), by name. Registered when a widget offers a skin that
 * is not on the device yet; update_zip names one in the configuration intent.
 */
public final class ZipPackage {
    public static final HashMap<String, ZipPackage> packages = new HashMap<>();

    public final String name;
    public final String url;
    public final DownloadInfo downloadInfo = new DownloadInfo();

    public ZipPackage(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /** state: 0 not downloaded (or failed), 1 downloading, 2 done. */
    public static final class DownloadInfo {
        public volatile int state;
    }
}
