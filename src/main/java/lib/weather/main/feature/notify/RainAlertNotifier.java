/*
 * Posts a rain notification for one city when rain is forecast soon. It finds the first rainy hour
 * among the first 12 hourly entries. It uses the continuing text when that is the current hour and
 * the starting-in-N-hours text otherwise, and a tap opens ActivityIntentStation for the city. When
 * no such hour is found it returns without touching the notification manager.
 */
package lib.weather.main.feature.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

import atreides.app.weather.base.entities.HourlyWeatherEntity;
import c.a.a.a.d.CityWeather;
import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.forecast.channel.R;

/**
 * The rain notification of the weather service: when one of the city's next 12 hours has a rainy
 * weather code, it tells in how many hours the rain starts (id 20, channel "rain").
 */
public final class RainAlertNotifier {

    private static final int ID = 20;
    private static final int HOURS = 12;

    private RainAlertNotifier() {
    }

    public static void show(Context context, CityWeather cityWeather) {
        List<HourlyWeatherEntity> hourlies = cityWeather.getHourlyWeathers();
        // -1 means no rainy hour; otherwise this is the index of the first rainy entry, so entries
        // 0-2 dry and entry 3 rainy give 3.
        int hours = -1;
        // Stops at whichever comes first, the end of the list or 12 entries, so a shorter list is
        // scanned in full.
        for (int i = 0; i < hourlies.size() && i < HOURS; i++) {
            if (WeatherFormatter.isRainy(hourlies.get(i).getWeatherCode())) {
                hours = i;
                break;
            }
        }
        if (hours < 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels are required from API 26 on; creating one whose id already exists does not
            // add a second one.
            manager.createNotificationChannel(new NotificationChannel("rain", "Rain", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, ActivityIntentStation.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("city_id", cityWeather.getCity().getCityId());
        String text = hours == 0 ? context.getString(R.string.rain_trend_continuing)
                : context.getString(R.string.rain_trend_starting, hours);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "rain")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(cityWeather.getCity().getName())
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(ID, builder.build());
    }
}
