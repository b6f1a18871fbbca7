package permission;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification permission as BaseActivity.requestNotificationPermission asks for it.
 */
public final class NotificationPermissions {
    /** The reminder for one request code is shown at most once a day. */
    public static final long REMIND_INTERVAL = 24L * 60 * 60 * 1000;

    private NotificationPermissions() {
    }

    public static boolean isNotificationDisabled(Context context) {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when the channel behind requestCode is switched off although the app's notifications are
     * allowed and the last reminder for that code is more than a day old; the reminder is then
     * counted as shown.
     */
    public static boolean shouldRemind(Context context, int requestCode) {
        if (isNotificationDisabled(context) || PermissionChecker.isGranted(context, requestCode)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("notification_permission", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - prefs.getLong("remind_" + requestCode, 0L) < REMIND_INTERVAL) {
            return false;
        }
        prefs.edit().putLong("remind_" + requestCode, now).apply();
        return true;
    }
}
