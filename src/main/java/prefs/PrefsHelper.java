/*
 * Keeps the app's default SharedPreferences in one static field and reads and writes boolean flags
 * through it. init fills the field; prefs() fills it lazily from WeatherDataSource.context() when
 * init has not run yet, and both accessors fall back quietly while no context exists.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The app's settings (default SharedPreferences) for the smart-tips and horoscope switches.
 */
public final class PrefsHelper {
    public static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static SharedPreferences prefs() {
        if (prefs == null && WeatherDataSource.context() != null) {
            init(WeatherDataSource.context());
        }
        return prefs;
    }

    public static boolean getBoolean(String key) {
        SharedPreferences p = prefs();
        // With no preferences available, every key reads as false.
        return p != null && p.getBoolean(key, false);
    }

    public static void setFlag(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) p.edit().putBoolean(key, value).apply();
    }
}
