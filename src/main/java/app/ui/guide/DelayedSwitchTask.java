package app.ui.guide;

import android.app.Activity;

import ads.UnitPreferences;
import notification.NotificationScheduler;

/**
 * Posted by the settings screen 300 ms after the notification permission came back granted
 * (kind 2): posts the ongoing notification that was switched on.
 */
public final class DelayedSwitchTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public DelayedSwitchTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && UnitPreferences.isNotificationEnabled()) {
            NotificationScheduler.schedule(activity.getApplicationContext());
        }
    }
}
