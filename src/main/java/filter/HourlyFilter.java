package filter;

import java.util.List;

import DataModels.CurrentWeather;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import lists.ForecastLists;

/**
 * Picks a saved place's forecast hours from a given time on.
 */
public final class HourlyFilter {

    private HourlyFilter() {
    }

    /** The place's hours from the one holding time on; null when the place is not saved. */
    public static List<CurrentWeather> filterByTime(int cityId, long time) {
        WeatherData data = WeatherDataSource.getWeatherData(cityId);
        return data == null ? null : ForecastLists.startingAt(data.getHourlyList(), time);
    }
}
