package adsruntime;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Shared runtime of the ad code: the background thread its clients run their callbacks on.
 */
public final class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();

    public final Threading threading = new Threading();

    private AdsRuntime() {
    }

    public static final class Threading {
        private HandlerThread thread;

        /** The looper of the ads thread, started on first use. */
        public synchronized Looper looper() {
            if (thread == null) {
                thread = new HandlerThread("ads");
                thread.start();
            }
            return thread.getLooper();
        }
    }
}
