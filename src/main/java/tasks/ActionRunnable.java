package tasks;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.util.ArrayList;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Background step of the main screen. 2: read the city list off the main thread, then align the
 * pages with it on the main thread.
 */
public final class ActionRunnable implements Runnable {
    public final int label;
    public final Object target;

    public ActionRunnable(int label, Object target) {
        this.label = label;
        this.target = target;
    }

    @Override
    public final void run() {
        if (label == 2) {
            ActivityWeatherMain activity = (ActivityWeatherMain) target;
            ArrayList<WeatherData> cities = WeatherDataSource.getCities();
            activity.runOnUiThread(() -> {
                if (!activity.isDestroyed()) activity.updatePagers(cities);
            });
        }
    }
}
