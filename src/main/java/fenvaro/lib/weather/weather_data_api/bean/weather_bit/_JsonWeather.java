package fenvaro.lib.weather.weather_data_api.bean.weather_bit;

/**
 * WeatherBit's condition of an hour or a day: its code and text.
 */
public class _JsonWeather {
    public int code;
    public String icon;
    public String description;
}
