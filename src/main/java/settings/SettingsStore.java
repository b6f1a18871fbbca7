package settings;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The app's settings (default SharedPreferences), for views that keep their own options there.
 */
public final class SettingsStore {
    public static final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(WeatherDataSource.context());
}
