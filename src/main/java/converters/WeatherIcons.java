package converters;

import java.util.ArrayList;
import java.util.List;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

/**
 * The main screen's background mapping: typed copies of a place's current/daily lists and the
 * night test of a background code (code + 20 = night variant, as ThunderIconListener combines them).
 */
public final class WeatherIcons {
    private WeatherIcons() {
    }

    public static List<CurrentWeather> toCurrentList(List<CurrentWeather> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static List<DailyItem> toDailyList(List<DailyItem> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static boolean isNightIcon(int code) {
        return code >= 20 && code < 40;
    }
}
