package tasks;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

import fenvaro.lib.weather.weather_data.WeatherData;
import model.HealthIndexQuery;

/**
 * Posted by the health screen's city observer (mode 1): ties the screen to the city's weather,
 * shows the health items it has and fetches them when missing or out of date; the screen's
 * onUpdateSucceed then lists the new ones. A city that is no longer saved only stops the loading.
 */
public final class DelayedUiTask implements Runnable {

    public final ActivityWeatherHealth activity;
    public final int mode;
    public final HealthIndexQuery query;

    public DelayedUiTask(ActivityWeatherHealth activity, int mode, HealthIndexQuery query) {
        this.activity = activity;
        this.mode = mode;
        this.query = query;
    }

    @Override
    public void run() {
        ActivityWeatherHealth a = activity;
        if (a.isFinishing() || a.isDestroyed()) {
            return;
        }
        WeatherData data = query.getWeatherData();
        if (data == null) {
            a.loadingBar.setVisibility(View.GONE);
            return;
        }
        if (a.weatherData != data) {
            if (a.weatherData != null) {
                a.weatherData.removeUpdateListener(a);
            }
            a.weatherData = data;
            data.addUpdateListener(a);
        }
        if (data.getMissingFlags(WeatherData.FLAG_HEALTH) == 0) {
            a.refreshTodayList();
        }
        int flags = data.getUpdateFlags(WeatherData.FLAG_HEALTH);
        if (flags != 0) {
            a.loadingBar.setVisibility(View.VISIBLE);
            data.requestUpdate(flags, false);
        }
    }
}
