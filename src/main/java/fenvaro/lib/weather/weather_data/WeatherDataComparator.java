package fenvaro.lib.weather.weather_data;

import java.util.Comparator;

/**
 * Orders saved places by their order index.
 */
public class WeatherDataComparator implements Comparator<WeatherData> {
    @Override
    public int compare(WeatherData a, WeatherData b) {
        return Integer.compare(a.order.getIndex(), b.order.getIndex());
    }
}
