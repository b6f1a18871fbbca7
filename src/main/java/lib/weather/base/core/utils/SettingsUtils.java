/*
 * Wraps each setting as a static getter or setter over a fixed preference key, so callers never
 * handle keys or a Context. When a key was never written, a getter returns the default given in
 * its call: true or false for switches, 0, 6, 10 or 50 for numbers, 1.0 or 0 for scales and an
 * empty string for texts. Unit, format and city id settings are read through UnitPreferences; some
 * of their setters write its key constants straight into PreferenceStore instead. Several getters
 * are second names for the same read and return the same value.
 */
package lib.weather.base.core.utils;

import android.content.Context;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

/**
 * The app's settings in the shared preferences: units, push and reminder switches, the current
 * city and the last location. Settings kept by {@link UnitPreferences} are read and written
 * through it; the others under their own keys.
 */
public final class SettingsUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private SettingsUtils() {
    }

    /**
     * Every read and write uses the application object from ApplicationWeatherBase as its Context,
     * fetched again on each call, so no caller has to pass one.
     */
    private static Context ctx() {
        return ApplicationWeatherBase.getInstance();
    }

    /**
     * Mode 0 is the default when the key was never stored; the code gives no meaning to other
     * values.
     */
    public static int getAlertNotificationMode() {
        return PreferenceStore.getInt(ctx(), "alert_notification_mode", 0);
    }

    /**
     * Defaults to 10. The scale it is in is a separate switch, coat_temperature_celsius, which
     * defaults to true.
     */
    public static int getCoatTemperature() {
        return PreferenceStore.getInt(ctx(), "coat_temperature", 10);
    }

    /**
     * Defaults to the first position, 0, until setCurrentIndex below writes the key.
     */
    public static int getCurrentIndex() {
        return PreferenceStore.getInt(ctx(), "current_index", 0);
    }

    public static float getCustomFontScale() {
        return PreferenceStore.getFloat(ctx(), "custom_font_scale", 1.0f);
    }

    /**
     * An empty string when never set; setDisplayMode stores any string it is given, with no check.
     */
    public static String getDisplayMode() {
        return PreferenceStore.getString(ctx(), "display_mode", "");
    }

    public static String getLastCity() {
        return PreferenceStore.getString(ctx(), "last_city", "");
    }

    /**
     * Written by setLastSummaryText, and empty until the first write.
     */
    public static String getLastSummaryText() {
        return PreferenceStore.getString(ctx(), "last_summary_text", "");
    }

    public static int getNotificationStyle() {
        return PreferenceStore.getInt(ctx(), "notification_style", 0);
    }

    public static int getPushMode() {
        return PreferenceStore.getInt(ctx(), "push_mode", 0);
    }

    public static String getRainNotificationSetting() {
        return PreferenceStore.getString(ctx(), "rain_notification_setting", "");
    }

    /**
     * Defaults to 6, the same default as uv_threshold below, though the two are stored under
     * different keys.
     */
    public static int getSunscreenLevel() {
        return PreferenceStore.getInt(ctx(), "sunscreen_level", 6);
    }

    public static int getTempChangePush() {
        return PreferenceStore.getInt(ctx(), "temp_change_push", 0);
    }

    public static int getTempRemindIndex() {
        return PreferenceStore.getInt(ctx(), "temp_remind_index", 0);
    }

    public static int getTemperatureChangeLevel() {
        return PreferenceStore.getInt(ctx(), "temperature_change_level", 0);
    }

    public static float getTextScale() {
        return PreferenceStore.getFloat(ctx(), "text_scale", 1.0f);
    }

    /**
     * Unlike getTextScale above, which reads text_scale with a default of 1.0, this reads
     * text_size_scale with a default of 0, so the two are not the same setting.
     */
    public static float getTextSizeScale() {
        return PreferenceStore.getFloat(ctx(), "text_size_scale", 0f);
    }

    /**
     * Both umbrella values default to 50, but only umbrella_percent has a setter in this class.
     */
    public static int getUmbrellaPercent() {
        return PreferenceStore.getInt(ctx(), "umbrella_percent", 50);
    }

    public static int getUmbrellaThreshold() {
        return PreferenceStore.getInt(ctx(), "umbrella_threshold", 50);
    }

    public static int getUvThreshold() {
        return PreferenceStore.getInt(ctx(), "uv_threshold", 6);
    }

    /**
     * The PreferenceStore switches that start out on when never stored are alert, animation, auto
     * locate, banner, coat temperature in Celsius, daily summary, locating, notification bar, page
     * animation, daily temperature and daily umbrella. Every other switch read through
     * PreferenceStore here starts out off.
     */
    public static boolean isAlertEnabled() {
        return PreferenceStore.getBoolean(ctx(), "alert_enabled", true);
    }

    public static boolean isAnimationEnabled() {
        return PreferenceStore.getBoolean(ctx(), "animation_enabled", true);
    }

    public static boolean isAutoLocate() {
        return PreferenceStore.getBoolean(ctx(), "auto_locate", true);
    }

    public static boolean isBannerEnabled() {
        return PreferenceStore.getBoolean(ctx(), "banner_enabled", true);
    }

    public static boolean isCoatEnabled() {
        return PreferenceStore.getBoolean(ctx(), "coat_enabled", false);
    }

    public static boolean isCoatRemindEnabled() {
        return PreferenceStore.getBoolean(ctx(), "coat_remind_enabled", false);
    }

    public static boolean isCoatTemperatureCelsius() {
        return PreferenceStore.getBoolean(ctx(), "coat_temperature_celsius", true);
    }

    public static boolean isDailySummaryEnabled() {
        return PreferenceStore.getBoolean(ctx(), "daily_summary_enabled", true);
    }

    public static boolean isLocatingAllowed() {
        return PreferenceStore.getBoolean(ctx(), "locating_allowed", true);
    }

    public static boolean isNotificationBarEnabled() {
        return PreferenceStore.getBoolean(ctx(), "notification_bar_enabled", true);
    }

    /**
     * False until setOnboardingDone(true) is called, so with no stored value it reads as not done.
     */
    public static boolean isOnboardingDone() {
        return PreferenceStore.getBoolean(ctx(), "onboarding_done", false);
    }

    public static boolean isOverlayPushEnabled() {
        return PreferenceStore.getBoolean(ctx(), "overlay_push_enabled", false);
    }

    public static boolean isPageAnimEnabled() {
        return PreferenceStore.getBoolean(ctx(), "page_anim_enabled", true);
    }

    /**
     * Like onboarding, this starts as false and changes only through setPrivacyAccepted.
     */
    public static boolean isPrivacyAccepted() {
        return PreferenceStore.getBoolean(ctx(), "privacy_accepted", false);
    }

    public static boolean isRainEnabled() {
        return PreferenceStore.getBoolean(ctx(), "rain_enabled", false);
    }

    public static boolean isShowCityTime() {
        return PreferenceStore.getBoolean(ctx(), "show_city_time", false);
    }

    public static boolean isShowDailyTemperature() {
        return PreferenceStore.getBoolean(ctx(), "show_daily_temperature", true);
    }

    public static boolean isSleetEnabled() {
        return PreferenceStore.getBoolean(ctx(), "sleet_enabled", false);
    }

    public static boolean isSnowEnabled() {
        return PreferenceStore.getBoolean(ctx(), "snow_enabled", false);
    }

    public static boolean isSunscreenEnabled() {
        return PreferenceStore.getBoolean(ctx(), "sunscreen_enabled", false);
    }

    public static boolean isSunscreenRemindEnabled() {
        return PreferenceStore.getBoolean(ctx(), "sunscreen_remind_enabled", false);
    }

    public static boolean isUmbrellaAllDayEnabled() {
        return PreferenceStore.getBoolean(ctx(), "umbrella_all_day_enabled", false);
    }

    /**
     * Of the all-day, day and night umbrella switches, only the day one defaults to true.
     */
    public static boolean isUmbrellaDayEnabled() {
        return PreferenceStore.getBoolean(ctx(), "umbrella_day_enabled", true);
    }

    public static boolean isUmbrellaEnabled() {
        return PreferenceStore.getBoolean(ctx(), "umbrella_enabled", false);
    }

    public static boolean isUmbrellaNightEnabled() {
        return PreferenceStore.getBoolean(ctx(), "umbrella_night_enabled", false);
    }

    public static boolean isUmbrellaRemindEnabled() {
        return PreferenceStore.getBoolean(ctx(), "umbrella_remind_enabled", false);
    }

    public static boolean isWeatherNoticeEnabled() {
        return PreferenceStore.getBoolean(ctx(), "weather_notice_enabled", false);
    }

    /**
     * The key is slide_anim and the method name does not match it, so trace its writers by the
     * key.
     */
    public static boolean usesSlideAnim() {
        return PreferenceStore.getBoolean(ctx(), "slide_anim", false);
    }

    /**
     * From here on each setter stores under the same key that its getter above reads, where such a
     * getter exists, and accepts any value.
     */
    public static void setBannerEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "banner_enabled", value);
    }

    public static void setCoatEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "coat_enabled", value);
    }

    public static void setCoatTemperature(int value) {
        PreferenceStore.putInt(ctx(), "coat_temperature", value);
    }

    public static void setCoatTemperatureCelsius(boolean value) {
        PreferenceStore.putBoolean(ctx(), "coat_temperature_celsius", value);
    }

    public static void setDisplayMode(String value) {
        PreferenceStore.putString(ctx(), "display_mode", value);
    }

    public static void setLastSummaryText(String value) {
        PreferenceStore.putString(ctx(), "last_summary_text", value);
    }

    public static void setNetworkAvailable(boolean value) {
        PreferenceStore.putBoolean(ctx(), "network_available", value);
    }

    /**
     * NetworkUtils.getNetworkStatus returns 0, 1 or 2 for no network, mobile and Wi-Fi; this
     * method stores whatever int it is given.
     */
    public static void setNetworkStatus(int value) {
        PreferenceStore.putInt(ctx(), "network_status", value);
    }

    public static void setOverlayPushEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "overlay_push_enabled", value);
    }

    /**
     * Written under overlay_request_pending, a key apart from overlay_push_enabled, so setting one
     * leaves the other unchanged.
     */
    public static void setOverlayRequestPending(boolean value) {
        PreferenceStore.putBoolean(ctx(), "overlay_request_pending", value);
    }

    public static void setRainEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "rain_enabled", value);
    }

    public static void setSleetEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "sleet_enabled", value);
    }

    public static void setSnowEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "snow_enabled", value);
    }

    public static void setSunscreenEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "sunscreen_enabled", value);
    }

    public static void setSunscreenLevel(int value) {
        PreferenceStore.putInt(ctx(), "sunscreen_level", value);
    }

    public static void setTempChangePush(int value) {
        PreferenceStore.putInt(ctx(), "temp_change_push", value);
    }

    /**
     * Writes text_size_scale, the key that getTextSizeScale reads, not the one getTextScale reads.
     */
    public static void setTextSizeScale(float value) {
        PreferenceStore.putFloat(ctx(), "text_size_scale", value);
    }

    public static void setUmbrellaEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "umbrella_enabled", value);
    }

    public static void setUmbrellaPercent(int value) {
        PreferenceStore.putInt(ctx(), "umbrella_percent", value);
    }

    public static void setWeatherNoticeEnabled(boolean value) {
        PreferenceStore.putBoolean(ctx(), "weather_notice_enabled", value);
    }

    public static void setPrivacyAccepted(boolean value) {
        PreferenceStore.putBoolean(ctx(), "privacy_accepted", value);
    }

    public static void setOnboardingDone(boolean value) {
        PreferenceStore.putBoolean(ctx(), "onboarding_done", value);
    }

    /**
     * Writes daily_push_time straight to PreferenceStore, while getDailyPushTime below reads
     * through UnitPreferences; a value set here reads back there only if UnitPreferences uses the
     * same key.
     */
    public static void setDailyPushTime(String value) {
        PreferenceStore.putString(ctx(), "daily_push_time", value);
    }

    public static void setNotificationStyle(int value) {
        PreferenceStore.putInt(ctx(), "notification_style", value);
    }

    /**
     * Pairs with getCurrentIndex; the index is stored as given, with no range check against any
     * list.
     */
    public static void setCurrentIndex(int value) {
        PreferenceStore.putInt(ctx(), "current_index", value);
    }

    /**
     * getTemperatureUnit, getTempUnit and getTempUnitIndex all return the same UnitPreferences
     * value, and the other paired names below work the same way.
     */
    public static int getTemperatureUnit() {
        return UnitPreferences.getTemperatureUnit();
    }

    public static int getTempUnit() {
        return UnitPreferences.getTemperatureUnit();
    }

    public static int getTempUnitIndex() {
        return UnitPreferences.getTemperatureUnit();
    }

    public static int getWindUnit() {
        return UnitPreferences.getWindUnit();
    }

    public static int getWindSpeedUnitIndex() {
        return UnitPreferences.getWindUnit();
    }

    public static int getPressureUnit() {
        return UnitPreferences.getPressureUnit();
    }

    public static int getVisibilityUnit() {
        return UnitPreferences.getVisibilityUnit();
    }

    public static int getVisibilityUnitIndex() {
        return UnitPreferences.getVisibilityUnit();
    }

    public static int getPrecipitationUnit() {
        return UnitPreferences.getPrecipitationUnit();
    }

    public static int getPrecipitationUnitIndex() {
        return UnitPreferences.getPrecipitationUnit();
    }

    /**
     * Read through UnitPreferences and written through it by setDateFormat below, so both sides
     * share its key.
     */
    public static String getDateFormat() {
        return UnitPreferences.getDateFormat();
    }

    public static boolean is24HourFormat() {
        return UnitPreferences.is24HourFormat();
    }

    public static boolean isTwentyFourHour() {
        return UnitPreferences.is24HourFormat();
    }

    /**
     * getFontScale and getSystemFontScale both return UnitPreferences.getFontScale;
     * getCustomFontScale and getTextScale above are separate reads of their own keys.
     */
    public static float getFontScale() {
        return UnitPreferences.getFontScale();
    }

    public static float getSystemFontScale() {
        return UnitPreferences.getFontScale();
    }

    public static String getDailyPushTime() {
        return UnitPreferences.getDailyPushTime();
    }

    public static int getAlertPushMode() {
        return UnitPreferences.getAlertPushMode();
    }

    public static boolean isNotificationEnabled() {
        return UnitPreferences.isNotificationEnabled();
    }

    public static int getNotificationCityId() {
        return UnitPreferences.getNotificationCityId();
    }

    /**
     * The current, selected, location, default, located and location-city ids are six separate
     * UnitPreferences reads, and this class does not tie them together.
     */
    public static int getCurrentCityId() {
        return UnitPreferences.getCurrentCityId();
    }

    public static int getSelectedCityId() {
        return UnitPreferences.getSelectedCityId();
    }

    public static int getLocationId() {
        return UnitPreferences.getLocationId();
    }

    public static int getDefaultCityId() {
        return UnitPreferences.getDefaultCityId();
    }

    public static int getLocatedCityId() {
        return UnitPreferences.getLocatedCityId();
    }

    public static int getLocationCityId() {
        return UnitPreferences.getLocationCityId();
    }

    public static boolean isVip() {
        return UnitPreferences.isVip();
    }

    /**
     * Writes with PreferenceStore under UnitPreferences' key constant rather than through a
     * UnitPreferences setter, unlike setWindUnit below; the temperature getters above read through
     * UnitPreferences.
     */
    public static void setTempUnit(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_TEMPERATURE_UNIT, value);
    }

    public static void setWindUnit(int value) {
        UnitPreferences.setWindUnit(value);
    }

    public static void setPressureUnit(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_PRESSURE_UNIT, value);
    }

    public static void setVisibilityUnit(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_VISIBILITY_UNIT, value);
    }

    public static void setPrecipitationUnit(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_RAINFALL_UNIT, value);
    }

    public static void setDateFormat(String value) {
        UnitPreferences.setDateFormat(value);
    }

    /**
     * Alert push mode goes through UnitPreferences, apart from the alert_notification_mode key
     * that getAlertNotificationMode reads.
     */
    public static void setAlertPushMode(int value) {
        UnitPreferences.setAlertPushMode(value);
    }

    public static void setNotificationEnabled(boolean value) {
        UnitPreferences.setNotificationEnabled(value);
    }

    /**
     * Writes KEY_CURRENT_CITY_ID directly, while getCurrentCityId reads through UnitPreferences.
     */
    public static void setCurrentCityId(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_CURRENT_CITY_ID, value);
    }

    /**
     * Stored under KEY_LOCATION_CITY_ID. getLocatedCityId and getLocationCityId are distinct
     * UnitPreferences calls, so check which one reads this key before relying on it.
     */
    public static void setLocatedCityId(int value) {
        PreferenceStore.putInt(ctx(), UnitPreferences.KEY_LOCATION_CITY_ID, value);
    }

    public static void setHasCities(boolean value) {
        UnitPreferences.setHasCities(value);
    }

    /** The city name of the last location. */
    public static void setCity(String city) {
        // getLastCity reads this key back and gives an empty string until it is first written.
        PreferenceStore.putString(ctx(), "last_city", city);
    }

    public static void setCityKey(String city) {
        // Uses last_city_key, a different key from last_city, so setCity and setCityKey do not
        // overwrite each other.
        PreferenceStore.putString(ctx(), "last_city_key", city);
    }

    public static void setLocation(double lat, double lon) {
        // Stored as text joined by a comma in Java's double-to-string form, which never contains a
        // comma itself, so getLastLocation can split it back; 40.7 and -74.0 give "40.7,-74.0".
        PreferenceStore.putString(ctx(), "last_location", lat + "," + lon);
    }

    /** The last location as {latitude, longitude}; {-1, -1} when none is stored. */
    public static double[] getLastLocation() {
        // When nothing is stored, the empty string splits into one part, so the length check fails
        // and the method returns {-1, -1}.
        String value = PreferenceStore.getString(ctx(), "last_location", "");
        String[] parts = value.split(",");
        // Exactly two parts are needed; any other count falls through to the default.
        if (parts.length == 2) {
            try {
                // A part that is not a number, such as "abc", throws NumberFormatException and
                // also ends in the default.
                return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
            } catch (NumberFormatException ignored) {
                // falls through to "none"
            }
        }
        // A stored location of exactly -1, -1 gives the same array as no stored location, so
        // callers cannot tell the two apart.
        return new double[]{-1, -1};
    }

    /**
     * A second name for getLastLocation, with the same result.
     */
    public static double[] getLocation() {
        return getLastLocation();
    }
}
