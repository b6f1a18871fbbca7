/*
 * Holds the app's user settings, each stored under its own key in the default SharedPreferences.
 * Every getter reads the stored value through PreferenceStore on each call, with the context from
 * ctx(), so a new write shows on the next read without a reload. Many methods are other names for
 * one getter or setter and share its key and default. init stores the application in these statics
 * and in PreferenceStore, AppHolder and WeatherAppContext.
 */
package ads;

import android.content.Context;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import fenvaro.lib.weather.weather_data.WeatherAppContext;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import utils.PreferenceDelegate;

import java.util.ArrayList;

/**
 * The user's units and options, read from the app's settings (default SharedPreferences) under
 * the keys the settings screens write. Unit indexes: temperature 0 °C / 1 °F; wind 0 km/h, 1 mph,
 * 2 m/s, ...; pressure, visibility (0 km / 1 mi) and rainfall as the settings arrays list them.
 */
public final class UnitPreferences {
    /**
     * These strings are the names stored on the device. Renaming one makes its saved value read as
     * the default.
     */
    public static final String KEY_TEMPERATURE_UNIT = "setting_temperature_unit";
    public static final String KEY_WIND_UNIT = "setting_wind_unit";
    public static final String KEY_PRESSURE_UNIT = "setting_pressure_unit";
    public static final String KEY_VISIBILITY_UNIT = "setting_visibility_unit";
    public static final String KEY_RAINFALL_UNIT = "setting_rainfall_unit";
    public static final String KEY_DAILY_PUSH_TIME = "setting_daily_push_time";
    public static final String KEY_TEMPERATURE_PUSH = "setting_temperature_push";
    public static final String KEY_ALERT_PUSH = "setting_alert_push";
    public static final String KEY_NOTIFICATION = "setting_notification";
    public static final String KEY_NOTIFY_CITY_ID = "setting_notify_city_id";
    public static final String KEY_FONT_SCALE = "setting_font_scale";
    public static final String KEY_DATE_FORMAT = "setting_date_format";
    /**
     * The key is stored exactly as written, in upper case.
     */
    public static final String KEY_TIME_FORMAT_24 = "SETTING_TIME_FORMAT_24";
    public static final String KEY_AUDIO = "weather_audio_switch";
    public static final String KEY_CURRENT_CITY_ID = "current_city_id";
    public static final String KEY_CURRENT_INDEX = "current_index";
    public static final String KEY_LOCATION_CITY_ID = "location_city_id";
    public static final String KEY_LOCATION_ENABLED = "location_enabled";
    public static final String KEY_HAS_CITIES = "has_cities";
    public static final String KEY_LAUNCH_STATE = "launch_state";
    public static final String KEY_RADAR_TYPE = "radar_type";
    public static final String KEY_RADAR_LAYER = "go_layer";
    public static final String KEY_THEME = "setting_theme";
    public static final String KEY_LANGUAGE = "setting_language";
    public static final String KEY_SHORTCUT = "setting_shortcut";
    public static final String KEY_CHART_SCALE = "setting_chart_scale";
    public static final String KEY_HOURLY_EXTENDED = "setting_hourly_extended";
    public static final String KEY_HOURLY_FULL = "setting_hourly_full";
    /** Set by the purchase code; read only here. */
    public static final String KEY_PRO = "weather_pro_v";
    /**
     * The default for getDateFormat. getDateFormatType also maps it to index 0.
     */
    public static final String DEFAULT_DATE_FORMAT = "MM/dd/yyyy";
    /** Radar layers in the order of the radar dialog's tabs. */
    public static final String[] RADAR_LAYERS = {"precipitation", "rain", "snow", "lightning", "temperature", "clouds", "wind"};

    /** The application (all the names the screens use). */
    public static ApplicationWeatherBase application;
    /**
     * Each of these holds the same application as application once init has run, and null before
     * that.
     */
    public static ApplicationWeatherBase appContext;
    public static ApplicationWeatherBase context;
    public static ApplicationWeatherBase preferences;
    public static ApplicationWeatherBase prefs;
    public static ApplicationWeatherBase shared;
    public static ApplicationWeatherBase store;
    public static PreferenceDelegate delegate;
    /**
     * Set only by init and never cleared.
     */
    private static boolean initialized;

    private UnitPreferences() {
    }

    /** Called first in Application.onCreate: remembers the application for the data layer. */
    public static void init(ApplicationWeatherBase app) {
        // The chained assignment puts the one app object into all seven fields.
        application = appContext = context = preferences = prefs = shared = store = app;
        // Lets PreferenceStore calls that pass a null context still reach the settings.
        PreferenceStore.shared = app;
        AppHolder.application = app;
        PreferenceStore.instance = new PreferenceStore();
        WeatherAppContext.application = app;
        WeatherAppContext.context = app;
        // Set last, after every field above has its value.
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Starts the settings with the running application when init was not called. */
    public static void initialize() {
        // Does nothing if init already ran or there is no running application instance, so calling
        // it again is harmless.
        if (!initialized && ApplicationWeatherBase.getInstance() != null) {
            init(ApplicationWeatherBase.getInstance());
        }
    }

    /** Settings are read on every call; nothing to load ahead. */
    public static void loadSettings() {
        initialize();
    }

    /**
     * Context lookup order: the field set by init, then the running application instance, then the
     * data layer's context. Reads can work before init once the app exists.
     */
    private static Context ctx() {
        if (application != null) return application;
        if (ApplicationWeatherBase.getInstance() != null) return ApplicationWeatherBase.getInstance();
        return WeatherDataSource.context();
    }

    /**
     * Nothing is cached here; each call asks SharedPreferences again.
     */
    private static int getInt(String key, int def) {
        return PreferenceStore.getInt(ctx(), key, def);
    }

    private static void putInt(String key, int value) {
        PreferenceStore.putInt(ctx(), key, value);
    }

    private static boolean getBoolean(String key, boolean def) {
        return PreferenceStore.getBoolean(ctx(), key, def);
    }

    /**
     * Unlike the private helpers, the caller supplies the context.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceStore.putBoolean(context, key, value);
    }

    // ---- units ---------------------------------------------------------------------------------

    /** 0 °C, 1 °F. */
    public static int getTemperatureUnit() {
        // A never-written key reads as 0, meaning °C. TempUnitAdapter writes this same key.
        return getInt(KEY_TEMPERATURE_UNIT, 0);
    }

    public static int getTempUnit() {
        return getTemperatureUnit();
    }

    public static int getTempUnitIndex() {
        return getTemperatureUnit();
    }

    public static int temperatureUnit() {
        return getTemperatureUnit();
    }

    /**
     * A never-written key reads as 0, meaning km/h.
     */
    public static int getWindUnit() {
        return getInt(KEY_WIND_UNIT, 0);
    }

    /**
     * Writes through ctx(); the next getWindUnit call returns the new value.
     */
    public static void setWindUnit(int unit) {
        putInt(KEY_WIND_UNIT, unit);
    }

    public static int getWindSpeedUnit() {
        return getWindUnit();
    }

    public static int getWindUnitIndex() {
        return getWindUnit();
    }

    public static int getPressureUnit() {
        // A never-written key reads as 0.
        return getInt(KEY_PRESSURE_UNIT, 0);
    }

    public static int getPressureUnitIndex() {
        return getPressureUnit();
    }

    /** 0 km, 1 mi. */
    public static int getVisibilityUnit() {
        return getInt(KEY_VISIBILITY_UNIT, 0);
    }

    public static int getVisibilityUnitIndex() {
        return getVisibilityUnit();
    }

    public static int getDistanceUnit() {
        return getVisibilityUnit();
    }

    public static int distanceUnit() {
        return getVisibilityUnit();
    }

    public static int lengthUnit() {
        return getVisibilityUnit();
    }

    public static int getRainfallUnit() {
        return getInt(KEY_RAINFALL_UNIT, 0);
    }

    public static int getPrecipitationUnit() {
        return getRainfallUnit();
    }

    public static int getPrecipitationUnitIndex() {
        return getRainfallUnit();
    }

    public static int precipitationUnit() {
        return getRainfallUnit();
    }

    // ---- date, time, text ----------------------------------------------------------------------

    public static String getDateFormat() {
        // Returns the stored pattern string as is, or MM/dd/yyyy if none was saved.
        return PreferenceStore.getString(ctx(), KEY_DATE_FORMAT, DEFAULT_DATE_FORMAT);
    }

    public static void setDateFormat(String pattern) {
        PreferenceStore.putString(ctx(), KEY_DATE_FORMAT, pattern);
    }

    public static String getDatePattern() {
        return getDateFormat();
    }

    public static String datePattern() {
        return getDateFormat();
    }

    /** The date format shown today's date with (settings row). */
    public static String getUpdateFrequency() {
        return getDateFormat();
    }

    /** Index of the date format in the settings list: 0 MM/dd/yyyy, 1 dd/MM/yyyy, 2 yyyy/MM/dd. */
    public static int getDateFormatType() {
        // Only the two exact strings checked here map to 1 or 2. MM/dd/yyyy and any other stored
        // pattern map to 0, so "dd/MM/yyyy" gives 1 but "dd.MM.yyyy" gives 0.
        String format = getDateFormat();
        if ("dd/MM/yyyy".equals(format)) return 1;
        if ("yyyy/MM/dd".equals(format)) return 2;
        return 0;
    }

    public static boolean is24HourFormat() {
        // Until the user saves a choice, the default is the device's own 24-hour setting at the
        // time of the read, so it follows system changes.
        return getBoolean(KEY_TIME_FORMAT_24, android.text.format.DateFormat.is24HourFormat(ctx()));
    }

    public static boolean isTimeFormat24() {
        return is24HourFormat();
    }

    public static boolean use24HourFormat() {
        return is24HourFormat();
    }

    public static boolean is24Hour() {
        return is24HourFormat();
    }

    public static float getFontScale() {
        // 1.0 means no scaling when nothing is saved.
        return PreferenceStore.getFloat(ctx(), KEY_FONT_SCALE, 1.0f);
    }

    public static float getFontScaleSetting() {
        return getFontScale();
    }

    /** -1 when the user kept the default chart scale. */
    public static float getChartScale() {
        return PreferenceStore.getFloat(ctx(), KEY_CHART_SCALE, -1.0f);
    }

    public static int getStyle() {
        return getInt(KEY_THEME, 0);
    }

    public static int getLanguage() {
        return getInt(KEY_LANGUAGE, 0);
    }

    public static boolean isAudioEnabled() {
        // Sound and shortcuts default to on, and the extended and full hourly views default to
        // off.
        return getBoolean(KEY_AUDIO, true);
    }

    public static boolean isSoundEnabled() {
        return isAudioEnabled();
    }

    public static boolean isShortcutEnabled() {
        return getBoolean(KEY_SHORTCUT, true);
    }

    public static boolean isExtendedHourlyEnabled() {
        return getBoolean(KEY_HOURLY_EXTENDED, false);
    }

    public static boolean isFullHourlyEnabled() {
        return getBoolean(KEY_HOURLY_FULL, false);
    }

    // ---- pushes and notification ---------------------------------------------------------------

    /** "HH:mm", or empty when the daily push is off. */
    public static String getDailyPushTime() {
        return PreferenceStore.getString(ctx(), KEY_DAILY_PUSH_TIME, "");
    }

    public static String getTimeSetting() {
        return getDailyPushTime();
    }

    public static int getTemperaturePush() {
        // A never-written key reads as 0.
        return getInt(KEY_TEMPERATURE_PUSH, 0);
    }

    public static int getTempPushMode() {
        return getTemperaturePush();
    }

    public static int getPushTempIndex() {
        return getTemperaturePush();
    }

    public static int getAlertPush() {
        // setAlertPush, setAlertPushMode, setPushAlertIndex and setNotificationStyle all write
        // this one key.
        return getInt(KEY_ALERT_PUSH, 0);
    }

    public static void setAlertPush(int mode) {
        putInt(KEY_ALERT_PUSH, mode);
    }

    public static int getAlertPushMode() {
        return getAlertPush();
    }

    public static void setAlertPushMode(int mode) {
        setAlertPush(mode);
    }

    public static int getPushAlertIndex() {
        return getAlertPush();
    }

    public static void setPushAlertIndex(int mode) {
        setAlertPush(mode);
    }

    public static boolean isNotificationEnabled() {
        // Notifications count as on until set otherwise.
        return getBoolean(KEY_NOTIFICATION, true);
    }

    public static void setNotificationEnabled(boolean enabled) {
        PreferenceStore.putBoolean(ctx(), KEY_NOTIFICATION, enabled);
    }

    public static boolean isNotificationsOn() {
        return isNotificationEnabled();
    }

    public static boolean isNotifyEnabled() {
        return isNotificationEnabled();
    }

    /** The alert push window saves its mode under this name: the same value as getAlertPushMode. */
    public static void setNotificationStyle(int style) {
        setAlertPush(style);
    }

    /** The place the notification shows, -1 for none. */
    public static int getNotifyCityId() {
        return getInt(KEY_NOTIFY_CITY_ID, -1);
    }

    public static int getNotificationCityId() {
        return getNotifyCityId();
    }

    // ---- places --------------------------------------------------------------------------------

    /** The place the main screen shows, -1 before one was chosen. */
    public static int getCurrentCityId() {
        return getInt(KEY_CURRENT_CITY_ID, -1);
    }

    /**
     * These four names all return getCurrentCityId, with the same -1 default.
     */
    public static int getSelectedCityId() {
        return getCurrentCityId();
    }

    public static int getCurrentLocationId() {
        return getCurrentCityId();
    }

    public static int getLocationId() {
        return getCurrentCityId();
    }

    public static int getLastLocationId() {
        return getCurrentCityId();
    }

    /** The place shown while none was chosen: the first saved one, -1 when none is saved. */
    public static int getDefaultCityId() {
        // Takes the first entry in the order getCities returns. Nothing is read from the settings.
        ArrayList<WeatherData> cities = WeatherDataSource.getCities();
        return cities.isEmpty() ? -1 : cities.get(0).locationInfo.id;
    }

    public static int getDefaultLocationId() {
        return getDefaultCityId();
    }

    /** The chosen place, or the first saved one. */
    public static int getDefault() {
        int id = getCurrentCityId();
        // A saved id only counts if the data layer still has weather for it. For example, saved id
        // 7 with no data for 7 falls back to the first saved place, or to -1 if none is saved.
        return id != -1 && WeatherDataSource.getWeatherData(id) != null ? id : getDefaultCityId();
    }

    public static int currentIndex() {
        // Defaults to 0 when never written.
        return getInt(KEY_CURRENT_INDEX, 0);
    }

    public static void setCurrentIndex(int index) {
        putInt(KEY_CURRENT_INDEX, index);
    }

    public static void setSelectedPosition(int index) {
        setCurrentIndex(index);
    }

    /** The place found by the device location, -1 when there is none. */
    public static int getLocatedCityId() {
        return getInt(KEY_LOCATION_CITY_ID, -1);
    }

    public static int getLocationCityId() {
        return getLocatedCityId();
    }

    public static int getFirstLocationIndex() {
        // Returns the located place's id exactly as stored; no index lookup is done.
        return getLocatedCityId();
    }

    public static boolean isLocationSet() {
        // Defaults to false. setLocationSuccess and setLocationEnabled write this one key.
        return getBoolean(KEY_LOCATION_ENABLED, false);
    }

    public static void setLocationEnabled(boolean enabled) {
        PreferenceStore.putBoolean(ctx(), KEY_LOCATION_ENABLED, enabled);
    }

    /** The guide's located city counts as "location set" (isLocationSet). */
    public static void setLocationSuccess(boolean success) {
        setLocationEnabled(success);
    }

    public static boolean hasCity() {
        // The stored flag can only add to the count check. With the flag false and two saved
        // places, the result is still true.
        return getBoolean(KEY_HAS_CITIES, false) || WeatherDataSource.getCityCount() > 0;
    }

    public static void setHasCities(boolean has) {
        PreferenceStore.putBoolean(ctx(), KEY_HAS_CITIES, has);
    }

    /**
     * setHasLocations and setHasWeatherData both write KEY_HAS_CITIES.
     */
    public static void setHasLocations(boolean has) {
        setHasCities(has);
    }

    public static void setHasWeatherData(boolean has) {
        setHasCities(has);
    }

    /** True until the first launch finished (launch state set to 0). */
    public static boolean isFirstLaunch() {
        // A never-written key reads as 1, so the result is true. Any stored value other than 0
        // also counts as a first launch.
        return getInt(KEY_LAUNCH_STATE, 1) != 0;
    }

    public static void setLaunchState(int state) {
        putInt(KEY_LAUNCH_STATE, state);
    }

    // ---- purchase (read only) ------------------------------------------------------------------

    /** True only when the purchase code stored the platinum flag. */
    public static boolean isVip() {
        // Every purchase check below reads this same key, defaulting to false.
        return getBoolean(KEY_PRO, false);
    }

    public static boolean isVipUser() {
        return isVip();
    }

    public static boolean hasPurchased() {
        return isVip();
    }

    public static boolean isAdFree() {
        return isVip();
    }

    public static boolean isAdsRemoved() {
        return isVip();
    }

    public static boolean isAdsDisabled() {
        return isVip();
    }

    // ---- data source and radar -----------------------------------------------------------------

    public static int getCurrentSource() {
        // Not stored in these settings; the data layer reports the source.
        return WeatherDataSource.getDataSource();
    }

    public static int getRadar() {
        // getRadarType and getRadarSource read this same key, with default 0.
        return getInt(KEY_RADAR_TYPE, 0);
    }

    public static int getRadarType() {
        return getRadar();
    }

    public static int getRadarSource() {
        return getRadar();
    }

    public static String getLayer() {
        // Defaults to the first entry, "precipitation".
        return PreferenceStore.getString(ctx(), KEY_RADAR_LAYER, RADAR_LAYERS[0]);
    }

    public static String currentRadarLayer() {
        return getLayer();
    }

    /** Position of a layer in {@link #RADAR_LAYERS}, 0 for an unknown one. */
    public static int getLayerIndex(String layer) {
        // Exact, case-sensitive match. A null or unknown name matches nothing and gives 0.
        for (int i = 0; i < RADAR_LAYERS.length; i++) {
            if (RADAR_LAYERS[i].equals(layer)) return i;
        }
        return 0;
    }

    public static int radarLayerIndex(String layer) {
        return getLayerIndex(layer);
    }

    public static String getLayerKey(int index) {
        // Out-of-range indexes fall back to the first layer, so 7 and -1 both give
        // "precipitation".
        return index >= 0 && index < RADAR_LAYERS.length ? RADAR_LAYERS[index] : RADAR_LAYERS[0];
    }

    public static int getLayerNameRes(int index) {
        // Cases follow the RADAR_LAYERS order. Index 0 and any unknown index return the
        // precipitation string.
        switch (index) {
            case 1:
                return R.string.rainfall;
            case 2:
                return R.string.snowfall;
            case 3:
                return R.string.lightning;
            case 4:
                return R.string.temperature;
            case 5:
                return R.string.cloud_cover;
            case 6:
                return R.string.wind;
            default:
                return R.string.precipitation;
        }
    }
}
