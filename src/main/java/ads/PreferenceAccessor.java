package ads;

import android.content.Context;

import java.util.HashMap;

/**
 * Integer settings of the default SharedPreferences; the last value read of each key is kept in
 * cache.
 */
public final class PreferenceAccessor {
    public final HashMap<String, Integer> cache = new HashMap<>();

    public static final class Holder {
        public static final PreferenceAccessor INSTANCE = new PreferenceAccessor();
        public static final PreferenceAccessor instance = INSTANCE;
    }

    public static final class Prefs {
        public static final PreferenceAccessor INSTANCE = Holder.INSTANCE;
    }

    public int getInt(Context context, int defaultValue, String key) {
        int value = PreferenceStore.getInt(context, key, defaultValue);
        synchronized (cache) {
            cache.put(key, value);
        }
        return value;
    }
}
