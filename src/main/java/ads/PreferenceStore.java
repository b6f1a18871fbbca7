/*
 * Reads and writes typed values in the default SharedPreferences through prefs. Each write opens
 * its own editor and calls apply, so the new value can be read back at once while the disk write
 * happens later. Reading a key with a different type from the one stored throws a
 * ClassCastException.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads and writes the app's settings (the default SharedPreferences) by key.
 */
public final class PreferenceStore {
    /** Set once the application started the settings (see {@link UnitPreferences#init}). */
    public static PreferenceStore instance;
    /** The application, for callers that pass it back in. */
    public static Context shared;

    /**
     * A null context falls back to shared, which UnitPreferences.init sets. If both are null the
     * call throws a NullPointerException.
     */
    public static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : shared;
        // The application context is used when there is one, otherwise the context passed in.
        // Every caller gets the same default file.
        return PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext() != null ? c.getApplicationContext() : c);
    }

    /**
     * The put overloads only pick the typed writer from the argument type.
     */
    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Each call applies at once, so writing several keys in a row takes several separate edits.
     */
    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putFloat(Context context, String key, float value) {
        prefs(context).edit().putFloat(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /**
     * Same as the three-argument form with a default of 0, so a missing key reads as 0.
     */
    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        return prefs(context).getFloat(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
