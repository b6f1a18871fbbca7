package navigation;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;

/** Permission checks of the push settings. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /** Whether the app may schedule exact alarms (always true before Android 12). */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }
}
