package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import permission.PermissionChecker;

public final class NotificationPrefs {
    /**
     * Must be assigned before any method here is called, since every method dereferences it.
     */
    public static Context appContext;


    public static SharedPreferences getPreferences() {
        // Mode 0 is MODE_PRIVATE. The file name must stay exactly as spelled, or values saved
        // earlier are no longer read.
        return appContext.getSharedPreferences("WeatherRemote_Notificaion", 0);
    }

    public static boolean isTemperatureNotificationEnabled() {
        // True only when permission 0x1012 is granted and the stored flag is true. An unset
        // flag reads as false.
        return isSecondaryPermissionGranted() && getPreferences().getBoolean("key_enable_notification_temperature", false);
    }

    /** Whether the weather pushes may be shown. */
    public static boolean isEnabled() {
        return isSecondaryPermissionGranted();
    }

    public static boolean isPrimaryPermissionGranted() {
        return PermissionChecker.isGranted(appContext, 0x1011);
    }

    public static boolean isSecondaryPermissionGranted() {
        return PermissionChecker.isGranted(appContext, 0x1012);
    }
}
