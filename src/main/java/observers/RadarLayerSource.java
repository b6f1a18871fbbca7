package observers;

import androidx.lifecycle.MutableLiveData;

import fenvaro.lib.weather.weather_data.WeatherData;

/** The current city's WeatherData for the radar screen: the same LiveData as {@link RadarLayerObserver}. */
public final class RadarLayerSource {

    public static final MutableLiveData<WeatherData> data = RadarLayerObserver.currentWeather;

    private RadarLayerSource() {
    }
}
