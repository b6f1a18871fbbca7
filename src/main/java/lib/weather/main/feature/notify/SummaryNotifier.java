/*
 * Builds one low-importance notification for a city from the titles of its unexpired alerts, one
 * title per line, and a tap opens ActivityIntentStation with the alarm extra set. A null alert
 * list and null entries are skipped; if no title remains, nothing is posted. Its id and request
 * code 21 differ from the rain notification's 20, so the two are shown and replaced independently.
 */
package lib.weather.main.feature.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import atreides.app.weather.base.entities.WeatherAlertEntity;
import c.a.a.a.d.CityWeather;
import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import weather.forecast.channel.R;

/**
 * Alert mode 2 of the weather service: one quiet notification listing the titles of the city's
 * alerts that have not expired (id 21); nothing when there is none.
 */
public final class SummaryNotifier {

    private static final int ID = 21;

    private SummaryNotifier() {
    }

    public static void show(Context context, CityWeather cityWeather) {
        StringBuilder text = new StringBuilder();
        if (cityWeather.getAlerts() != null) {
            for (WeatherAlertEntity alert : cityWeather.getAlerts()) {
                if (alert != null && !alert.isExpired()) {
                    // The separator goes only between titles, so two live alerts give their titles
                    // on two lines with no trailing line break.
                    if (text.length() > 0) {
                        text.append('\n');
                    }
                    text.append(alert.getTitle());
                }
            }
        }
        // Also empty when every alert has expired.
        if (text.length() == 0) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("alert_summary", "Weather Alerts Summary", NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, ActivityIntentStation.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notification_come", true);
        intent.putExtra("city_id", cityWeather.getCity().getCityId());
        intent.putExtra("click_for_alarm", true);
        // The collapsed view may cut the text short; BigTextStyle shows every title when the
        // notification is expanded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alert_summary")
                .setSmallIcon(R.mipmap.ic_alarm)
                .setContentTitle(cityWeather.getCity().getName())
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Reusing id 21 replaces the previous summary instead of adding another.
        manager.notify(ID, builder.build());
    }
}
