package livedata;

import androidx.lifecycle.MutableLiveData;

import fenvaro.lib.weather.weather_data.WeatherData;
import observers.RadarLayerObserver;

/** The current city's WeatherData: the same LiveData as {@link RadarLayerObserver}. */
public final class WeatherLiveData {

    public static final MutableLiveData<WeatherData> current = RadarLayerObserver.currentWeather;

    private WeatherLiveData() {
    }
}
