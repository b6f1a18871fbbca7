package observers;

import androidx.lifecycle.MutableLiveData;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Despite its name, the app-wide LiveData of the current city's {@link WeatherData}: the main
 * screen publishes the data of the city on screen after it updates, and the detail screens
 * observe it. When a screen starts observing and the value is missing or belongs to another city
 * than the current one, the current city's data is taken from {@link WeatherDataSource}. All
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
            int cityId = UnitPreferences.getCurrentCityId();
            WeatherData value = getValue();
            if (value == null || value.locationInfo == null || value.locationInfo.id != cityId) {
                WeatherData current = WeatherDataSource.getWeatherData(cityId);
                if (current != null) {
                    setValue(current);
                }
            }
        }
    }
}
