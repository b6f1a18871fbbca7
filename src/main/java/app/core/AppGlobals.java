package app.core;

import android.content.Context;

import appcontext.AppContextHolder;

/**
 * Process-wide values of the air-quality screens.
 */
public final class AppGlobals {
    /**
     * The application context. The application sets AppContextHolder.context in its onCreate,
     * before any screen loads this class.
     */
    public static Context appContext = AppContextHolder.context;

    /** The weather app's side of the air-quality pages (cities, ads). */
    public static AqiHelper helper = new AqiHelper();

    private AppGlobals() {
    }
}
