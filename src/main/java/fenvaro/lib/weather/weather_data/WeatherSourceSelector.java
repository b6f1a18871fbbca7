package fenvaro.lib.weather.weather_data;

/**
 * The saved places, as the city list's delete action reaches them.
 */
public final class WeatherSourceSelector {
    public static final class Store {
        /** Removes the place from the saved list. */
        public static boolean remove(WeatherData city) {
            return city != null && WeatherDataSource.remove(city.locationInfo.id);
        }
    }
}
