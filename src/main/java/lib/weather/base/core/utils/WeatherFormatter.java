package lib.weather.base.core.utils;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ads.UnitFormatter;
import ads.UnitPreferences;

/**
 * Formats weather values in the user's units (values come metric: °C, km/h, mm, km) and answers
 * questions about AccuWeather weather codes.
 */
public final class WeatherFormatter {

    private WeatherFormatter() {
    }

    // ---- temperatures ---------------------------------------------------------------------------

    /** "21°" in the user's unit. */
    public static String formatTemperature(double celsius) {
        return UnitFormatter.formatTemperatureDegrees(celsius);
    }

    /** The rounded temperature in the user's unit (a seek bar's bound). */
    public static int toDisplayTemperature(double celsius) {
        return convertTemperature(celsius);
    }

    /** The rounded temperature in the user's unit. */
    public static int convertTemperature(double celsius) {
        return UnitFormatter.roundTemperature(celsius);
    }

    public static int toFahrenheit(double celsius) {
        return (int) Math.round(celsius * 1.8 + 32.0);
    }

    // ---- other values ---------------------------------------------------------------------------

    public static String formatWindSpeed(double kmh) {
        return UnitFormatter.formatSpeedWithUnit(String.valueOf(kmh));
    }

    public static String formatPrecipitation(double mm) {
        return UnitFormatter.formatLength(String.valueOf(mm));
    }

    public static String formatVisibility(double km) {
        return UnitFormatter.formatDistance(String.valueOf(km));
    }

    /** A chart value: whole numbers without decimals, others with one. */
    public static String format(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public static int formatValue(double value) {
        return (int) Math.round(value);
    }

    /** The compass point (N, NE, E...) of a wind direction in degrees. */
    public static String getWindDirection(double degrees) {
        String[] points = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        int index = (int) Math.round(((degrees % 360) + 360) % 360 / 45.0) % 8;
        return points[index];
    }

    /** The hours of a day picker: "0" to "23", or "0" to "11" on the 12-hour clock. */
    @SuppressWarnings("unchecked")
    public static List<String> getHourItems(boolean is24Hour) {
        return UnitFormatter.buildHourList(is24Hour);
    }

    /** The display mode text of the notification settings row; empty when notices are off. */
    public static String formatDisplayMode(Context context, boolean noticeEnabled, String mode) {
        return noticeEnabled && mode != null ? mode : "";
    }

    // ---- AccuWeather codes ------------------------------------------------------------------------

    /** Rain, showers, thunderstorms or freezing rain (AccuWeather icons 12-18, 26, 29, 39-42). */
    public static boolean isRainy(int code) {
        return (code >= 12 && code <= 18) || code == 26 || code == 29 || (code >= 39 && code <= 42);
    }

    public static boolean isRainWeather(int code) {
        return isRainy(code);
    }

    /** Snow, flurries, ice or sleet (AccuWeather icons 19-26, 29, 43-44). */
    public static boolean isSnowy(int code) {
        return (code >= 19 && code <= 26) || code == 29 || code == 43 || code == 44;
    }

    public static boolean isSnowWeather(int code) {
        return isSnowy(code);
    }

    public static boolean hasPrecipitation(int code) {
        return isRainy(code) || isSnowy(code);
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** A copy of the list without null entries (empty for null). */
    public static <T> List<T> toList(List<T> list) {
        List<T> out = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (item != null) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    public static <T> List<T> toHourlyList(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> toDailyList(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> extractHourly(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> filterHourlyWeathers(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> filterDailyWeathers(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> getValidHourlyWeathers(List<T> list) {
        return toList(list);
    }

    /**
     * The temperature curve of the hourly strip: items 60dp wide, points between 25dp and 70dp
     * from the top (warmest highest), joined by cubic curves.
     */
    public static shared.weather.base.app.model.HourlyCurveData buildCurveData(
            List<com.fenvaro.app.base.bean.HourlyWeatherBean> beans) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float width = 60 * density, top = 25 * density, range = 45 * density;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (com.fenvaro.app.base.bean.HourlyWeatherBean bean : beans) {
            min = Math.min(min, bean.getHourlyWeather().getTemperature());
            max = Math.max(max, bean.getHourlyWeather().getTemperature());
        }
        List<android.graphics.PointF> points = new ArrayList<>();
        android.graphics.Path path = new android.graphics.Path();
        for (int i = 0; i < beans.size(); i++) {
            double t = beans.get(i).getHourlyWeather().getTemperature();
            float y = max > min ? (float) (top + (max - t) / (max - min) * range) : top + range / 2;
            android.graphics.PointF point = new android.graphics.PointF(width * (i + 0.5f), y);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                android.graphics.PointF prev = points.get(i - 1);
                float midX = (prev.x + point.x) / 2;
                path.cubicTo(midX, prev.y, midX, point.y, point.x, point.y);
            }
            points.add(point);
        }
        return new shared.weather.base.app.model.HourlyCurveData(points, path);
    }

    /**
     * One line of the hourly tab strip (tabs 60dp wide): the temperature (false) or the felt
     * temperature (true) of each hour, both lines on one scale between 25dp and 70dp from the top
     * (warmest highest), joined by cubic curves; a label sits above its point unless the line falls
     * there.
     */
    public static app.weather.base.core.model.HourlyCurveData findTempExtreme(
            List<atreides.app.weather.base.entities.HourlyWeatherEntity> hours, boolean realFeel) {
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        float width = 60 * density, top = 25 * density, range = 45 * density;
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (atreides.app.weather.base.entities.HourlyWeatherEntity hour : hours) {
            min = Math.min(min, Math.min(hour.getTemperature(), hour.getRealFeelTemperature()));
            max = Math.max(max, Math.max(hour.getTemperature(), hour.getRealFeelTemperature()));
        }
        List<Boolean> up = new ArrayList<>();
        List<android.graphics.PointF> points = new ArrayList<>();
        android.graphics.Path path = new android.graphics.Path();
        double previous = 0;
        for (int i = 0; i < hours.size(); i++) {
            double t = realFeel ? hours.get(i).getRealFeelTemperature() : hours.get(i).getTemperature();
            float y = max > min ? (float) (top + (max - t) / (max - min) * range) : top + range / 2;
            android.graphics.PointF point = new android.graphics.PointF(width * (i + 0.5f), y);
            if (i == 0) {
                path.moveTo(point.x, point.y);
            } else {
                android.graphics.PointF prev = points.get(i - 1);
                float midX = (prev.x + point.x) / 2;
                path.cubicTo(midX, prev.y, midX, point.y, point.x, point.y);
            }
            up.add(i == 0 || t >= previous);
            points.add(point);
            previous = t;
        }
        return new app.weather.base.core.model.HourlyCurveData(up, points, path);
    }

    /** The hours from the current one on (the hour that began less than an hour ago first). */
    public static List<atreides.app.weather.base.entities.HourlyWeatherEntity> filterHourlyFromNow(
            List<atreides.app.weather.base.entities.HourlyWeatherEntity> list) {
        long from = System.currentTimeMillis() - 60 * 60 * 1000L;
        List<atreides.app.weather.base.entities.HourlyWeatherEntity> out = new ArrayList<>();
        for (atreides.app.weather.base.entities.HourlyWeatherEntity hour : toList(list)) {
            if (hour.getTime() > from) {
                out.add(hour);
            }
        }
        return out;
    }

    /** Whether it is now between the day's sunrise and sunset. */
    public static boolean isDaytime(atreides.app.weather.base.entities.DailyWeatherEntity day) {
        long now = System.currentTimeMillis();
        return now >= day.getSunriseTime() && now < day.getSunsetTime();
    }

    public static <T> List<T> parseList(List<T> list) {
        return toList(list);
    }

    public static <T> List<T> getValidDailyWeathers(List<T> list) {
        return toList(list);
    }

    /** Native ads are not shown in this container (the ads SDK answers "no ad"). */
    public static void loadNativeAd(ViewGroup container) {
        if (container != null) {
            container.setVisibility(android.view.View.GONE);
        }
    }

    /** Whether temperatures are shown in Celsius. */
    public static boolean isCelsius() {
        return UnitPreferences.getTemperatureUnit() == 0;
    }
}
