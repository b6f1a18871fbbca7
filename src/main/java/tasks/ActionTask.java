package tasks;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import fenvaro.lib.weather.weather_data.WeatherData;
import notification.NotificationScheduler;

/**
 * kind 1 (test mode of the alert push window, 5 s after a long press on its title): shows the
 * alert push of the notification city now.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ActivitySettingWindow window = (ActivitySettingWindow) target;
            WeatherData city = NotificationScheduler.notificationCity();
            if (city != null) {
                NotificationScheduler.push(window, city, 10002, window.getString(com.fenvaro.weather.R.string.weather_alarm),
                        city.cityInfo.name + " " + NotificationScheduler.text(city));
            }
        }
    }
}
