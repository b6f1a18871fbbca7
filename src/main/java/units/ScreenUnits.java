package units;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.fenvaro.weather.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import ads.PreferenceStore;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Small helpers of the weather screens: picking the current conditions and lists of a place,
 * weather-code and UV classification, the display units in use and the radar's centre.
 */
public final class ScreenUnits {
    /** Temperature unit (high 32 bits) and wind unit (low 32 bits) the values are shown in. */
    public static volatile long displayUnits;

    private ScreenUnits() {
    }

    /** The current conditions of a place, or null. */
    public static CurrentWeather getCurrentWeather(WeatherData weatherData) {
        if (weatherData == null) return null;
        List<CurrentWeather> list = weatherData.getCurrentList();
        return list.isEmpty() ? null : list.get(0);
    }

    public static List<CurrentWeather> getHourlyList(List<CurrentWeather> hours) {
        return hours != null ? hours : new ArrayList<CurrentWeather>();
    }

    public static List<DailyItem> getDailyList(List<DailyItem> days) {
        return days != null ? days : new ArrayList<DailyItem>();
    }

    public static List toDailyItems(List<DailyItem> days) {
        return days != null ? new ArrayList<>(days) : new ArrayList<>();
    }

    public static List toHourlyItems(List<CurrentWeather> hours) {
        return hours != null ? new ArrayList<>(hours) : new ArrayList<>();
    }

    /** Days and hours in one list. */
    public static List mergeItems(List days, List hours) {
        ArrayList merged = new ArrayList();
        if (days != null) merged.addAll(days);
        if (hours != null) merged.addAll(hours);
        return merged;
    }

    /** Puts days and hours in time order. */
    public static void processItems(List items) {
        if (items == null) return;
        Collections.sort((List<Object>) items, (a, b) -> Long.compare(timeOf(a), timeOf(b)));
    }

    private static long timeOf(Object item) {
        if (item instanceof CurrentWeather) return ((CurrentWeather) item).time;
        if (item instanceof DailyItem) return ((DailyItem) item).time;
        return 0;
    }

    /** Codes of rain, snow, thunder and showers (see the icon codes of the weather answer). */
    public static boolean hasPrecipitation(int weatherCode) {
        int code = weatherCode % 20;
        return code >= 6 && code <= 10;
    }

    /** The UV band's name: low, moderate, high, very high, extreme (no data below 0). */
    public static int getUvLabelId(int uv) {
        if (uv < 0) return R.string.no_data;
        if (uv <= 2) return R.string.base_uv_low;
        if (uv <= 5) return R.string.base_uv_moderate;
        if (uv <= 7) return R.string.base_uv_high;
        if (uv <= 10) return R.string.base_uv_very_high;
        return R.string.base_uv_extreme;
    }

    /** The text of a UV index 0..11 (higher values read as 11). */
    public static int uvLevelTextRes(int uv) {
        switch (Math.max(0, Math.min(11, uv))) {
            case 0: return R.string.uv_level_0;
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
            default: return R.string.uv_level_11;
        }
    }

    /** Whether the app may use the device location. */
    public static boolean check(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static int forTemp(int temperatureUnit) {
        return temperatureUnit;
    }

    public static int forWind(int windUnit) {
        return windUnit;
    }

    /** Two ints in one long: a in the high half, b in the low half. */
    public static long combine(int a, int b) {
        return ((long) a << 32) | (b & 0xffffffffL);
    }

    /** Sets the display units (a combined temperature and wind unit). */
    public static void apply(long units) {
        displayUnits = units;
    }

    /** Latitude in millionths of a degree. */
    public static int encodeLatitude(double latitude) {
        return (int) Math.round(latitude * 1e6);
    }

    public static int encodeLongitude(double longitude) {
        return (int) Math.round(longitude * 1e6);
    }

    /** Saves the radar's centre (combined encoded latitude and longitude). */
    public static void persistUnitFlag(long center) {
        PreferenceStore.putLong(UnitPreferences.application != null ? UnitPreferences.application : WeatherDataSource.context(), "radar_center", center);
    }
}
