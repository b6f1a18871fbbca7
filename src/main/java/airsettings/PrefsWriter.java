package airsettings;

import android.content.Context;

import ads.PreferenceStore;

/**
 * Writes single values to the app's settings (the default SharedPreferences).
 */
public final class PrefsWriter {
    private PrefsWriter() {
    }

    public static void putInt(Context context, int value, String key) {
        PreferenceStore.putInt(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceStore.putBoolean(context, key, value);
    }
}
