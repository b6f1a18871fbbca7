package refresh;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Last updated place: when it is the page on screen, its header summary is redrawn.
 */
public final class WeatherDataObserver implements Observer<WeatherData> {
    public final ActivityWeatherMain activity;

    public WeatherDataObserver(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WeatherData weatherData) {
        if (weatherData == null || weatherData.location == null) return;
        activity.changeSummaryInfoAfterUpdateData(weatherData.location.id);
    }
}
