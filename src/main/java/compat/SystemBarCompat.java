package compat;

import android.os.Build;
import android.view.Window;

/**
 * Window setup for edge-to-edge screens on API 29+: the system draws no contrast scrim behind
 * the transparent status and navigation bars.
 */
public final class SystemBarCompat {

    private SystemBarCompat() {
    }

    public static void apply(Window window) {
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }
}
