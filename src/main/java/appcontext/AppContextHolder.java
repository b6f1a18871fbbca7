package appcontext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import core.WidgetRegistry;

/**
 * The running application, for code without a context of its own.
 */
public final class AppContextHolder {
    public static ApplicationWeatherBase application;
    /** The application context (set with application). */
    public static Context context;
    /** What the home-screen widgets ask of the app. */
    public static WidgetRegistry.Callback callback = new WidgetRegistry.AppCallback();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    /** Runs the task on the main thread, after the current message. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
