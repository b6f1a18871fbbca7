/*
 * Builds the cache folder for one provider and place, as base/provider/placeKey, creating it when
 * absent, and returns its path.
 */
package fenvaro.lib.weather.weather_data.data_service;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.io.File;

/**
 * Folders of the services' cached answers: files/weather_cache/PROVIDER/PLACE.
 */
public final class CacheDirs {
    private CacheDirs() {
    }

    public static String getDir(String placeKey, String provider) {
        // Without a context from WeatherDataSource, the base folder goes under java.io.tmpdir
        // instead.
        File base = WeatherDataSource.context() != null
                ? new File(WeatherDataSource.context().getFilesDir(), "weather_cache")
                : new File(System.getProperty("java.io.tmpdir"), "weather_cache");
        File dir = new File(new File(base, provider), placeKey);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }
}
