package hosts;

import android.app.Activity;

/**
 * The main screen while it is alive, for the app-wide update notifier.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
