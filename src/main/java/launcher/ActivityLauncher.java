package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a screen by its class from any context. */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static Intent intentFor(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, Class<?> cls) {
        context.startActivity(intentFor(context, cls));
    }

    public static void launch(Context context, Class<?> cls) {
        start(context, cls);
    }

    /** Starts the screen with the time it is to show in the extra "time". */
    public static void launchWith(Context context, Class<?> cls, long time) {
        Intent intent = intentFor(context, cls);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }
}
