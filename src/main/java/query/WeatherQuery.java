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

    /** Whether the place has weather to show. */
    public boolean hasData() {
        WeatherData data = getWeatherData();
        return data != null && !data.getCurrentList().isEmpty();
    }
}
