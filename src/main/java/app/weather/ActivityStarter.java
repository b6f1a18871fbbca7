/*
 * Starts a prepared intent from any context, adding the new-task flag when needed.
 */
package app.weather;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a prepared intent from any context. */
public final class ActivityStarter {

    private ActivityStarter() {
    }

    public static void start(Context context, Intent intent) {
        // A context that is not an activity has no task to start into, so the intent must open
        // one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
