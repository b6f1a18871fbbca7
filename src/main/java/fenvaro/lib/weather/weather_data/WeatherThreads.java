package fenvaro.lib.weather.weather_data;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A background thread with a handler, for the city search of the search screens.
 */
public final class WeatherThreads {
    public static final Handler searchExecutor;

    static {
        HandlerThread thread = new HandlerThread("city-search");
        thread.start();
        searchExecutor = new Handler(thread.getLooper());
    }
}
