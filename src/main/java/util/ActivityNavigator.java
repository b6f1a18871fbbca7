/*
 * Opens a screen by class through seven method names. Every one forwards to startActivity, which
 * hands the context and class to ActivityLauncher.start, so a change to how screens open belongs
 * there.
 */
package util;

import android.content.Context;

import launcher.ActivityLauncher;

/** Opens a screen by its class from a view's context or an activity. */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        // No null check happens here; both arguments go straight to the launcher.
        ActivityLauncher.start(context, cls);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void open(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void openPage(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void startPage(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void navigate(Context context, Class<?> cls) {
        startActivity(context, cls);
    }

    public static void launch(Context context, Class<?> cls) {
        startActivity(context, cls);
    }
}
