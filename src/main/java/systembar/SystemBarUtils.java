package systembar;

import android.view.Window;

import compat.SystemBarCompat;

/** Window setup for edge-to-edge screens on API 29+ (no contrast scrim behind the bars). */
public final class SystemBarUtils {

    private SystemBarUtils() {
    }

    public static void adjustWindow(Window window) {
        SystemBarCompat.apply(window);
    }
}
