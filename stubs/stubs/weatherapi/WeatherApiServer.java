/*
 * Stand-in for the weather web API (city search, city at a point, current / hourly / daily weather
 * with air quality, alerts and life indices per data source, and WeatherBit's daily and hourly
 * lists) that fenvaro.lib.weather.weather_data.http.HttpApi calls. A small local HTTP server
 * (com.sun.net.httpserver) for tests and local runs; every answer is computed from the request
 * (place, date, hour), nothing is replayed from files. Places in Japan (by their point) answer
 * country code JP. Point the app at it with the system property
 * fenvaro.weather.api=http://127.0.0.1:PORT/ (or the network_config preference).
 * Run alone: java stubs.weatherapi.WeatherApiServer [port]
 */
package stubs.weatherapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class WeatherApiServer {
    private HttpServer server;
    /** Requests answered so far (for tests). */
    public volatile int requestCount;
    /** When set, every request is answered with this HTTP status and no body (for error tests). */
    public volatile int forcedStatus;
    /** When set, the weather is computed for this instant instead of now (for tests of an hour). */
    public volatile Instant fixedNow;

    /** By icon code, as the main screen reads it: 6 and 10 rain, 7 thunderstorms, 8 and 9 snow. */
    private static final String[] DESCRIPTIONS = {"Sunny", "Mostly sunny", "Partly cloudy", "Mostly cloudy",
            "Overcast", "Fog", "Rain", "Thunderstorms", "Snow", "Heavy snow", "Showers", "Windy"};
    /** An hour's weather code of each icon code, as the alert rules read it: 6 rain, 7 snow, 11
     *  thunderstorms (windy has none of its own there: 15 is one that no rule reads). */
    private static final int[] WEATHER_CODES = {0, 1, 2, 3, 4, 5, 6, 11, 7, 7, 6, 15};
    /** WeatherBit's condition code of each icon code. */
    private static final int[] WEATHER_BIT_CODES = {800, 801, 802, 803, 804, 741, 500, 201, 601, 602, 521, 804};
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    /** Starts on the port (0 for any free one) of 127.0.0.1 and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL the app should use. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        WeatherApiServer s = new WeatherApiServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("weather API stand-in on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        requestCount++;
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Instant now = fixedNow != null ? fixedNow : Instant.now();
        int status = 200;
        String body;
        try {
            // A nonzero forcedStatus answers every path with that status and no body;
            // sendResponseHeaders gets -1 because the body is empty. A real weather service picks
            // its error codes by its own rules and has no such switch.
            if (forcedStatus != 0) {
                status = forcedStatus;
                body = "";
            } else if (path.endsWith("/search")) {
                body = search(q.getOrDefault("q", ""));
            } else if (path.endsWith("/geo")) {
                body = geo(num(q, "lat"), num(q, "lon"));
            } else if (path.endsWith("/weather")) {
                body = weather(num(q, "lat"), num(q, "lon"), zone(q.get("tz"), num(q, "lon")),
                        (int) num(q, "source"), now);
            } else if (path.endsWith("/weatherbit/daily")) {
                body = weatherBitDaily(num(q, "lat"), num(q, "lon"), now);
            } else if (path.endsWith("/weatherbit/hourly")) {
                body = weatherBitHourly(num(q, "lat"), num(q, "lon"), now);
            } else {
                status = 404;
                body = "{\"error\":\"unknown path\"}";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"" + e.getClass().getSimpleName() + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static double num(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(key);
        return Double.parseDouble(v);
    }

    /** The request's zone, or the one the longitude falls in. */
    private static ZoneId zone(String tz, double lon) {
        if (tz != null && !tz.isEmpty()) {
            try {
                return ZoneId.of(tz);
            } catch (RuntimeException ignore) {
            }
        }
        // With no tz, or one ZoneId cannot parse, the zone is a fixed whole-hour offset from
        // longitude: lon 139.7 gives 139.7/15 = 9.31, so +09:00. Real zones also have half-hour
        // offsets and daylight saving, which this offset never shows.
        return ZoneOffset.ofHours((int) Math.round(lon / 15.0));
    }

    private static String q(String s) {
        return s == null ? "null" : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String f(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    // ---- cities --------------------------------------------------------------------------------

    /** Places named after the query, at a point derived from the name. */
    static String search(String name) {
        name = name.trim();
        if (name.isEmpty()) return "{\"cities\":[]}";
        String shown = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        int h = name.toLowerCase(Locale.ROOT).hashCode();
        double lat = ((h & 0xffff) / 65535.0) * 120.0 - 55.0;
        double lon = (((h >>> 16) & 0xffff) / 65535.0) * 360.0 - 180.0;
        StringBuilder sb = new StringBuilder("{\"cities\":[");
        sb.append(cityJson(shown, lat, lon));
        sb.append(',').append(cityJson(shown + " Heights", lat + 0.25, lon + 0.25));
        return sb.append("]}").toString();
    }

    static String geo(double lat, double lon) {
        String name = String.format(Locale.US, "%.2f%s %.2f%s", Math.abs(lat), lat >= 0 ? "N" : "S",
                Math.abs(lon), lon >= 0 ? "E" : "W");
        return "{\"cities\":[" + cityJson(name, lat, lon) + "]}";
    }

    /**
     * A place in Japan answers country JP and, as its area, the code of its primary grid square
     * (JIS X 0410: 1.5 x latitude and longitude - 100, e.g. 5339 for Tokyo); others the country ZZ.
     */
    private static String cityJson(String name, double lat, double lon) {
        int offset = (int) Math.round(lon / 15.0);
        // The timeZone field comes from longitude alone, in the same whole-hour way: lon -73.9
        // gives round(-4.93) = -5, so "GMT-5", and lon 5 gives 0, so "GMT". Real zone names and
        // daylight saving never appear here.
        String tz = offset == 0 ? "GMT" : String.format(Locale.US, "GMT%+d", offset);
        String country = inJapan(lat, lon)
                ? "\"country\":\"Japan\",\"countryName\":\"Japan\",\"countryCode\":\"JP\",\"areaId\":"
                        + q(String.format(Locale.US, "%02d%02d", (int) (lat * 1.5), (int) (lon - 100)))
                : "\"country\":\"Standin\",\"countryName\":\"Standin\",\"countryCode\":\"ZZ\"";
        return "{\"key\":" + q("c" + Math.abs((name + lat + lon).hashCode())) + ",\"name\":" + q(name)
                + ",\"cityName\":" + q(name) + ",\"state\":" + q(name + " Region") + "," + country
                + ",\"latitude\":" + lat + ",\"longitude\":" + lon + ",\"timeZone\":" + q(tz) + "}";
    }

    /** Rough boxes around Honshu, Shikoku and Kyushu, Hokkaido, and the Nansei islands. */
    static boolean inJapan(double lat, double lon) {
        return lat >= 30.9 && lat <= 41.6 && lon >= 129.5 && lon <= 142.2
                || lat > 41.6 && lat <= 45.6 && lon >= 139.3 && lon <= 146.0
                || lat >= 24.0 && lat < 30.9 && lon >= 122.9 && lon <= 131.3;
    }

    // ---- the weather model ---------------------------------------------------------------------

    /** Air temperature (°C) at a place and local time: colder away from the equator and in winter, warmest mid-afternoon. */
    static double temperature(double lat, double lon, ZonedDateTime local, int source) {
        int doy = local.getDayOfYear();
        // Temperatures here are a smooth formula, not forecast data. The season term peaks on day
        // 196 and is flipped south of the equator. It reaches full strength from latitude 45 on.
        // For example, lat 45 on day 196 at 15:00 with source 0 gives a base of 28 - 18.9 + 9 =
        // 18.1. The daily term adds 5 at 15:00, before the small longitude ripple.
        double season = Math.cos(2 * Math.PI * (doy - 196) / 365.0) * (lat >= 0 ? 1 : -1) * Math.min(1.0, Math.abs(lat) / 45.0);
        double base = 28.0 - 0.42 * Math.abs(lat) + 9.0 * season;
        double hour = local.getHour() + local.getMinute() / 60.0;
        double daily = 5.0 * Math.sin(2 * Math.PI * (hour - 9.0) / 24.0);
        double sourceBias = source == 2 ? 1.6 : source == 3 ? -1.4 : 0.0;
        return base + daily + sourceBias + 1.5 * Math.sin(lon / 7.0 + doy / 3.0);
    }

    /** Cloudiness 0..1 of a place on a day (and hour). */
    static double clouds(double lat, double lon, int doy, int hour) {
        double v = 0.5 + 0.35 * Math.sin(lat * 0.7 + lon * 0.3 + doy * 0.9) + 0.15 * Math.sin(hour / 4.0 + doy);
        return Math.max(0, Math.min(1, v));
    }

    static int iconCode(double clouds, double temp, double wind) {
        if (wind > 14) return 11;
        if (clouds < 0.15) return 0;
        if (clouds < 0.3) return 1;
        if (clouds < 0.45) return 2;
        if (clouds < 0.6) return 3;
        if (clouds < 0.7) return 4;
        if (clouds < 0.75) return 5;
        if (clouds < 0.85) return temp < 0 ? 8 : 10;
        if (clouds < 0.95) return temp < 0 ? 8 : 6;
        return temp < 0 ? 9 : 7;
    }

    static double wind(double lat, double lon, int doy, int hour) {
        return Math.abs(4 + 3 * Math.sin(lat + doy * 0.5) + 2 * Math.cos(lon * 0.2 + hour / 3.0) + Math.abs(lat) / 15.0);
    }

    static int windDegree(double lat, double lon, int doy, int hour) {
        return (int) Math.floorMod((long) (lat * 3 + lon * 2 + doy * 17 + hour * 5), 360L);
    }

    static double precipProbability(double clouds) {
        return Math.max(0, Math.min(100, Math.round((clouds - 0.55) * 220)));
    }

    /** Sunrise and sunset (epoch ms) of a local date, from the solar declination. */
    static long[] sun(double lat, double lon, LocalDate date, ZoneId zone) {
        // Sunrise and sunset use only the declination formula: no refraction and no equation of
        // time, so they can differ by minutes from real almanac times. Near the poles cosH is
        // clamped. In polar day this gives a 12-hour half-day, so rise and set fall a full day
        // apart. In polar night they share the same noon instant, where the sun really never
        // rises.
        double decl = -23.44 * Math.cos(2 * Math.PI * (date.getDayOfYear() + 10) / 365.0);
        double cosH = -Math.tan(Math.toRadians(lat)) * Math.tan(Math.toRadians(decl));
        cosH = Math.max(-1, Math.min(1, cosH));
        double halfDay = Math.toDegrees(Math.acos(cosH)) / 15.0;
        double noonUtc = 12.0 - lon / 15.0;
        long midnightUtc = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long rise = midnightUtc + (long) ((noonUtc - halfDay) * 3600_000);
        long set = midnightUtc + (long) ((noonUtc + halfDay) * 3600_000);
        return new long[]{rise, set};
    }

    /** Each element's unit kind (1 temperature, 2 distance, 3 speed, 4 length, 5 percent, 6/7/10 text, 8 pressure, 11 degrees). */
    private static final java.util.Map<Integer, Integer> UNIT_KINDS = java.util.Map.of(
            10, 1, 22, 2, 13, 3, 25, 4, 21, 5, 15, 6, 16, 7, 72, 8, 32, 10, 14, 11);

    private static String items(double temp, double wind, int deg, double humidity, double vis, double rain, double uv, double pressure, String desc) {
        return "[" + item(10, "Temperature", f(temp), "C") + "," + item(13, "Wind speed", f(wind), "km/h")
                + "," + item(14, "Wind direction", String.valueOf(deg), "deg")
                + "," + item(15, "Wind", DIRECTIONS[((deg + 22) % 360) / 45], "")
                + "," + item(16, "Weather", desc, "") + "," + item(21, "Humidity", String.valueOf((int) humidity), "%")
                + "," + item(22, "Visibility", f(vis), "km") + "," + item(25, "Rain", f(rain), "mm")
                + "," + item(32, "UV index", String.valueOf((int) Math.round(uv)), "")
                + "," + item(72, "Pressure", String.valueOf((int) Math.round(pressure)), "hPa") + "]";
    }

    private static String item(int id, String title, String value, String unit) {
        return "{\"id\":" + id + ",\"type\":" + UNIT_KINDS.getOrDefault(id, 0) + ",\"title\":" + q(title) + ",\"value\":" + q(value) + ",\"unit\":" + q(unit) + "}";
    }

    private static String hourJson(double lat, double lon, ZonedDateTime local, int source, String id) {
        int doy = local.getDayOfYear();
        int hour = local.getHour();
        double t = temperature(lat, lon, local, source);
        double c = clouds(lat, lon, doy, hour);
        double w = wind(lat, lon, doy, hour);
        int deg = windDegree(lat, lon, doy, hour);
        int code = iconCode(c, t, w);
        long[] sun = sun(lat, lon, local.toLocalDate(), local.getZone());
        long ms = local.toInstant().toEpochMilli();
        boolean night = ms < sun[0] || ms > sun[1];
        double humidity = 40 + 50 * c;
        double uv = night ? 0 : Math.max(0, (1 - c) * 10 * Math.sin(Math.PI * (ms - sun[0]) / (double) (sun[1] - sun[0])));
        double rainMm = code == 6 || code == 7 || code == 10 ? 0.5 + 4 * (c - 0.75) : 0;
        return "{\"id\":" + q(id) + ",\"time\":" + ms + ",\"temperature\":" + f(t) + ",\"feelsLike\":" + f(t - w / 10.0 + (humidity - 60) / 25.0)
                + ",\"highTemp\":" + f(t + 1) + ",\"lowTemp\":" + f(t - 1)
                + ",\"description\":" + q(DESCRIPTIONS[code]) + ",\"weatherCode\":" + WEATHER_CODES[code] + ",\"iconCode\":" + code
                + ",\"isNight\":" + night + ",\"precipProbability\":" + precipProbability(c)
                + ",\"items\":" + items(t, w, deg, humidity, 20 - 15 * c, rainMm, uv, 1013 + 8 * Math.sin(doy + lat), DESCRIPTIONS[code]) + "}";
    }

    static String weather(double lat, double lon, ZoneId zone, int source, Instant now) {
        ZonedDateTime local = now.atZone(zone);
        String key = String.format(Locale.US, "%.2f_%.2f", lat, lon);
        StringBuilder sb = new StringBuilder("{\"source\":").append(source);
        sb.append(",\"current\":").append(hourJson(lat, lon, local, source, key + "_now"));
        sb.append(",\"hourly\":[");
        ZonedDateTime hour0 = local.withMinute(0).withSecond(0).withNano(0).plusHours(1);
        for (int i = 0; i < 72; i++) {
            ZonedDateTime h = hour0.plusHours(i);
            if (i > 0) sb.append(',');
            sb.append(hourJson(lat, lon, h, source, key + "_h" + h.toEpochSecond()));
        }
        sb.append("],\"daily\":[");
        double maxToday = -99;
        for (int d = 0; d < 15; d++) {
            LocalDate date = local.toLocalDate().plusDays(d);
            ZonedDateTime start = date.atStartOfDay(zone);
            double max = temperature(lat, lon, start.withHour(15), source);
            double min = temperature(lat, lon, start.withHour(4), source);
            if (d == 0) maxToday = max;
            int doy = date.getDayOfYear();
            double cDay = clouds(lat, lon, doy, 13);
            double cNight = clouds(lat, lon, doy, 1);
            double w = wind(lat, lon, doy, 13);
            int deg = windDegree(lat, lon, doy, 13);
            int dayCode = iconCode(cDay, max, w);
            int nightCode = iconCode(cNight, min, w);
            long[] sun = sun(lat, lon, date, zone);
            // The moon times do not come from the moon's position. Moonrise is midnight plus (day
            // of year x 50 minutes) mod 24 hours, and moonset always follows 12 hours later. On
            // day 40 that is 2000 mod 1440 = 560 minutes, so moonrise is at 09:20.
            long moonShift = (long) ((doy * 50L) % (24 * 60)) * 60_000L;
            if (d > 0) sb.append(',');
            sb.append("{\"id\":").append(q(key + "_d" + date)).append(",\"time\":").append(start.toInstant().toEpochMilli())
                    .append(",\"endTime\":").append(start.plusDays(1).toInstant().toEpochMilli())
                    .append(",\"maxTemperature\":").append(f(max)).append(",\"minTemperature\":").append(f(min))
                    .append(",\"dayDescription\":").append(q(DESCRIPTIONS[dayCode]))
                    .append(",\"dayLongDescription\":").append(q(DESCRIPTIONS[dayCode] + ", high " + Math.round(max) + "°"))
                    .append(",\"nightDescription\":").append(q(DESCRIPTIONS[nightCode]))
                    .append(",\"nightLongDescription\":").append(q(DESCRIPTIONS[nightCode] + ", low " + Math.round(min) + "°"))
                    .append(",\"dayWeatherCode\":").append(dayCode).append(",\"nightWeatherCode\":").append(nightCode)
                    .append(",\"dayPrecipProbability\":").append(precipProbability(cDay))
                    .append(",\"nightPrecipProbability\":").append(precipProbability(cNight))
                    .append(",\"sunriseTime\":").append(sun[0]).append(",\"sunsetTime\":").append(sun[1])
                    .append(",\"moonriseTime\":").append(start.toInstant().toEpochMilli() + moonShift)
                    .append(",\"moonsetTime\":").append(start.toInstant().toEpochMilli() + moonShift + 12 * 3600_000L)
                    .append(",\"items\":").append(items(max, w, deg, 40 + 50 * cDay, 20 - 15 * cDay, 0, (1 - cDay) * 10, 1013 + 8 * Math.sin(doy + lat), DESCRIPTIONS[dayCode]))
                    .append('}');
        }
        sb.append("]");
        int doy = local.getDayOfYear();
        double aqi = Math.max(5, 60 + 45 * Math.sin(lat * 0.9 + lon * 0.4 + doy * 0.7) + 10 * Math.sin(local.getHour() / 3.0));
        sb.append(",\"aqi\":{\"value\":").append(f(aqi)).append(",\"pm25\":").append(f(aqi * 0.45))
                .append(",\"pm10\":").append(f(aqi * 0.8)).append(",\"so2\":").append(f(aqi * 0.08))
                .append(",\"no2\":").append(f(aqi * 0.3)).append(",\"o3\":").append(f(aqi * 0.6))
                .append(",\"co\":").append(f(aqi * 0.01)).append(",\"time\":").append(now.toEpochMilli()).append('}');
        // The coming days' air quality: AQI, PM2.5 and O3, each as the day's average, maximum and minimum.
        sb.append(",\"aqiDaily\":[");
        for (int d = 0; d < 7; d++) {
            LocalDate date = local.toLocalDate().plusDays(d);
            double avg = Math.max(5, 60 + 45 * Math.sin(lat * 0.9 + lon * 0.4 + date.getDayOfYear() * 0.7));
            double max = avg + 10;
            double min = Math.max(5, avg - 10);
            if (d > 0) sb.append(',');
            sb.append("{\"time\":").append(date.atStartOfDay(zone).toInstant().toEpochMilli()).append(",\"value\":").append(f(avg))
                    .append(",\"firstAvg\":").append(f(avg)).append(",\"firstMax\":").append(f(max)).append(",\"firstMin\":").append(f(min))
                    .append(",\"secondAvg\":").append(f(avg * 0.45)).append(",\"secondMax\":").append(f(max * 0.45)).append(",\"secondMin\":").append(f(min * 0.45))
                    .append(",\"thirdAvg\":").append(f(avg * 0.6)).append(",\"thirdMax\":").append(f(max * 0.6)).append(",\"thirdMin\":").append(f(min * 0.6))
                    .append('}');
        }
        sb.append(']');
        sb.append(",\"alerts\":[");
        if (maxToday >= 35) {
            sb.append(alertHead(key, "heat", "Heat warning", "High of " + Math.round(maxToday) + "° expected"))
                    .append(",\"level\":2,\"startTime\":").append(now.toEpochMilli())
                    .append(",\"endTime\":").append(now.toEpochMilli() + 12 * 3600_000L).append('}');
        } else if (maxToday <= -15) {
            sb.append(alertHead(key, "cold", "Extreme cold warning", "High of only " + Math.round(maxToday) + "°"))
                    .append(",\"level\":2,\"startTime\":").append(now.toEpochMilli())
                    .append(",\"endTime\":").append(now.toEpochMilli() + 12 * 3600_000L).append('}');
        }
        sb.append("],\"health\":[");
        String[] names = {"Sport", "Umbrella", "Sunscreen", "Car wash", "Cold risk"};
        double t = temperature(lat, lon, local, source);
        double c = clouds(lat, lon, doy, local.getHour());
        int[] scores = {(int) Math.max(0, 100 - Math.abs(t - 18) * 4), (int) precipProbability(c),
                (int) Math.round((1 - c) * 100), (int) Math.round((1 - c) * 80), (int) Math.max(0, Math.min(100, (15 - t) * 5))};
        for (int i = 0; i < names.length; i++) {
            if (i > 0) sb.append(',');
            sb.append("{\"index\":").append(i).append(",\"title\":").append(q(names[i])).append(",\"subtitle\":")
                    .append(q(scores[i] >= 60 ? "High" : scores[i] >= 30 ? "Moderate" : "Low"))
                    .append(",\"content\":").append(q(names[i] + " index " + scores[i] + " of 100"))
                    .append(",\"score\":").append(scores[i]).append(",\"time\":").append(now.toEpochMilli()).append('}');
        }
        return sb.append("]}").toString();
    }

    /** Start of an alert object (the caller adds level and times). */
    private static String alertHead(String place, String kind, String title, String text) {
        return "{\"id\":" + q(place + "_" + kind) + ",\"title\":" + q(title) + ",\"description\":" + q(text)
                + ",\"summary\":" + q(text) + ",\"area\":" + q(place) + ",\"source\":\"Weather API stand-in\""
                + ",\"originalText\":" + q(title + ": " + text);
    }

    // ---- WeatherBit's own lists ----------------------------------------------------------------

    private static String bitWeather(int code) {
        return "{\"code\":" + WEATHER_BIT_CODES[code] + ",\"icon\":\"c" + code + "\",\"description\":" + q(DESCRIPTIONS[code]) + "}";
    }

    static String weatherBitDaily(double lat, double lon, Instant now) {
        // The WeatherBit lists ignore any tz parameter and always use the longitude's whole-hour
        // offset. They also always use source 3 for temperature, so they come out 1.4 °C below
        // source 0 at the same hour.
        ZoneId zone = zone(null, lon);
        StringBuilder sb = new StringBuilder("{\"city_name\":").append(q(String.format(Locale.US, "%.2f,%.2f", lat, lon)))
                .append(",\"timezone\":").append(q(zone.getId())).append(",\"lat\":").append(lat).append(",\"lon\":").append(lon)
                .append(",\"data\":[");
        LocalDate today = now.atZone(zone).toLocalDate();
        for (int d = 0; d < 16; d++) {
            LocalDate date = today.plusDays(d);
            ZonedDateTime start = date.atStartOfDay(zone);
            double max = temperature(lat, lon, start.withHour(15), 3);
            double min = temperature(lat, lon, start.withHour(4), 3);
            int doy = date.getDayOfYear();
            double c = clouds(lat, lon, doy, 13);
            double w = wind(lat, lon, doy, 13);
            long[] sun = sun(lat, lon, date, zone);
            if (d > 0) sb.append(',');
            // Here ts is the local midnight in epoch seconds, and the sunrise and sunset are
            // divided down to seconds as well. The wind from wind() is turned into m/s by dividing
            // by 3.6, while the /weather items give it in km/h.
            sb.append("{\"valid_date\":").append(q(date.toString())).append(",\"ts\":").append(start.toEpochSecond())
                    .append(",\"temp\":").append(f((max + min) / 2)).append(",\"max_temp\":").append(f(max))
                    .append(",\"min_temp\":").append(f(min)).append(",\"pop\":").append(precipProbability(c))
                    .append(",\"wind_spd\":").append(f(w / 3.6)).append(",\"wind_dir\":").append(windDegree(lat, lon, doy, 13))
                    .append(",\"rh\":").append((int) (40 + 50 * c)).append(",\"uv\":").append(f((1 - c) * 10))
                    .append(",\"pres\":").append(f(1013 + 8 * Math.sin(doy + lat)))
                    .append(",\"sunrise_ts\":").append(sun[0] / 1000).append(",\"sunset_ts\":").append(sun[1] / 1000)
                    .append(",\"weather\":").append(bitWeather(iconCode(c, max, w))).append('}');
        }
        return sb.append("]}").toString();
    }

    static String weatherBitHourly(double lat, double lon, Instant now) {
        ZoneId zone = zone(null, lon);
        StringBuilder sb = new StringBuilder("{\"city_name\":").append(q(String.format(Locale.US, "%.2f,%.2f", lat, lon)))
                .append(",\"timezone\":").append(q(zone.getId())).append(",\"lat\":").append(lat).append(",\"lon\":").append(lon)
                .append(",\"data\":[");
        ZonedDateTime hour0 = now.atZone(zone).withMinute(0).withSecond(0).withNano(0).plusHours(1);
        for (int i = 0; i < 120; i++) {
            ZonedDateTime h = hour0.plusHours(i);
            int doy = h.getDayOfYear();
            double t = temperature(lat, lon, h, 3);
            double c = clouds(lat, lon, doy, h.getHour());
            double w = wind(lat, lon, doy, h.getHour());
            if (i > 0) sb.append(',');
            sb.append("{\"timestamp_local\":").append(q(h.toLocalDateTime().toString())).append(",\"ts\":").append(h.toEpochSecond())
                    .append(",\"temp\":").append(f(t)).append(",\"app_temp\":").append(f(t - w / 10.0))
                    .append(",\"pop\":").append(precipProbability(c)).append(",\"wind_spd\":").append(f(w / 3.6))
                    .append(",\"wind_dir\":").append(windDegree(lat, lon, doy, h.getHour()))
                    .append(",\"rh\":").append((int) (40 + 50 * c)).append(",\"vis\":").append(f(20 - 15 * c))
                    .append(",\"pres\":").append(f(1013 + 8 * Math.sin(doy + lat)))
                    .append(",\"weather\":").append(bitWeather(iconCode(c, t, w))).append('}');
        }
        return sb.append("]}").toString();
    }
}
