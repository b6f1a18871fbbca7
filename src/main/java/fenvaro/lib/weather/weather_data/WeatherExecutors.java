package fenvaro.lib.weather.weather_data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread city searches run on, one at a time.
 */
public final class WeatherExecutors {
    public static final ExecutorService search = Executors.newSingleThreadExecutor();
}
