package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fenvaro.weather.R;

import java.util.ArrayList;
import java.util.List;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Helpers shared by the weather screens: the current conditions of a city, list copies, UV level
 * names, precipitation codes, the location permission check and the unit flags of a screen.
 */
public final class ScreenUnits {

    /** The unit flags last applied by a screen (temperature unit * 10 + wind unit). */
    public static int screenUnit;
    /** The last persisted flag. */
    public static int unitFlag;

    private ScreenUnits() {
    }

    // ---- weather data -------------------------------------------------------------------------

    /** The city's current conditions, or null when there are none. */
    public static CurrentWeather getCurrentWeather(WeatherData weatherData) {
        if (weatherData == null) {
            return null;
        }
        List<CurrentWeather> list = weatherData.getCurrentList();
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public static List<CurrentWeather> getHourlyList(List<CurrentWeather> hourly) {
        return hourly == null ? new ArrayList<>() : hourly;
    }

    public static List<DailyItem> getDailyList(List<DailyItem> daily) {
        return daily == null ? new ArrayList<>() : daily;
    }

    /** A copy of the list (empty for null). */
    public static <T> List<T> toDailyItems(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static <T> List<T> toHourlyItems(List<T> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** One list holding the items of both. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List mergeItems(List first, List second) {
        List merged = new ArrayList();
        if (first != null) {
            merged.addAll(first);
        }
        if (second != null) {
            merged.addAll(second);
        }
        return merged;
    }

    /** Drops the null entries of the list. */
    @SuppressWarnings("rawtypes")
    public static void processItems(List list) {
        if (list != null) {
            while (list.remove(null)) {
                // removes every null entry
            }
        }
    }

    // ---- codes and levels ---------------------------------------------------------------------

    /** Whether a weather code stands for precipitation (rain, storm, snow or sleet). */
    public static boolean hasPrecipitation(int weatherCode) {
        int code = weatherCode % 20;
        return code >= 6 && code <= 14;
    }

    /** The name of the UV level of a UV index (0 to 11 and above). */
    public static int uvLevelTextRes(int uv) {
        switch (Math.max(0, Math.min(uv, 11))) {
            case 1: return R.string.uv_level_1;
            case 2: return R.string.uv_level_2;
            case 3: return R.string.uv_level_3;
            case 4: return R.string.uv_level_4;
            case 5: return R.string.uv_level_5;
            case 6: return R.string.uv_level_6;
            case 7: return R.string.uv_level_7;
            case 8: return R.string.uv_level_8;
            case 9: return R.string.uv_level_9;
            case 10: return R.string.uv_level_10;
            case 11: return R.string.uv_level_11;
            default: return R.string.uv_level_0;
        }
    }

    public static int getUvLabelId(int uv) {
        return uvLevelTextRes(uv);
    }

    // ---- permission -----------------------------------------------------------------------------

    /** Whether the app may read the device location (coarse or fine). */
    public static boolean check(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- unit flags -----------------------------------------------------------------------------

    public static int forTemp(int temperatureUnit) {
        return temperatureUnit;
    }

    public static int forWind(int windUnit) {
        return windUnit;
    }

    /** Packs two small values into one flag: first * 10 + second. */
    public static int combine(int first, int second) {
        return first * 10 + second;
    }

    public static void apply(int unit) {
        screenUnit = unit;
    }

    /** Latitude and longitude rounded to whole degrees. */
    public static int encodeLatitude(double latitude) {
        return (int) Math.round(latitude);
    }

    public static int encodeLongitude(double longitude) {
        return (int) Math.round(longitude);
    }

    public static void persistUnitFlag(int flag) {
        unitFlag = flag;
    }
}
