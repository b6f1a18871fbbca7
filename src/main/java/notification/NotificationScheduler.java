package notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.ArrayList;
import java.util.Calendar;

import DataModels.AlertItem;
import DataModels.CurrentWeather;
import ads.UnitFormatter;
import ads.UnitPreferences;
import app.notification.NotificationPrefs;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import permission.PermissionChecker;

/**
 * The ongoing weather notification of the notification city (setting_notify_city_id, else the
 * first saved city) and the weather pushes. schedule/update/refresh post it again with the city's
 * latest data while the setting is on and notifications are allowed; otherwise it is removed.
 */
public final class NotificationScheduler {
    public static final String CHANNEL_ONGOING = "weather_notification";
    public static final String CHANNEL_PUSH = "weather_push";
    public static final int ONGOING_ID = 10001;

    private NotificationScheduler() {
    }

    public static void schedule(Context context) {
        Context app = context.getApplicationContext();
        pushAlerts(app);
        if (!UnitPreferences.isNotificationEnabled() || !PermissionChecker.isGranted(app, PermissionChecker.ONGOING)) {
            cancel(app);
            return;
        }
        WeatherData city = notificationCity();
        // No saved city: nothing to show.
        if (city == null) {
            cancel(app);
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(manager, CHANNEL_ONGOING, app.getString(R.string.weather_notify_push), NotificationManager.IMPORTANCE_LOW);
        RemoteViews views = buildRemoteViews(app, city, R.layout.notification_weather);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_ONGOING)
                .setSmallIcon(ApplicationWeatherBase.getInstance().getNotificationIconResId())
                .setContentTitle(title(city))
                .setContentText(text(city))
                .setCustomContentView(views)
                .setOngoing(true)
                .setShowWhen(false)
                .setOnlyAlertOnce(true)
                .setContentIntent(openIntent(app, city, false));
        manager.notify(ONGOING_ID, builder.build());
    }

    public static void update(Context context) {
        schedule(context);
    }

    public static void refresh(Context context) {
        schedule(context);
    }

    public static void onTemperatureUnitChanged(Context context) {
        schedule(context);
    }

    public static void onDateFormatChanged(Context context) {
        schedule(context);
    }

    public static void cancel(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(ONGOING_ID);
    }

    /** A weather push (temperature change, alert) about the city; tapping it opens the city's alerts. */
    public static void push(Context context, WeatherData city, int id, String title, String text) {
        Context app = context.getApplicationContext();
        if (!PermissionChecker.isGranted(app, PermissionChecker.PUSH)) {
            return;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(manager, CHANNEL_PUSH, app.getString(R.string.weather_alert_push), NotificationManager.IMPORTANCE_HIGH);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, CHANNEL_PUSH)
                .setSmallIcon(ApplicationWeatherBase.getInstance().getNotificationIconResId())
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(openIntent(app, city, true));
        manager.notify(id, builder.build());
    }

    /**
     * While the weather alert push is on (its window's option 1 or 2), posts each alert of the
     * notification city's data once; its tap opens the city's alert list (ActivityWeatherAlarm).
     */
    public static void pushAlerts(Context context) {
        WeatherData city = notificationCity();
        if (UnitPreferences.getAlertPushMode() == 0 || city == null) {
            return;
        }
        SharedPreferences posted = NotificationPrefs.getPreferences();
        for (AlertItem alert : city.alerts()) {
            String key = "key_alert_pushed_" + alert.id;
            if (!posted.getBoolean(key, false) && PermissionChecker.isGranted(context.getApplicationContext(), PermissionChecker.PUSH)) {
                push(context, city, key.hashCode(), alert.title, city.cityInfo.name + " " + alert.summary);
                posted.edit().putBoolean(key, true).apply();
            }
        }
    }

    /**
     * Sets the daily forecast push to the stored time ("H:mm", 24-hour), next at that time today or
     * tomorrow; an empty time switches it off. DailyPushReceiver posts it and sets the next one.
     */
    public static void scheduleDailyPush(Context context, String time) {
        Context app = context.getApplicationContext();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        PendingIntent operation = PendingIntent.getBroadcast(app, 3, new Intent(app, DailyPushReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (time == null || !time.contains(":")) {
            alarms.cancel(operation);
            return;
        }
        String[] parts = time.split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarms.canScheduleExactAlarms()) {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), operation);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), operation);
        } else {
            alarms.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), operation);
        }
    }

    /** Posts the daily forecast push of the notification city and sets the next day's. */
    public static class DailyPushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            WeatherData city = notificationCity();
            // Switched off (time cleared) since the alarm was set: no push, no next alarm.
            if (city != null && UnitPreferences.getDailyPushTime().contains(":")) {
                push(context, city, 10004, context.getString(R.string.push_daily), title(city) + "  " + text(city));
            }
            scheduleDailyPush(context, UnitPreferences.getDailyPushTime());
        }
    }

    /** The notification city: the chosen one if it is still saved, else the first saved city. */
    public static WeatherData notificationCity() {
        WeatherData city = WeatherDataSource.getWeatherData(UnitPreferences.getNotifyCityId());
        if (city != null) {
            return city;
        }
        ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
        return cities.isEmpty() ? null : cities.get(0);
    }

    public static String title(WeatherData city) {
        CurrentWeather current = city.currentLocation;
        String name = city.cityInfo.name != null ? city.cityInfo.name : city.cityInfo.cityName;
        return current == null ? name : UnitFormatter.formatTemperatureDegrees(current.temperature) + " " + name;
    }

    public static String text(WeatherData city) {
        CurrentWeather current = city.currentLocation;
        if (current == null) {
            return "";
        }
        return current.description + "  " + UnitFormatter.formatTemperatureDegrees(current.highTemp)
                + " / " + UnitFormatter.formatTemperatureDegrees(current.lowTemp);
    }

    /** Fills the notification or widget layout (remote_* views) with the city's current weather. */
    public static RemoteViews buildRemoteViews(Context context, WeatherData city, int layoutId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        CurrentWeather current = city.currentLocation;
        views.setTextViewText(R.id.remote_city, city.cityInfo.name != null ? city.cityInfo.name : city.cityInfo.cityName);
        if (current != null) {
            views.setTextViewText(R.id.remote_temp, UnitFormatter.formatTemperatureDegrees(current.temperature));
            views.setTextViewText(R.id.remote_desc, current.description);
            views.setTextViewText(R.id.remote_high_low, UnitFormatter.formatTemperatureDegrees(current.highTemp)
                    + " / " + UnitFormatter.formatTemperatureDegrees(current.lowTemp));
            views.setImageViewResource(R.id.remote_icon, WeatherDataSource.iconRes(current.weatherCode, current.isNight));
        } else {
            views.setTextViewText(R.id.remote_temp, "--");
            views.setTextViewText(R.id.remote_desc, context.getString(R.string.loading));
        }
        return views;
    }

    /** Opens the app on the city through the intent station; alert pushes open its alert list. */
    public static PendingIntent openIntent(Context context, WeatherData city, boolean forAlarm) {
        Intent intent = new Intent(context, ApplicationWeatherBase.getInstance().getIntentStationClass());
        intent.putExtra("notification_come", true);
        intent.putExtra("click_for_alarm", forAlarm);
        intent.putExtra("city_id", city.cityInfo.id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Its own identity (kind and city): a widget's tap (request code = widget id) or another
        // city's alert never takes over this PendingIntent.
        intent.setData(Uri.parse("weather-notification:" + (forAlarm ? "alert/" : "ongoing/") + city.cityInfo.id));
        return PendingIntent.getActivity(context, forAlarm ? 2 : 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void createChannel(NotificationManager manager, String id, String name, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(id) == null) {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            if (importance == NotificationManager.IMPORTANCE_LOW) {
                channel.setSound(null, null);
                channel.setShowBadge(false);
            }
            manager.createNotificationChannel(channel);
        }
    }
}
