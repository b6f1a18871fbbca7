package lib.weather.base.app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

/**
 * Starts the weather service and schedules its later runs with the alarm manager: the
 * temperature check every hour, the rain check every 30 minutes and the periodic refresh every
 * three hours.
 */
public final class ServiceRestarter {

    public static final String ACTION_TEMPERATURE_CHECK = "weather.action.TEMPERATURE_CHECK";
    public static final String ACTION_RAIN_CHECK = "weather.action.RAIN_CHECK";
    public static final String ACTION_PERIODIC_CHECK = "weather.action.PERIODIC_CHECK";

    private static final long HOUR = 60L * 60L * 1000L;

    private ServiceRestarter() {
    }

    /** Starts the service in the foreground (it shows its notification when created). */
    public static void startService(Context context, Class<? extends Service> cls) {
        ContextCompat.startForegroundService(context, new Intent(context, cls));
    }

    /** Runs the service's start command again, so it refreshes what it shows. */
    public static void updateService(Context context, Class<? extends Service> cls) {
        startService(context, cls);
    }

    public static void refreshService(Context context, Class<? extends Service> cls) {
        startService(context, cls);
    }

    /** Stops the service and starts it again. */
    public static void restartService(Context context, Class<? extends Service> cls) {
        context.stopService(new Intent(context, cls));
        startService(context, cls);
    }

    public static void scheduleTemperatureCheck(Context context, Class<? extends Service> cls) {
        schedule(context, cls, ACTION_TEMPERATURE_CHECK, 1, HOUR);
    }

    public static void scheduleRainCheck(Context context, Class<? extends Service> cls) {
        schedule(context, cls, ACTION_RAIN_CHECK, 2, HOUR / 2);
    }

    public static void schedulePeriodicCheck(Context context, Class<? extends Service> cls) {
        schedule(context, cls, ACTION_PERIODIC_CHECK, 3, 3 * HOUR);
    }

    private static void schedule(Context context, Class<? extends Service> cls, String action, int requestCode, long delay) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(context, cls).setAction(action);
        PendingIntent pending = PendingIntent.getService(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, pending);
    }

    /** Cancels the alarm that would broadcast the action under the request code. */
    public static void cancelAlarm(Context context, String action, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        PendingIntent pending = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (alarmManager != null && pending != null) {
            alarmManager.cancel(pending);
            pending.cancel();
        }
    }

    /** Broadcasts the action inside the app with the code as the extra "code". */
    public static void sendCommand(Context context, String action, int code) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()).putExtra("code", code));
    }
}
