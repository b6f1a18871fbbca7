/*
 * load reads the source once. The getters then return the cached record and lists until the next
 * load.
 */
package repository;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.util.ArrayList;

/**
 * Reads a saved place's days and hours once, for screens that draw them several times.
 */
public class WeatherDataReader {
    private WeatherData weatherData;
    /**
     * Start as empty lists, so the getters return empty lists before any load.
     */
    private ArrayList<DailyItem> dailyList = new ArrayList<>();
    private ArrayList<CurrentWeather> hourlyList = new ArrayList<>();

    public void load(int cityId) {
        weatherData = WeatherDataSource.getWeatherData(cityId);
        // For an unknown city, the record becomes null and both lists are replaced by new empty
        // lists, so earlier data is not kept.
        if (weatherData != null) {
            dailyList = weatherData.getDailyList();
            hourlyList = weatherData.getHourlyList();
        } else {
            dailyList = new ArrayList<>();
            hourlyList = new ArrayList<>();
        }
    }

    public WeatherData getWeatherData() {
        return weatherData;
    }

    public ArrayList<DailyItem> getDailyList() {
        return dailyList;
    }

    public ArrayList<CurrentWeather> getHourlyList() {
        return hourlyList;
    }
}
