package callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;

import adapters.CurrentListAdapter;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Shows the current city's current conditions in the current-weather screen's list; data without
 * current weather leaves the list as it is. kind is the screen's number (0).
 */
public final class CurrentWeatherObserver implements Observer<WeatherData> {
    public final ActivityWeatherCurrentBase<?> activity;
    public final int kind;

    public CurrentWeatherObserver(ActivityWeatherCurrentBase<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        if (weatherData == null || weatherData.currentLocation == null) {
            return;
        }
        CurrentListAdapter adapter = (CurrentListAdapter) activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(weatherData.currentLocation.items);
        adapter.notifyDataSetChanged();
    }
}
