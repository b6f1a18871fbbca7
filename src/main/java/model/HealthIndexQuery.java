package model;

import query.WeatherQuery;

/**
 * Looks up the life indices of a saved place by its id.
 */
public class HealthIndexQuery extends WeatherQuery {
    public void setCityId(int cityId) {
        setValue(cityId);
    }

    public java.util.ArrayList<DataModels.HealthItem> getHealthItems() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        return data == null ? new java.util.ArrayList<DataModels.HealthItem>() : data.getHealthItems();
    }
}
