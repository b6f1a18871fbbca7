package config;

import android.content.Context;
import android.content.SharedPreferences;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Where the weather web API lives and the key sent to it. Both come from settings, never from the
 * code: the system property {@code fenvaro.weather.api} (then the SharedPreferences "network_config"
 * key "weather_api_base_url") gives the base URL, defaulting to this machine; the property
 * {@code fenvaro.weather.key} (then the key "weather_api_key") gives the key, empty by default.
 */
public class NetworkConfig {
    public static final String PREFS = "network_config";
    public static final String KEY_BASE_URL = "weather_api_base_url";
    public static final String KEY_API_KEY = "weather_api_key";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";

    public static String baseUrl() {
        String url = System.getProperty("fenvaro.weather.api");
        if (url == null || url.isEmpty()) {
            SharedPreferences prefs = prefs();
            url = prefs != null ? prefs.getString(KEY_BASE_URL, null) : null;
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** Saves the base URL (null goes back to the default). */
    public static void setBaseUrl(String url) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_BASE_URL, url).apply();
        }
    }

    public String apiKey() {
        String key = System.getProperty("fenvaro.weather.key");
        if (key == null) {
            SharedPreferences prefs = prefs();
            key = prefs != null ? prefs.getString(KEY_API_KEY, "") : "";
        }
        return key;
    }

    private static SharedPreferences prefs() {
        Context context = WeatherDataSource.context();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }
}
