package aqirepository;

import DataModels.AirQualityData;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Air quality of the saved cities, read from their weather data (the weather answer carries the
 * current air quality and the coming days').
 */
public final class AqiRepository {
    public static final AqiRepository instance = new AqiRepository();

    private AqiRepository() {
    }

    /** The city's air quality with its forecast days, or null while the city has none. */
    public AirQualityData getAirQualityData(int cityId) {
        WeatherData weatherData = WeatherDataSource.getWeatherData(cityId);
        if (weatherData == null || weatherData.getAqi() == null) {
            return null;
        }
        AirQualityData data = new AirQualityData();
        data.current = weatherData.getAqi();
        data.dailyList = weatherData.getAqiDaily();
        return data;
    }
}
