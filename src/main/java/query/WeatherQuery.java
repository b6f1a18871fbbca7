package query;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Looks up a saved place's weather by the place's id.
 */
public class WeatherQuery {
    public int cityId = -1;

    public void setValue(int cityId) {
        this.cityId = cityId;
    }

    /** The saved place, or null. */
    public WeatherData getWeatherData() {
        return cityId == -1 ? null : WeatherDataSource.getWeatherData(cityId);
    }

    /** Time the hourly screen was asked to start from (0: now); picks the day of getDailyItem. */
    public long time;

    public boolean isVip() {
        return ads.UnitPreferences.isVip();
    }

    /** The saved place's location, or null. */
    public DataModels.LocationInfo getLocationData() {
        WeatherData data = getWeatherData();
        return data == null ? null : data.locationInfo;
    }

    public java.util.List<DataModels.CurrentWeather> getHourlyList() {
        WeatherData data = getWeatherData();
        return data == null ? new java.util.ArrayList<>() : data.getHourlyList();
    }

    /** The forecast day that holds time (today when time is 0), or null without days. */
    public DataModels.DailyItem getDailyItem() {
        WeatherData data = getWeatherData();
        if (data == null || data.getDailyList().isEmpty()) {
            return null;
        }
        long at = time > 0 ? time : System.currentTimeMillis();
        for (DataModels.DailyItem day : data.getDailyList()) {
            if (day.time + 86400000L > at) {
                return day.fill();
            }
        }
        return data.getDailyList().get(0).fill();
    }

    /** Whether the place has weather to show. */
    public boolean hasData() {
        WeatherData data = getWeatherData();
        return data != null && !data.getCurrentList().isEmpty();
    }
}
