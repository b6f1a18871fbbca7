package fenvaro.lib.weather.weather_data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import DataModels.AlertItem;
import DataModels.LocationInfo;
import fenvaro.lib.weather.weather_data.http.HttpApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * The saved places and their weather. The places, their order, the place found by the device
 * location and the chosen data source (1 AccuWeather, 2 WWO, 3 WeatherBit, 4 OpenWeather) are kept in
 * SharedPreferences, each place's last answer in a file (see {@link WeatherData}), so all of it is
 * there after a restart. Changes of the list are posted to {@link #events}; finished updates go to
 * the {@link DataUpdateListener}s and {@link #weatherLive}.
 */
public final class WeatherDataSource {
    public static final String TAG = "WeatherDataSource";
    public static final String PREFS = "weather_data_source";
    public static final String KEY_CITIES = "cities";
    public static final String KEY_NEXT_ID = "next_id";
    public static final String KEY_DATA_SOURCE = "data_source";
    public static final String KEY_TEMPERATURE_MODE = "temperature_mode";
    public static final int SOURCE_ACCU_WEATHER = 1;
    public static final int SOURCE_WWO = 2;
    public static final int SOURCE_WEATHER_BIT = 3;
    public static final int SOURCE_OPEN_WEATHER = 4;
    public static final int DEFAULT_SOURCE = SOURCE_ACCU_WEATHER;
    /** Most places that can be saved. */
    public static final int MAX_CITIES = 10;

    /** List change kinds posted in {@link ChangeEvent#type}. */
    public static final int EVENT_ADDED = 1;
    public static final int EVENT_REMOVED = 2;
    public static final int EVENT_LOADED = 3;
    public static final int EVENT_UPDATED = 4;
    public static final int EVENT_ORDER = 5;

    /** Location states: 0 idle, 1 locating, 3 found, 4 failed. */
    public static final int LOCATION_IDLE = 0;
    public static final int LOCATION_LOCATING = 1;
    public static final int LOCATION_SUCCESS = 3;
    public static final int LOCATION_FAILED = 4;

    private static Context context;
    private static boolean loaded;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The saved places in their order; lock on it while reading or sorting it. */
    public static final ArrayList<WeatherData> locations = new ArrayList<>();

    /** List changes. */
    public static final MutableLiveData<ChangeEvent> events = new MutableLiveData<>();
    /** List changes (same as {@link #events}). */
    public static final MutableLiveData<ChangeEvent> locationChanges = events;
    /** The last place whose update finished. */
    public static final MutableLiveData<WeatherData> weatherLive = new MutableLiveData<>();
    /** State of the device location search (see LOCATION_*). */
    public static final MutableLiveData<Integer> locationState = new MutableLiveData<>(LOCATION_IDLE);
    /** Result of the device location search. */
    public static final MutableLiveData<LocationResult> locationResults = new MutableLiveData<>();

    private static final CopyOnWriteArrayList<DataUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private WeatherDataSource() {
    }

    // ---- nested types --------------------------------------------------------------------------

    /** Hears every finished update of any place. */
    public interface DataUpdateListener {
        void onUpdateDataSucceed(WeatherData weatherData, int flags);

        void onUpdateDataFailed(WeatherData weatherData, int flags, boolean fromUser);
    }

    /** Outcome of adding a place. */
    public interface AddCallback {
        void onSucceed(AlertItem city, WeatherData weatherData);

        void onFailed(AlertItem city);

        void onCancel(AlertItem city);
    }

    public interface LoadCallback extends AddCallback {
    }

    public interface LoadListener extends AddCallback {
    }

    /**
     * A change of the saved list: its kind, the place concerned (-1 for none) and that place's
     * position in the list when the change was posted (-1 when it is not in the list).
     */
    public static class ChangeEvent {
        public final int type;
        public final int cityId;
        public final int index;

        public ChangeEvent(int type, int cityId) {
            this.type = type;
            this.cityId = cityId;
            this.index = indexOf(cityId);
        }
    }

    /** A change of the whole list (cityId 0). */
    public static class DataEvent extends ChangeEvent {
        public DataEvent(int type) {
            super(type, 0);
        }
    }

    /** Result of a device location search: code 0 found, -1 nothing yet, other values failures. */
    public static class LocationResult {
        public final int code;
        public final WeatherData weatherData;

        public LocationResult(int code, WeatherData weatherData) {
            this.code = code;
            this.weatherData = weatherData;
        }
    }

    /** A running add; cancel() stops it and reports onCancel. */
    public static class AddRequest implements Runnable {
        public final AlertItem city;
        public final AddCallback callback;
        public final boolean update;
        private volatile boolean cancelled;
        private volatile boolean done;
        private boolean started;
        Future<?> future;

        AddRequest(AlertItem city, AddCallback callback, boolean update) {
            this.city = city;
            this.callback = callback;
            this.update = update;
        }

        public synchronized void cancel() {
            if (done || cancelled || started) return;
            cancelled = true;
            if (future != null) future.cancel(false);
            done = true;
            if (callback != null) mainHandler.post(() -> callback.onCancel(city));
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public boolean isDone() {
            return done;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (cancelled) return;
                started = true;
            }
            final WeatherData data = addNow(city);
            if (data != null && update) {
                data.fetch(WeatherData.FLAGS_ONE_ANSWER);
            }
            if (cancelled) return;
            done = true;
            mainHandler.post(() -> {
                if (data != null) {
                    events.setValue(new ChangeEvent(EVENT_ADDED, data.locationInfo.id));
                }
                if (callback == null) return;
                if (data != null) callback.onSucceed(city, data);
                else callback.onFailed(city);
            });
        }
    }

    public static class AddTask extends AddRequest {
        AddTask(AlertItem city, AddCallback callback, boolean update) {
            super(city, callback, update);
        }
    }

    public static class RequestTask extends AddRequest {
        RequestTask(AlertItem city, AddCallback callback, boolean update) {
            super(city, callback, update);
        }
    }

    /** The user's choice of data source. */
    public static final class WeatherSourceSelector {
        public static void select(int source) {
            setDataSource(source);
        }

        public static void setSource(int source) {
            setDataSource(source);
        }
    }

    public static final class Settings {
        public static void setDataSource(int source) {
            WeatherDataSource.setDataSource(source);
        }
    }

    /** Cities found by name, by the query (lower case); lock on cache while using it. */
    public static final class SearchCache {
        public static final HashMap<String, ArrayList<AlertItem>> cache = new HashMap<>();

        /** Hears the cities found for a query. */
        public interface UpdateListener {
            void onResult(String query, ArrayList<AlertItem> cities);
        }
    }

    public static final class Registry {
        public static final HashMap<String, ArrayList<AlertItem>> searchCache = SearchCache.cache;

        public interface SearchCallback extends SearchCache.UpdateListener {
        }
    }

    /** The location state under the other names the screens use. */
    public static final class Location {
        public static final MutableLiveData<Integer> status = locationState;
    }

    public static final class LocationStatus {
        public static final MutableLiveData<Integer> state = locationState;
    }

    public static final class UpdateBus {
        public static final MutableLiveData<Integer> liveData = locationState;
    }

    public static final class Holder {
        public static final MutableLiveData<Integer> INSTANCE = locationState;
    }

    public static final class DataChanges {
        public static final MutableLiveData<ChangeEvent> changes = events;
    }

    /** Cities known without asking the server: the popular ones and those found by earlier searches. */
    public static final class CityCatalog {
        public static ArrayList<AlertItem> getCities() {
            ArrayList<AlertItem> list = popularCities();
            synchronized (SearchCache.cache) {
                for (ArrayList<AlertItem> found : SearchCache.cache.values()) {
                    for (AlertItem city : found) {
                        boolean known = false;
                        for (AlertItem c : list) {
                            if (c.latitude == city.latitude && c.longitude == city.longitude) {
                                known = true;
                                break;
                            }
                        }
                        if (!known) list.add(city);
                    }
                }
            }
            return list;
        }
    }

    /** Popular places offered while no place is saved. */
    public static final class DataManager {
        public static ArrayList<AlertItem> getAlertItems() {
            return popularCities();
        }
    }

    // ---- setup ---------------------------------------------------------------------------------

    /** Loads the saved places and their last answers; called when the application starts. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        WeatherAppContext.context = context;
        load();
    }

    /** The application context (also found without {@link #init} under tests). */
    @SuppressLint("PrivateApi")
    public static Context context() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) context = (Context) app;
            } catch (Exception ignore) {
            }
        }
        return context;
    }

    static SharedPreferences prefs() {
        Context c = context();
        return c != null ? c.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    /** Folder of the places' answer files. */
    public static File dataDir() {
        Context c = context();
        if (c == null) return null;
        File dir = new File(c.getFilesDir(), "weather");
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    /** Reads the saved list again (no-op once loaded unless reload is called). */
    public static synchronized void load() {
        if (loaded) return;
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        loaded = true;
        ArrayList<LocationInfo> infos = null;
        try {
            infos = new Gson().fromJson(prefs.getString(KEY_CITIES, "[]"),
                    new TypeToken<ArrayList<LocationInfo>>() {}.getType());
        } catch (JsonSyntaxException e) {
            Log.w(TAG, "saved cities unreadable: " + e);
        }
        synchronized (locations) {
            locations.clear();
            if (infos != null) {
                for (LocationInfo info : infos) {
                    if (info == null) continue;
                    WeatherData data = new WeatherData(info, locations.size());
                    data.load();
                    locations.add(data);
                }
            }
        }
        // Screens that list the places (the city manager) fill their list on this event.
        postEvent(new DataEvent(EVENT_LOADED));
    }

    /** Forgets what is in memory and reads the saved list again. */
    public static synchronized void reset() {
        loaded = false;
        synchronized (locations) {
            for (WeatherData data : locations) data.detach();
            locations.clear();
        }
        load();
    }

    private static void saveList() {
        SharedPreferences prefs = prefs();
        if (prefs == null) return;
        ArrayList<LocationInfo> infos = new ArrayList<>();
        synchronized (locations) {
            for (int i = 0; i < locations.size(); i++) {
                WeatherData data = locations.get(i);
                data.order.setIndex(i);
                infos.add(data.locationInfo);
            }
        }
        prefs.edit().putString(KEY_CITIES, new Gson().toJson(infos)).commit();
    }

    // ---- the list ------------------------------------------------------------------------------

    /** A copy of the saved places in their order. */
    public static ArrayList<WeatherData> getCities() {
        load();
        synchronized (locations) {
            return new ArrayList<>(locations);
        }
    }

    public static ArrayList<WeatherData> getWeatherDataList() {
        return getCities();
    }

    public static ArrayList<WeatherData> getAll() {
        return getCities();
    }

    public static ArrayList<WeatherData> getAllWeatherData() {
        return getCities();
    }

    public static ArrayList<WeatherData> getCityList() {
        return getCities();
    }

    public static ArrayList<WeatherData> getLocations() {
        return getCities();
    }

    /** The places the ongoing notification may show. */
    public static ArrayList<WeatherData> getNotificationCity() {
        return getCities();
    }

    /** Position of the place in the list, -1 when it is not saved. */
    public static int indexOf(int cityId) {
        synchronized (locations) {
            for (int i = 0; i < locations.size(); i++) {
                if (locations.get(i).locationInfo.id == cityId) return i;
            }
        }
        return -1;
    }

    public static int getCityCount() {
        load();
        synchronized (locations) {
            return locations.size();
        }
    }

    /** The place with this id, or null. */
    public static WeatherData getWeatherData(int cityId) {
        load();
        synchronized (locations) {
            for (WeatherData data : locations) {
                if (data.locationInfo.id == cityId) return data;
            }
        }
        return null;
    }

    public static WeatherData getCity(int cityId) {
        return getWeatherData(cityId);
    }

    public static WeatherData getById(int cityId) {
        return getWeatherData(cityId);
    }

    public static WeatherData find(int cityId) {
        return getWeatherData(cityId);
    }

    public static WeatherData findByCityId(int cityId) {
        return getWeatherData(cityId);
    }

    public static WeatherData findWeatherData(int cityId) {
        return getWeatherData(cityId);
    }

    /**
     * Adds the place in the background (and, when update is set, fetches its weather first); the
     * callback hears the result on the main thread. A place already saved (same coordinates) is
     * returned as it is. Fails when {@link #MAX_CITIES} places are saved.
     */
    public static AddRequest addCity(AlertItem city, Object extra, boolean located, boolean silent, int flags, AddCallback callback) {
        AddRequest request = new AddRequest(city, callback, true);
        request.future = WeatherData.executors.pool.submit(request);
        return request;
    }

    public static AddTask addLocation(AlertItem city, Object extra, boolean located, boolean silent, int flags, AddCallback callback) {
        AddTask task = new AddTask(city, callback, true);
        task.future = WeatherData.executors.pool.submit(task);
        return task;
    }

    public static RequestTask fetchCity(AlertItem city, Object extra, boolean located, boolean silent, int flags, AddCallback callback) {
        RequestTask task = new RequestTask(city, callback, true);
        task.future = WeatherData.executors.pool.submit(task);
        return task;
    }

    /** Adds the place now on the calling thread; null when the list is full. */
    public static WeatherData addNow(AlertItem city) {
        return add(city, false);
    }

    private static WeatherData add(AlertItem city, boolean located) {
        load();
        city.fill();
        synchronized (locations) {
            for (WeatherData data : locations) {
                LocationInfo info = data.locationInfo;
                if (info.latitude == city.latitude && info.longitude == city.longitude && info.isLocated == located) {
                    return data;
                }
            }
            if (located) {
                // Only one located place: the new one replaces the old.
                for (int i = locations.size() - 1; i >= 0; i--) {
                    if (locations.get(i).locationInfo.isLocated) {
                        drop(locations.remove(i));
                    }
                }
            }
            if (locations.size() >= MAX_CITIES) {
                return null;
            }
            LocationInfo info = new LocationInfo();
            info.id = nextId();
            info.name = city.name;
            info.cityName = city.cityName;
            info.state = city.state;
            info.country = city.country;
            info.countryCode = city.countryCode;
            info.cityCode = city.key;
            info.latitude = city.latitude;
            info.longitude = city.longitude;
            info.timeZoneId = city.timeZone;
            info.areaId = city.areaId;
            info.isLocated = located;
            WeatherData data = new WeatherData(info, located ? 0 : locations.size());
            if (located) locations.add(0, data);
            else locations.add(data);
            saveList();
            return data;
        }
    }

    private static int nextId() {
        SharedPreferences prefs = prefs();
        int id = prefs != null ? prefs.getInt(KEY_NEXT_ID, 1) : 1;
        synchronized (locations) {
            for (WeatherData data : locations) id = Math.max(id, data.locationInfo.id + 1);
        }
        if (prefs != null) prefs.edit().putInt(KEY_NEXT_ID, id + 1).commit();
        return id;
    }

    /** Removes the place and its file; true when it was saved. */
    public static boolean remove(int cityId) {
        WeatherData removed = null;
        synchronized (locations) {
            for (int i = 0; i < locations.size(); i++) {
                if (locations.get(i).locationInfo.id == cityId) {
                    removed = locations.remove(i);
                    break;
                }
            }
            if (removed == null) return false;
            saveList();
        }
        drop(removed);
        return true;
    }

    /** A place taken off the list stops updating, its answers are deleted and its removal is told. */
    private static void drop(WeatherData removed) {
        removed.detach();
        removed.deleteCache();
        postEvent(new ChangeEvent(EVENT_REMOVED, removed.locationInfo.id));
    }

    /** Moves a place to another position of the list. */
    public static void move(int from, int to) {
        synchronized (locations) {
            if (from < 0 || from >= locations.size() || to < 0 || to >= locations.size()) return;
            locations.add(to, locations.remove(from));
            saveList();
        }
        postEvent(new DataEvent(EVENT_ORDER));
    }

    /**
     * Saves the order the list is in now (after a screen sorted {@link #locations}).
     */
    public static void saveOrder() {
        saveList();
    }

    private static void postEvent(ChangeEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.setValue(event);
        else events.postValue(event);
    }

    // ---- device location -----------------------------------------------------------------------

    /** The device location search started. */
    public static void onLocating() {
        postState(LOCATION_LOCATING);
    }

    /**
     * The device is at this point: finds the place there, saves it as the located place at the top
     * of the list, fetches its weather and posts the result.
     */
    public static void onLocated(final double latitude, final double longitude) {
        WeatherData.executors.pool.execute(() -> {
            ArrayList<AlertItem> found = parseCities(HttpApi.cityByCoordinates(latitude, longitude));
            WeatherData data = null;
            if (found != null && !found.isEmpty()) {
                AlertItem city = found.get(0);
                city.latitude = latitude;
                city.longitude = longitude;
                data = add(city, true);
                if (data != null) data.fetch(WeatherData.FLAGS_ONE_ANSWER);
            }
            final WeatherData result = data;
            mainHandler.post(() -> {
                if (result != null) {
                    events.setValue(new ChangeEvent(EVENT_ADDED, result.locationInfo.id));
                    locationState.setValue(LOCATION_SUCCESS);
                    locationResults.setValue(new LocationResult(0, result));
                } else {
                    locationState.setValue(LOCATION_FAILED);
                    locationResults.setValue(new LocationResult(1, null));
                }
            });
        });
    }

    /** The device location could not be found. */
    public static void onLocationFailed() {
        postState(LOCATION_FAILED);
        mainHandler.post(() -> locationResults.setValue(new LocationResult(1, null)));
    }

    private static void postState(int state) {
        if (Looper.myLooper() == Looper.getMainLooper()) locationState.setValue(state);
        else locationState.postValue(state);
    }

    // ---- updates -------------------------------------------------------------------------------

    public static void addListener(DataUpdateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(DataUpdateListener listener) {
        listeners.remove(listener);
    }

    static void onUpdated(WeatherData data, int flags, boolean ok, boolean fromUser) {
        for (DataUpdateListener listener : listeners) {
            if (ok) listener.onUpdateDataSucceed(data, flags);
            else listener.onUpdateDataFailed(data, flags, fromUser);
        }
        if (ok) {
            weatherLive.setValue(data);
            events.setValue(new ChangeEvent(EVENT_UPDATED, data.locationInfo.id));
        }
    }

    /** Updates every place whose weather is missing or out of date. */
    public static void refresh() {
        for (WeatherData data : getCities()) {
            int flags = data.getUpdateFlags(WeatherData.FLAGS_ONE_ANSWER);
            if (flags != 0) data.requestUpdate(flags, false);
        }
    }

    /** Fetches every place again from the chosen source (after the source changed). */
    public static void reloadDataSource() {
        for (WeatherData data : getCities()) {
            data.requestUpdate(WeatherData.FLAGS_ONE_ANSWER, true);
        }
    }

    public static void reload() {
        reloadDataSource();
    }

    public static void reloadData() {
        reloadDataSource();
    }

    // ---- data source ---------------------------------------------------------------------------

    /** The chosen data source: 1 AccuWeather, 2 WWO, 3 WeatherBit, 4 OpenWeather. */
    public static int getDataSource() {
        SharedPreferences prefs = prefs();
        int source = prefs != null ? prefs.getInt(KEY_DATA_SOURCE, DEFAULT_SOURCE) : DEFAULT_SOURCE;
        return source >= SOURCE_ACCU_WEATHER && source <= SOURCE_OPEN_WEATHER ? source : DEFAULT_SOURCE;
    }

    public static int getDataSourceType() {
        return getDataSource();
    }

    public static int getDatasourceType() {
        return getDataSource();
    }

    public static int getCurrentSource() {
        return getDataSource();
    }

    public static int getDefault() {
        return getDataSource();
    }

    public static int getSavedIndex() {
        return getDataSource();
    }

    /** Saves the chosen data source; ids other than 1-4 are ignored. */
    public static void setDataSource(int source) {
        if (source < SOURCE_ACCU_WEATHER || source > SOURCE_OPEN_WEATHER) return;
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putInt(KEY_DATA_SOURCE, source).commit();
    }

    public static void setUserSpecifiedSource(int source) {
        setDataSource(source);
    }

    /** How the day rows show temperatures: 3 max/min, otherwise the night minimum only. */
    public static int getTemperatureMode() {
        SharedPreferences prefs = prefs();
        return prefs != null ? prefs.getInt(KEY_TEMPERATURE_MODE, 3) : 3;
    }

    // ---- search --------------------------------------------------------------------------------

    /**
     * Cities whose name matches (cached by query); null when the server could not be asked.
     */
    public static ArrayList<AlertItem> searchCities(String query) {
        String key = query.trim().toLowerCase(Locale.ROOT);
        synchronized (SearchCache.cache) {
            ArrayList<AlertItem> cached = SearchCache.cache.get(key);
            if (cached != null) return cached;
        }
        ArrayList<AlertItem> found = parseCities(HttpApi.searchCities(query.trim(), Locale.getDefault().getLanguage()));
        if (found != null) {
            synchronized (SearchCache.cache) {
                SearchCache.cache.put(key, found);
            }
        }
        return found;
    }

    /** The city at a point, or null. */
    public static AlertItem searchByCoordinates(double latitude, double longitude) {
        ArrayList<AlertItem> found = parseCities(HttpApi.cityByCoordinates(latitude, longitude));
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    /** Reads a city answer: {"cities":[...]}; null when it is not one. */
    public static ArrayList<AlertItem> parseCities(String json) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            CityAnswer answer = new Gson().fromJson(json, CityAnswer.class);
            if (answer == null || answer.cities == null) return null;
            ArrayList<AlertItem> list = new ArrayList<>();
            for (AlertItem city : answer.cities) {
                if (city != null) list.add(city.fill());
            }
            return list;
        } catch (JsonSyntaxException | IllegalStateException e) {
            Log.w(TAG, "bad city answer: " + e);
            return null;
        }
    }

    static final class CityAnswer {
        ArrayList<AlertItem> cities;
    }

    /** A few large cities offered while no place is saved. */
    public static ArrayList<AlertItem> popularCities() {
        ArrayList<AlertItem> list = new ArrayList<>();
        list.add(city("New York", "New York", "United States", "US", 40.7128, -74.0060, "America/New_York"));
        list.add(city("London", "England", "United Kingdom", "GB", 51.5074, -0.1278, "Europe/London"));
        list.add(city("Paris", "Île-de-France", "France", "FR", 48.8566, 2.3522, "Europe/Paris"));
        list.add(city("Tokyo", "Tokyo", "Japan", "JP", 35.6762, 139.6503, "Asia/Tokyo"));
        list.add(city("Sydney", "New South Wales", "Australia", "AU", -33.8688, 151.2093, "Australia/Sydney"));
        list.add(city("Singapore", "Singapore", "Singapore", "SG", 1.3521, 103.8198, "Asia/Singapore"));
        return list;
    }

    private static AlertItem city(String name, String state, String country, String code, double lat, double lon, String tz) {
        AlertItem item = new AlertItem();
        item.name = name;
        item.state = state;
        item.country = country;
        item.countryCode = code;
        item.latitude = lat;
        item.longitude = lon;
        item.timeZone = tz;
        return item.fill();
    }

    // ---- icons ---------------------------------------------------------------------------------

    /** The app's icon for a weather code, or 0 before the application is up. */
    public static int iconRes(int weatherCode, boolean night) {
        ApplicationWeatherBase app = ApplicationWeatherBase.getInstance();
        if (app == null) return 0;
        try {
            return night ? app.getWeatherDarkIconNameFenvaroStd(weatherCode) : app.getWeatherIconNameFenvaroStd(weatherCode);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Saves the order after a screen sorted {@link #locations} and posted EVENT_ORDER. */
    static {
        mainHandler.post(() -> events.observeForever(new Observer<ChangeEvent>() {
            @Override
            public void onChanged(ChangeEvent event) {
                if (event != null && event.type == EVENT_ORDER) saveList();
            }
        }));
    }
}
