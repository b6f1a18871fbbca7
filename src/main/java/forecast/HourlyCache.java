package forecast;

import java.util.HashMap;
import java.util.List;

import DataModels.CurrentWeather;

/**
 * Hourly forecasts by page position, kept beside {@link ForecastCache} and emptied with it when
 * the daily screen is destroyed.
 */
public final class HourlyCache {
    public static final HashMap<Integer, List<CurrentWeather>> cache = new HashMap<>();

    private HourlyCache() {
    }
}
