package lib.weather.app.utils;

import android.content.Context;
import android.content.Intent;

import launcher.ActivityLauncher;

/** Opens screens by class. */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    public static void startActivity(Context context, Class<?> cls) {
        ActivityLauncher.start(context, cls);
    }

    /** Opens the screen at the given item, passed in the extra "position". */
    public static void startActivityWithPosition(Context context, Class<?> cls, int position) {
        Intent intent = ActivityLauncher.intentFor(context, cls);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }
}
