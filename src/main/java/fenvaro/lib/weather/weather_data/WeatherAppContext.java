package fenvaro.lib.weather.weather_data;

import android.content.Context;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/**
 * The running application, for the data layer's helpers (file cache, downloads).
 */
public final class WeatherAppContext {
    public static ApplicationWeatherBase application;
    public static Context context;
}
