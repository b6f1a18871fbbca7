package fenvaro.lib.weather.weather_data;

import java.lang.ref.WeakReference;

/**
 * The city search of the search screen that posts it to {@link WeatherThreads#searchExecutor}.
 */
public class CitySearchRequest extends CitySearchTask {
    public CitySearchRequest(String query, WeakReference<? extends WeatherDataSource.SearchCache.UpdateListener> listener) {
        super(query, listener);
    }
}
