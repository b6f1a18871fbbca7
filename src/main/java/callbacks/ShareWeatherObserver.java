package callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherShare;

import DataModels.CurrentWeather;
import fenvaro.lib.weather.weather_data.WeatherData;
import icons.WeatherIconMapper;

/**
 * Puts the current city's weather background (day or night) behind the share screen's pages; data
 * without current weather leaves it as it is. kind is the screen's number (1).
 */
public final class ShareWeatherObserver implements Observer<WeatherData> {
    public final ActivityWeatherShare activity;
    public final int kind;

    public ShareWeatherObserver(ActivityWeatherShare activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        if (weatherData == null || weatherData.currentLocation == null) {
            return;
        }
        CurrentWeather current = weatherData.currentLocation;
        activity.viewBinding.backgroundShareView.setImageResource(
                WeatherIconMapper.getBackgroundRes(current.iconCode, !current.isNight));
    }
}
