package sysui;

import android.view.Window;

import compat.SystemBarCompat;

/** Window setup for edge-to-edge screens on API 29+ (no contrast scrim behind the bars). */
public final class WindowAppearance {

    private WindowAppearance() {
    }

    public static void apply(Window window) {
        SystemBarCompat.apply(window);
    }
}
