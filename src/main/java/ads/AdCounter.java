/*
 * Stores a running count in the default SharedPreferences under ad_show_count. It starts at 0 when
 * the key was never written.
 */
package ads;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Counts the full-screen ads shown to the user.
 */
public final class AdCounter {
    public static final String KEY_SHOW_COUNT = "ad_show_count";

    private AdCounter() {
    }

    public static int getShowCount(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt(KEY_SHOW_COUNT, 0);
    }

    /**
     * Reads the count, adds one and writes it back, so a stored 4 becomes 5. apply updates the
     * in-memory value at once and writes to disk later.
     */
    public static void increment(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit()
                .putInt(KEY_SHOW_COUNT, getShowCount(context) + 1).apply();
    }
}
