package forecast;

import java.util.ArrayList;
import java.util.List;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

/**
 * Turns a place's stored forecast lists into the page lists of the detail screens: null lists
 * become empty and null entries are dropped.
 */
public final class ForecastListParser {

    private ForecastListParser() {
    }

    public static List<DailyItem> parseDaily(List<DailyItem> dailyData) {
        return copy(dailyData);
    }

    public static List<CurrentWeather> parseHourly(List<CurrentWeather> hourlyData) {
        return copy(hourlyData);
    }

    private static <T> List<T> copy(List<T> source) {
        ArrayList<T> list = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
