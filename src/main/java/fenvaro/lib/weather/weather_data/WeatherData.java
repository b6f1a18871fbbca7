package fenvaro.lib.weather.weather_data;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import DataModels.AirQuality;
import DataModels.AirQualityData;
import DataModels.AlertItem;
import DataModels.CacheResult;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.HealthItem;
import DataModels.LocationInfo;
import ads.UnitPreferences;
import config.NetworkConfig;
import fenvaro.lib.weather.weather_data.http.HttpApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One saved place and its weather: current conditions, hours, days, air quality, alerts and life
 * indices, as the chosen data source answered them, plus each source's own answer for the
 * comparison screens. The last answer is kept in a file so the data is there after a restart.
 *
 * Update flags: 8 weather (current, hours, days), 16 life indices, 64 air quality, 256 alerts
 * (these four come in one answer) and 512 the answers of all sources. Listeners hear about every
 * finished update on the main thread. Parts whose update failed are left to the user's refresh
 * for {@link #RETRY_MS} before {@link #refresh()} asks for them again.
 */
public class WeatherData {
    public static final String TAG = "WeatherData";

    public static final int FLAG_WEATHER = 8;
    public static final int FLAG_HEALTH = 16;
    public static final int FLAG_AQI = 64;
    public static final int FLAG_ALERTS = 256;
    public static final int FLAG_SOURCES = 512;
    /** Flags served by one weather answer. */
    public static final int FLAGS_ONE_ANSWER = FLAG_WEATHER | FLAG_HEALTH | FLAG_AQI | FLAG_ALERTS;
    /** Data older than this is refreshed (30 min). */
    public static final long EXPIRE_MS = 30 * 60 * 1000L;
    /** A part whose update failed is not refreshed again on its own for this long (1 min). */
    public static final long RETRY_MS = 60 * 1000L;

    /** Threads of the data layer. */
    public static final Executors2 executors = new Executors2();

    public static final class Executors2 {
        public final ExecutorService pool = Executors.newFixedThreadPool(4);
        public final Handler main = new Handler(Looper.getMainLooper());
    }

    /** Hears the end of an update: which flags were updated, or failed. */
    public interface UpdateListener {
        void onUpdateSucceed(int flags);

        void onUpdateFailed(int flags, boolean fromUser);
    }

    public interface UpdateCallback extends UpdateListener {
    }

    public interface OnUpdateListener extends UpdateListener {
    }

    public interface ResultListener extends UpdateListener {
    }

    /** Position of the place in the saved list. */
    public static final class Order {
        public int index;

        public Order(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /** What one answer of the weather API holds (also the file format of the cache). */
    public static final class Answer {
        public CurrentWeather current;
        public ArrayList<CurrentWeather> hourly;
        public ArrayList<DailyItem> daily;
        public AirQuality aqi;
        /** The coming days' air quality (AQI, PM2.5 and O3 per day). */
        public ArrayList<AirQualityData.AirQualityDayItem> aqiDaily;
        public ArrayList<AlertItem> alerts;
        public ArrayList<HealthItem> health;
        public long fetchTime;
        public int source;
    }

    private static final HashMap<String, Long> requestTimes = new HashMap<>();
    private static final HashMap<String, Long> updateTimes = new HashMap<>();

    public final LocationInfo locationInfo;
    public final LocationInfo location;
    public final LocationInfo cityInfo;
    public final LocationInfo city;
    public final LocationInfo cityData;
    public final Order order;

    /** The current conditions of the chosen source. */
    public CurrentWeather currentLocation;
    private Answer answer;
    private final SparseArray<CacheResult> sourceResults = new SparseArray<>();
    private final SparseArray<Long> sourceTimes = new SparseArray<>();
    private int pendingFlags;
    /** The parts whose last update failed, and when it failed. */
    private int failedFlags;
    private long failedTime;
    private final CopyOnWriteArrayList<UpdateListener> listeners = new CopyOnWriteArrayList<>();

    public WeatherData(LocationInfo info, int index) {
        info.fill();
        this.locationInfo = info;
        this.location = info;
        this.cityInfo = info;
        this.city = info;
        this.cityData = info;
        this.order = new Order(index);
    }

    // ---- timing records ------------------------------------------------------------------------

    public static void recordRequestTime(String name, long start) {
        synchronized (requestTimes) {
            requestTimes.put(name, System.currentTimeMillis() - start);
        }
        Log.d(TAG, name + " took " + (System.currentTimeMillis() - start) + " ms");
    }

    public static void recordUpdate(String locationKey, String name, boolean success) {
        if (success) {
            synchronized (updateTimes) {
                updateTimes.put(locationKey + "/" + name, System.currentTimeMillis());
            }
        }
    }

    // ---- listeners -----------------------------------------------------------------------------

    public void addListener(UpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    public void addUpdateCallback(UpdateListener listener) {
        addListener(listener);
    }

    public void removeUpdateCallback(UpdateListener listener) {
        removeListener(listener);
    }

    public void addUpdateListener(UpdateListener listener) {
        addListener(listener);
    }

    public void removeUpdateListener(UpdateListener listener) {
        removeListener(listener);
    }

    public void unregisterCallback(UpdateListener listener) {
        removeListener(listener);
    }

    /** Drops every listener (the place was removed). */
    void detach() {
        listeners.clear();
    }

    /**
     * Called by screens when they are done reading the lists; the lists they got are copies, so
     * nothing has to be given back and the listeners stay.
     */
    public void release() {
    }

    // ---- state ---------------------------------------------------------------------------------

    private synchronized boolean has(int flag) {
        if (flag == FLAG_SOURCES) {
            // The answers of all sources (1..4), not only the chosen source's own.
            return sourceResults.size() >= 4;
        }
        if (answer == null) return false;
        switch (flag) {
            case FLAG_WEATHER:
                return answer.current != null && answer.daily != null && !answer.daily.isEmpty();
            case FLAG_HEALTH:
                return answer.health != null;
            case FLAG_AQI:
                return answer.aqi != null;
            case FLAG_ALERTS:
                return answer.alerts != null;
            default:
                return false;
        }
    }

    private synchronized long time(int flag) {
        if (flag == FLAG_SOURCES) {
            long oldest = Long.MAX_VALUE;
            for (int i = 0; i < sourceTimes.size(); i++) oldest = Math.min(oldest, sourceTimes.valueAt(i));
            return oldest == Long.MAX_VALUE ? 0 : oldest;
        }
        return answer != null ? answer.fetchTime : 0;
    }

    /** The flags of mask whose data is missing. */
    public int getMissingFlags(int mask) {
        int result = 0;
        for (int bit = 1; bit != 0 && bit <= mask; bit <<= 1) {
            if ((mask & bit) != 0 && !has(bit)) result |= bit;
        }
        return result;
    }

    /**
     * The flags of mask whose data is missing, older than {@link #EXPIRE_MS} or (for the one-answer
     * flags) from another source than the chosen one.
     */
    public int getExpiredFlags(int mask) {
        long now = System.currentTimeMillis();
        boolean otherSource;
        synchronized (this) {
            otherSource = answer != null && answer.source != WeatherDataSource.getDataSource();
        }
        int result = 0;
        for (int bit = 1; bit != 0 && bit <= mask; bit <<= 1) {
            if ((mask & bit) == 0) continue;
            long t = time(bit);
            if (!has(bit) || now - t > EXPIRE_MS || t > now || (bit != FLAG_SOURCES && otherSource)) result |= bit;
        }
        return result;
    }

    /** The flags of mask that need an update now: expired and not already being updated. */
    public synchronized int getUpdateFlags(int mask) {
        return getExpiredFlags(mask) & ~pendingFlags;
    }

    /** Same as {@link #getUpdateFlags(int)}; the caller then passes the result to update. */
    public int beginUpdate(int mask) {
        return getUpdateFlags(mask);
    }

    public void update(int flags, boolean fromUser) {
        requestUpdate(flags, fromUser);
    }

    /**
     * Fetches the data of flags in the background; listeners and the data source's listeners hear
     * the result on the main thread. Nothing is fetched for flags already being fetched.
     */
    public void requestUpdate(final int flags, final boolean fromUser) {
        final int todo;
        synchronized (this) {
            todo = flags & ~pendingFlags;
            pendingFlags |= todo;
        }
        if (todo == 0) return;
        executors.pool.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    ok = fetch(todo);
                } catch (RuntimeException e) {
                    Log.w(TAG, "update failed: " + e);
                    ok = false;
                }
                synchronized (WeatherData.this) {
                    pendingFlags &= ~todo;
                    if (ok) {
                        failedFlags &= ~todo;
                    } else {
                        failedFlags |= todo;
                        failedTime = System.currentTimeMillis();
                    }
                }
                notifyResult(todo, ok, fromUser);
            }
        });
    }

    /**
     * Updates, in the background, whatever of the weather is missing or out of date, less the
     * parts that failed within {@link #RETRY_MS}.
     */
    public void refresh() {
        int flags = getUpdateFlags(FLAGS_ONE_ANSWER);
        synchronized (this) {
            if (System.currentTimeMillis() - failedTime < RETRY_MS) flags &= ~failedFlags;
        }
        if (flags != 0) requestUpdate(flags, false);
    }

    /** Fetches now on the calling thread; true when every requested part was fetched. */
    public boolean fetch(int flags) {
        boolean ok = true;
        String key = new NetworkConfig().apiKey();
        if ((flags & FLAGS_ONE_ANSWER) != 0) {
            int source = WeatherDataSource.getDataSource();
            Answer fetched = fetchAnswer(source, key);
            if (fetched != null) {
                setAnswer(fetched);
                save();
                recordUpdate(locationInfo.locationKey, "weather", true);
            } else {
                ok = false;
            }
        }
        if ((flags & FLAG_SOURCES) != 0) {
            boolean any = false;
            for (int source = 1; source <= 4; source++) {
                Answer fetched = fetchAnswer(source, key);
                if (fetched != null) {
                    any = true;
                    putSource(source, fetched);
                }
            }
            ok &= any;
        }
        return ok;
    }

    private Answer fetchAnswer(int source, String key) {
        long start = System.currentTimeMillis();
        String body = HttpApi.weather(true, locationInfo.latitude, locationInfo.longitude,
                locationInfo.timeZone.getID(), source, key);
        if (body == null) return null;
        Answer parsed = parse(body);
        if (parsed != null) {
            parsed.source = source;
            parsed.fetchTime = System.currentTimeMillis();
            recordRequestTime("weather." + source, start);
        }
        return parsed;
    }

    /**
     * Reads one weather answer; null when it is not JSON or lacks the current conditions or the
     * days.
     */
    public static Answer parse(String json) {
        try {
            Answer a = new Gson().fromJson(json, Answer.class);
            if (a == null || a.current == null || a.daily == null || a.daily.isEmpty() || a.daily.contains(null)) {
                return null;
            }
            if (a.hourly == null) a.hourly = new ArrayList<>();
            while (a.hourly.remove(null)) { }
            return a;
        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.w(TAG, "bad weather answer: " + e);
            return null;
        }
    }

    private synchronized void setAnswer(Answer a) {
        int id = locationInfo.id;
        a.current.cityId = id;
        a.current.fill();
        resolveIcon(a.current);
        for (CurrentWeather hour : a.hourly) {
            hour.cityId = id;
            hour.fill();
            resolveIcon(hour);
        }
        for (DailyItem day : a.daily) {
            day.cityId = id;
            day.fill();
            resolveIcon(day);
        }
        if (a.alerts == null) a.alerts = new ArrayList<>();
        for (AlertItem alert : a.alerts) {
            if (alert != null) alert.fill();
        }
        locationInfo.alerts = a.alerts;
        locationInfo.hasAlerts = !a.alerts.isEmpty();
        answer = a;
        currentLocation = a.current;
        putSource(a.source, a);
    }

    private synchronized void putSource(int source, Answer a) {
        if (a != answer) {
            a.current.cityId = locationInfo.id;
            a.current.fill();
            resolveIcon(a.current);
            if (a.hourly != null) for (CurrentWeather hour : a.hourly) { hour.cityId = locationInfo.id; hour.fill(); resolveIcon(hour); }
            for (DailyItem day : a.daily) { day.cityId = locationInfo.id; day.fill(); resolveIcon(day); }
        }
        CacheResult.SourceData data = new CacheResult.SourceData();
        data.current = a.current;
        data.hourly = a.hourly;
        data.daily = a.daily;
        sourceResults.put(source, new CacheResult(source, data));
        sourceTimes.put(source, a.fetchTime);
    }

    private static void resolveIcon(CurrentWeather w) {
        w.iconRes = w.icon = w.iconResId = WeatherDataSource.iconRes(w.iconCode, w.isNight);
    }

    private static void resolveIcon(DailyItem d) {
        d.dayIconRes = d.dayIcon = d.icon = WeatherDataSource.iconRes(d.dayWeatherCode, false);
        d.nightIconRes = d.nightIcon = d.altIcon = WeatherDataSource.iconRes(d.nightWeatherCode, true);
    }

    private void notifyResult(final int flags, final boolean ok, final boolean fromUser) {
        executors.main.post(new Runnable() {
            @Override
            public void run() {
                // A place's listeners hear each flag on its own (WeatherPagerItem's updater
                // tests type == 8 and type == 64).
                for (UpdateListener listener : listeners) {
                    for (int bit = 1; bit != 0 && bit <= flags; bit <<= 1) {
                        if ((flags & bit) == 0) continue;
                        if (ok) listener.onUpdateSucceed(bit);
                        else listener.onUpdateFailed(bit, fromUser);
                    }
                }
                WeatherDataSource.onUpdated(WeatherData.this, flags, ok, fromUser);
            }
        });
    }

    // ---- file cache ----------------------------------------------------------------------------

    private File cacheFile() {
        File dir = WeatherDataSource.dataDir();
        return dir == null ? null : new File(dir, locationInfo.cacheKey + ".json");
    }

    /** Writes the last answer to this place's file. */
    public synchronized void save() {
        File file = cacheFile();
        if (file == null || answer == null) return;
        File tmp = new File(file.getPath() + ".new");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "save failed: " + e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) tmp.delete();
    }

    /** Reads this place's file written by {@link #save()}, if any. */
    public synchronized void load() {
        File file = cacheFile();
        if (file == null || !file.exists()) return;
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            Answer a = parse(new String(bytes, 0, read, StandardCharsets.UTF_8));
            if (a != null) {
                long fetchTime = new Gson().fromJson(new String(bytes, 0, read, StandardCharsets.UTF_8), Answer.class).fetchTime;
                a.fetchTime = fetchTime;
                setAnswer(a);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "load failed: " + e);
        }
    }

    /** Deletes this place's file. */
    public void deleteCache() {
        File file = cacheFile();
        if (file != null) file.delete();
    }

    // ---- data ----------------------------------------------------------------------------------

    /** The current conditions, as a one-item list (empty before the first answer). */
    public synchronized ArrayList<CurrentWeather> getCurrentList() {
        ArrayList<CurrentWeather> list = new ArrayList<>();
        if (answer != null) {
            list.add(answer.current);
        }
        return list;
    }

    /** The weather source of this place's data (type 1 AccuWeather, 2 WWO, 3 WeatherBit, 4 OpenWeather). */
    public final transient Source dataSources = new Source();
    /** The coming hours and days, cut to a count (main header quick tips). */
    public final transient Forecasts forecasts = new Forecasts();

    /** Parts of mask whose data this place does not have yet (0 = all there). */
    public int forecastCount(int mask) {
        return getMissingFlags(mask);
    }

    /** Fetches the air quality again. */
    public void refreshAqi() {
        requestUpdate(64, false);
    }

    public static final class Source {
        public int getType() {
            return WeatherDataSource.getDataSourceType();
        }
    }

    public final class Forecasts {
        public java.util.List<CurrentWeather> hourlyItems(int count) {
            ArrayList<CurrentWeather> list = getHourlyList();
            return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
        }

        public java.util.List<DailyItem> dailyItems(int count) {
            ArrayList<DailyItem> list = getDailyList();
            return list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
        }

        public java.util.List<DailyItem> dailyItems() {
            return getDailyList();
        }
    }

    public synchronized ArrayList<CurrentWeather> getHourlyList() {
        return answer != null ? new ArrayList<>(answer.hourly) : new ArrayList<CurrentWeather>();
    }

    public ArrayList<CurrentWeather> getHourly() {
        return getHourlyList();
    }

    public ArrayList<CurrentWeather> getHourlyData() {
        return getHourlyList();
    }

    public synchronized ArrayList<DailyItem> getDailyList() {
        return answer != null ? new ArrayList<>(answer.daily) : new ArrayList<DailyItem>();
    }

    public ArrayList<DailyItem> getDaily() {
        return getDailyList();
    }

    public ArrayList<DailyItem> getDailyData() {
        return getDailyList();
    }

    public synchronized AirQuality getAqi() {
        return answer != null ? answer.aqi : null;
    }

    public AirQuality getAirQuality() {
        return getAqi();
    }

    /** The air-quality forecast days of the last answer (empty before it or when it had none). */
    public synchronized ArrayList<AirQualityData.AirQualityDayItem> getAqiDaily() {
        return answer != null && answer.aqiDaily != null ? new ArrayList<>(answer.aqiDaily) : new ArrayList<AirQualityData.AirQualityDayItem>();
    }

    /** The weather alerts of the place (empty when there are none). */
    public synchronized ArrayList<AlertItem> alerts() {
        return answer != null && answer.alerts != null ? new ArrayList<>(answer.alerts) : new ArrayList<AlertItem>();
    }

    public synchronized ArrayList<HealthItem> getHealthItems() {
        return answer != null && answer.health != null ? new ArrayList<>(answer.health) : new ArrayList<HealthItem>();
    }

    /** Each source's last answer, keyed by source id. */
    public synchronized SparseArray<CacheResult> getCacheResults() {
        return sourceResults.clone();
    }

    public SparseArray<CacheResult> getSourceData() {
        return getCacheResults();
    }

    public SparseArray<CacheResult> getSourceResults() {
        return getCacheResults();
    }

    public SparseArray<CacheResult> getResultsByDataSource() {
        return getCacheResults();
    }

    public double getLatitude() {
        return locationInfo.latitude;
    }

    public double getLongitude() {
        return locationInfo.longitude;
    }

    /** The units the values are shown in (the answer itself is metric). */
    public int getTemperatureUnit() {
        return UnitPreferences.getTemperatureUnit();
    }

    public int getWindSpeedUnit() {
        return UnitPreferences.getWindUnit();
    }

    /** Values are kept metric and converted when shown, so there is nothing to convert here. */
    public void applyUnits() {
    }

    @Override
    public String toString() {
        return "WeatherData{" + locationInfo.id + " " + locationInfo.name + "}";
    }
}
