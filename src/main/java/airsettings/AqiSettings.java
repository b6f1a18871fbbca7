package airsettings;

import android.content.Context;

import java.lang.ref.Reference;

import ads.PreferenceStore;
import app.core.AppGlobals;

/**
 * Settings of the air-quality map, kept in the app's settings (the default SharedPreferences).
 */
public final class AqiSettings {
    /** Context to store the settings with; when null, the application context is used. */
    public static Reference<Context> contextRef;

    private AqiSettings() {
    }

    private static Context context() {
        Reference<Context> ref = contextRef;
        return ref == null ? AppGlobals.appContext : ref.get();
    }

    /** The selected map style tab, saved under "air_map_style". */
    public static int getMapStyle() {
        return PreferenceStore.getInt(context(), "air_map_style", 0);
    }

    /** The map type (0 primary, 1 secondary). */
    public static void setMapType(int type) {
        PreferenceStore.putInt(context(), "air_map_type", type);
    }

    /** The mode chosen on the full map (0 first, 1 second). */
    public static void setMapMode(int mode) {
        PreferenceStore.putInt(context(), "air_map_mode", mode);
    }
}
