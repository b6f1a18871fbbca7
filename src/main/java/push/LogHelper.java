/*
 * Gathers the push-related calls of the settings and screens. The permission checks ask
 * NotificationManagerCompat about the application instance, so callers need no context. The push
 * and notification setters write a debug line under one tag, and several alias names lead to the
 * same setter. scheduleDailyPush logs the time and then hands it to NotificationScheduler.
 * openNotificationSettings and showNotificationDialog lead the user to the system screen where
 * notifications can be allowed.
 */
package push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;

/**
 * Push notification helper: notification permission checks, the way to the system notification
 * settings, and the log of which pushes are switched on.
 */
public final class LogHelper {

    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * The value is appended to prefix as text and logged under the caller's tag rather than TAG.
     */
    public static void debug(String prefix, Object value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** Whether the app may post notifications. */
    public static boolean hasPushPermission() {
        return NotificationManagerCompat.from(ApplicationWeatherBase.getInstance()).areNotificationsEnabled();
    }

    /**
     * Alert pushes follow the app-wide notification switch, so they are allowed exactly when
     * hasPushPermission is.
     */
    public static boolean hasAlertPermission() {
        return hasPushPermission();
    }

    public static void setNotificationActive(boolean active) {
        Log.d(TAG, "notification active: " + active);
    }

    public static void updateNotificationState(boolean active) {
        setNotificationActive(active);
    }

    public static void setPushActive(boolean active) {
        Log.d(TAG, "alert push active: " + active);
    }

    public static void setPushEnabled(boolean active) {
        setPushActive(active);
    }

    public static void setAlertPushEnabled(boolean active) {
        setPushActive(active);
    }

    public static void setTemperaturePushActive(boolean active) {
        Log.d(TAG, "temperature push active: " + active);
    }

    public static void setTemperaturePushEnabled(boolean active) {
        setTemperaturePushActive(active);
    }

    public static void setTempPushEnabled(boolean active) {
        setTemperaturePushActive(active);
    }

    public static void scheduleDailyPush(String time) {
        Log.d(TAG, "daily push time: " + time);
        notification.NotificationScheduler.scheduleDailyPush(ApplicationWeatherBase.getInstance(), time);
    }

    /** Opens the system notification settings of this app. */
    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From Android 8.0 the app's own notification settings page can be opened by package name;
        // older releases only have the app details screen, addressed with a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        // A context that is not an activity has no task to start into, so without
        // FLAG_ACTIVITY_NEW_TASK startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When no activity handles the intent, the exception is logged and the call returns
        // normally.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "no notification settings screen", e);
        }
    }

    /** Asks the user to allow notifications; "Allow" opens the notification settings. */
    public static void showNotificationDialog(Activity activity, int requestCode) {
        // The dialog may fail to show on a finishing activity, so the request is dropped;
        // requestCode is not read.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.weather_notify_push)
                .setPositiveButton(R.string.co_allow_notification_background,
                        (dialog, which) -> openNotificationSettings(activity))
                .setNegativeButton(R.string.co_disallow_notification_background, null)
                .show();
    }
}
