package permission;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import notification.NotificationScheduler;

/**
 * Whether the notifications asked for with a request code may be shown: the app's notifications
 * are allowed and the channel that code posts on is not switched off.
 */
public final class PermissionChecker {
    /** Request code of the ongoing weather notification (settings notification row). */
    public static final int ONGOING = 0x1011;
    /** Request code of the weather pushes (temperature change, alerts). */
    public static final int PUSH = 0x1012;

    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, int requestCode) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager.getNotificationChannel(
                    requestCode == ONGOING ? NotificationScheduler.CHANNEL_ONGOING : NotificationScheduler.CHANNEL_PUSH);
            return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        }
        return true;
    }
}
