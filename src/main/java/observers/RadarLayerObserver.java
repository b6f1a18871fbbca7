package observers;

import androidx.lifecycle.MutableLiveData;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Despite its name, the app-wide LiveData of the current city's {@link WeatherData}: the main
 * screen publishes the data of the city on screen after it updates, and the detail screens
 * observe it. When a screen starts observing and the value is not the current city's data as
 * {@link WeatherDataSource} holds it, that data is taken. All
 * fields are the same object.
 */
public final class RadarLayerObserver {

    public static final MutableLiveData<WeatherData> currentWeather = new CurrentCityLiveData();
    public static final MutableLiveData<WeatherData> INSTANCE = currentWeather;
    public static final MutableLiveData<WeatherData> instance = currentWeather;
    public static final MutableLiveData<WeatherData> liveData = currentWeather;
    public static final MutableLiveData<WeatherData> layerLive = currentWeather;
    public static final MutableLiveData<WeatherData> data = currentWeather;
    public static final MutableLiveData<WeatherData> observable = currentWeather;

    private RadarLayerObserver() {
    }

    private static final class CurrentCityLiveData extends MutableLiveData<WeatherData> {
        @Override
        protected void onActive() {
            WeatherData current = WeatherDataSource.getWeatherData(UnitPreferences.getCurrentCityId());
            if (current != null && current != getValue()) {
                setValue(current);
            }
        }
    }
}
