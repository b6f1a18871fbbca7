/*
 * Runs as a WorkManager job that compares the notification city's current temperature with the one
 * stored by the previous run in NotificationPrefs. buildRequest tags the request and carries the
 * no-compare flag in its input data. doWork reads that flag, pushes when the change crosses a
 * threshold, and then stores the new reading, so each run compares against the last one.
 */
package pushwork;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenvaro.weather.R;

import ads.UnitFormatter;
import app.notification.NotificationPrefs;
import fenvaro.lib.weather.weather_data.WeatherData;
import notification.NotificationScheduler;

/**
 * The temperature change push: when the notification city's temperature moved above
 * key_data_temp_range_max or below key_data_temp_range_min (degrees, set in the setting window)
 * since the last check, a push tells the change. A request built for the test mode pushes without
 * comparing.
 */
public class TemperaturePushWork extends Worker {
    public static final String KEY_NO_COMPARE = "no_compare";

    public TemperaturePushWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static OneTimeWorkRequest buildRequest(boolean withoutCompare) {
        return new OneTimeWorkRequest.Builder(TemperaturePushWork.class)
                .setInputData(new Data.Builder().putBoolean(KEY_NO_COMPARE, withoutCompare).build())
                .addTag("tag_temperature")
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        WeatherData city = NotificationScheduler.notificationCity();
        // Without a city or current conditions there is nothing to compare; returning success
        // keeps WorkManager from retrying.
        if (city == null || city.currentLocation == null) {
            return Result.success();
        }
        SharedPreferences prefs = NotificationPrefs.getPreferences();
        double now = city.currentLocation.temperature;
        boolean noCompare = getInputData().getBoolean(KEY_NO_COMPARE, false);
        // The first run only records a baseline, because with no stored temperature there is no
        // change to measure. With the no-compare flag this step is skipped, and the getFloat
        // default below makes the change 0.
        if (!noCompare && !prefs.contains("key_last_temperature")) {
            prefs.edit().putFloat("key_last_temperature", (float) now).apply();
            return Result.success();
        }
        double change = now - prefs.getFloat("key_last_temperature", (float) now);
        // Thresholds are whole degrees, with defaults of +6 and -6. Example: stored 20.0 and now
        // 26.5 gives 6.5, which is at least 6, so a push is sent; now 15.0 gives -5.0, which
        // crosses neither bound, so nothing is sent.
        if (noCompare || change >= prefs.getInt("key_data_temp_range_max", 6)
                || change <= prefs.getInt("key_data_temp_range_min", -6)) {
            Context context = getApplicationContext();
            NotificationScheduler.push(context, city, 10003,
                    context.getString(R.string.temperture_change_notification),
                    city.cityInfo.name + " " + UnitFormatter.formatTemperatureDegrees(now));
        }
        prefs.edit().putFloat("key_last_temperature", (float) now).apply();
        return Result.success();
    }
}
