package common;

import android.content.Context;
import android.os.Parcelable;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

/** The city list's settings, kept in the app's preferences (see {@link UnitPreferences}). */
public final class SettingManager {

    /** The context the preferences are read through. */
    public static final Context prefs = ApplicationWeatherBase.getInstance();

    private SettingManager() {
    }

    public static boolean hasCities() {
        return UnitPreferences.hasCity();
    }

    public static void setHasCities(boolean has) {
        UnitPreferences.setHasCities(has);
    }

    public static int getCurrentCityId() {
        return UnitPreferences.getCurrentCityId();
    }

    public static int getLocationCityId() {
        return UnitPreferences.getLocationCityId();
    }

    public static void setCurrentCityIndex(int index) {
        UnitPreferences.setCurrentIndex(index);
    }

    public static int getTempUnit() {
        return UnitPreferences.getTemperatureUnit();
    }

    public static void setTempUnit(int unit) {
        PreferenceStore.putInt(prefs, UnitPreferences.KEY_TEMPERATURE_UNIT, unit);
    }

    /** The theme handed to the map city picker; the app has a single theme, so none. */
    public static Parcelable getAppTheme(Context context) {
        return null;
    }
}
