/*
 * Maps parsed WeatherBit hourly and daily JSON into lists of CurrentWeather and DailyItem. Each
 * hour or day gets its condition from iconCode and its shared wind, humidity, UV, pressure and
 * visibility rows from items, while f formats the decimals. A null response or null data list
 * gives an empty list, and null entries are skipped.
 */
package fenvaro.lib.weather.weather_data.data_service;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonWeather;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Turns WeatherBit's hours and days into the app's {@link CurrentWeather} and {@link DailyItem}.
 */
final class WeatherBitConverter {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private WeatherBitConverter() {
    }

    /** WeatherBit's condition code as the app's icon code (0 clear ... 6 rain, 7 thunderstorms, 8 snow, 10 showers). */
    static int iconCode(_JsonWeather weather) {
        // A missing weather block counts as code 0.
        if (weather == null) return 0;
        int code = weather.code;
        if (code >= 200 && code < 300) return 7;
        if (code >= 300 && code < 400) return 10;
        // Order matters here: 511 is caught before the 500s rule, and 520 to 599 before 500 to
        // 599, so 511 gives 8, 521 gives 10 and 502 gives 6.
        if (code == 511 || (code >= 600 && code < 700)) return 8;
        if (code >= 520 && code < 600) return 10;
        if (code >= 500 && code < 600) return 6;
        if (code >= 700 && code < 800) return 5;
        if (code == 800) return 0;
        if (code == 801) return 1;
        if (code == 802) return 2;
        if (code == 803) return 3;
        if (code == 804) return 4;
        // Any other code, such as 900, falls through to 10.
        return 10;
    }

    private static String f(double v) {
        // Locale.US keeps a dot as the decimal mark, so 12.34 gives "12.3".
        return String.format(Locale.US, "%.1f", v);
    }

    private static void items(ArrayList<AirIndexItem> items, double windMs, int windDir, int humidity, double uv, double pressure, double vis) {
        // Wind speed arrives in m/s, and times 3.6 gives km/h, so 5 m/s shows "18.0".
        items.add(new AirIndexItem(CurrentWeather.WIND_SPEED, "Wind speed", f(windMs * 3.6), "km/h"));
        items.add(new AirIndexItem(CurrentWeather.WIND_DEGREE, "Wind direction", String.valueOf(windDir), "deg"));
        // This normalises negative angles, then shifts by 22 so that each 45-degree sector is
        // centred on its direction: 350 gives 732 % 360 = 12, index 0, N; 23 gives 45, index 1,
        // NE; 200 gives 222, index 4, S.
        items.add(new AirIndexItem(CurrentWeather.WIND_DIRECTION, "Wind", DIRECTIONS[((windDir % 360 + 360 + 22) % 360) / 45], ""));
        items.add(new AirIndexItem(CurrentWeather.HUMIDITY, "Humidity", String.valueOf(humidity), "%"));
        items.add(new AirIndexItem(CurrentWeather.UV_INDEX, "UV index", String.valueOf(Math.round(uv)), ""));
        items.add(new AirIndexItem(CurrentWeather.PRESSURE, "Pressure", String.valueOf(Math.round(pressure)), "hPa"));
        // A visibility of zero or less adds no row.
        if (vis > 0) items.add(new AirIndexItem(CurrentWeather.VISIBILITY, "Visibility", f(vis), "km"));
    }

    static ArrayList<CurrentWeather> hours(_JsonHourly json) {
        ArrayList<CurrentWeather> list = new ArrayList<>();
        if (json == null || json.data == null) return list;
        for (_JsonHourly.Hour h : json.data) {
            if (h == null) continue;
            CurrentWeather w = new CurrentWeather();
            w.id = "wb_h" + h.ts;
            // ts is in seconds, and times 1000 gives milliseconds.
            w.time = h.ts * 1000L;
            w.temperature = h.temp;
            w.feelsLike = h.app_temp;
            // An hour has only one temperature, so it also serves as the high and the low.
            w.highTemp = h.temp;
            w.lowTemp = h.temp;
            w.precipProbability = h.pop;
            w.description = h.weather != null ? h.weather.description : null;
            w.weatherCode = w.iconCode = iconCode(h.weather);
            w.isNight = "n".equals(h.pod);
            w.items.add(new AirIndexItem(CurrentWeather.TEMPERATURE, "Temperature", f(h.temp), "C"));
            items(w.items, h.wind_spd, h.wind_dir, h.rh, h.uv, h.pres, h.vis);
            list.add(w.fill());
        }
        return list;
    }

    static ArrayList<DailyItem> days(_JsonDaily json) {
        ArrayList<DailyItem> list = new ArrayList<>();
        if (json == null || json.data == null) return list;
        for (_JsonDaily.Day d : json.data) {
            if (d == null) continue;
            DailyItem day = new DailyItem();
            day.id = "wb_d" + d.valid_date;
            day.time = d.ts * 1000L;
            // Each day ends 24 hours after its start, 86,400,000 ms later.
            day.endTime = day.time + 24 * 3600_000L;
            day.maxTemperature = d.max_temp;
            day.minTemperature = d.min_temp;
            // A WeatherBit day has one condition, so it fills both the day and the night fields.
            day.dayDescription = day.nightDescription = d.weather != null ? d.weather.description : null;
            day.dayLongDescription = day.nightLongDescription = day.dayDescription;
            day.dayWeatherCode = day.nightWeatherCode = iconCode(d.weather);
            day.dayPrecipProbability = day.nightPrecipProbability = d.pop;
            day.sunriseTime = d.sunrise_ts * 1000L;
            day.sunsetTime = d.sunset_ts * 1000L;
            day.moonriseTime = d.moonrise_ts * 1000L;
            day.moonsetTime = d.moonset_ts * 1000L;
            items(day.items, d.wind_spd, d.wind_dir, d.rh, d.uv, d.pres, d.vis);
            list.add(day.fill());
        }
        return list;
    }
}
