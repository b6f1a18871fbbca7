/*
 * Fills the current-conditions screen each time the observed WeatherData changes, skipping null
 * data and data without currentLocation. It first moves the screen's update registration to the
 * new WeatherData, then writes the city name and the current conditions into the activity's text
 * views. It finally swaps the forecast adapter's items for the current weather's items.
 */
package callback;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import ads.UnitFormatter;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Fills the current-conditions screen from the observed city (the current city's WeatherData) and
 * registers the screen for that city's updates. Null data, or a city without current weather,
 * leaves the screen as it is.
 */
public final class WeatherCurrentLayerObserver implements Observer<WeatherData> {

    public final ActivityWeatherCurrent activity;
    public final int mode;

    public WeatherCurrentLayerObserver(ActivityWeatherCurrent activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        ActivityWeatherCurrent a = activity;
        if (weatherData == null || weatherData.currentLocation == null) {
            return;
        }
        // Reference comparison: a re-emission of the same object keeps the registration, while a
        // new object unregisters the screen from the old one first, so the screen listens to only
        // one WeatherData at a time.
        if (a.weatherRequest != weatherData) {
            if (a.weatherRequest != null) {
                a.weatherRequest.removeUpdateListener(a);
            }
            a.weatherRequest = weatherData;
            weatherData.addUpdateListener(a);
        }
        CurrentWeather current = weatherData.currentLocation;
        a.title.setText(weatherData.locationInfo.name);
        a.realFeel.setText(UnitFormatter.formatTemperatureDegrees(current.feelsLike));
        // The probability is cut to an int, so 37.8 shows as "37%".
        a.shower.setText((int) current.precipProbability + "%");
        // Each air index is looked up by its numeric id and shows "--" when the current weather
        // has none.
        AirIndexItem wind = current.getAirIndex(13);
        a.wind.setText(wind == null ? "--" : UnitFormatter.formatSpeedWithUnit(wind.value));
        AirIndexItem pressure = current.getAirIndex(72);
        a.pressure.setText(pressure == null ? "--" : UnitFormatter.formatPressure(pressure.value));
        AirIndexItem visibility = current.getAirIndex(22);
        a.visibility.setText(visibility == null ? "--" : UnitFormatter.formatDistance(visibility.value));
        AirIndexItem humidity = current.getAirIndex(21);
        a.humidity.setText(humidity == null ? "--" : humidity.value + "%");
        // The UV value is shown as the item's own value, with no unit formatting.
        setValue(a.uv, current.getAirIndex(32));
        // The weather API sends no cloud cover or dew point; those keep "--".
        setValue(a.cloud, null);
        setValue(a.dewPoint, null);
        // The adapter's list is refilled in place and every row is then redrawn.
        a.mForecastAdapter.items.clear();
        a.mForecastAdapter.items.addAll(current.items);
        a.mForecastAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the item's value, or "--" when there is no item.
     */
    private static void setValue(TextView view, AirIndexItem item) {
        view.setText(item == null ? "--" : item.value);
    }
}
