/*
 * Keeps the daily and hourly forecast JSON files on disk in a per-location cache directory, and
 * downloads fresh copies when the current file is missing or older than its freshness window. Each
 * refresh locks the current file, downloads to a .new file, and parses and validates it through
 * JsonFileStore. Only then does it rotate current to .old and .new to current, recording the
 * request time and a successful update in WeatherData. networkConfig supplies the API key for
 * every request.
 */
package fenvaro.lib.weather.weather_data.data_service;

import android.text.TextUtils;

import config.NetworkConfig;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.http.HttpApi;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import app.download.FileDownloader;
import app.download.FileLockManager;
import DataModels.LocationInfo;
import storage.JsonFileStore;

import java.io.File;

public abstract class WeatherBitDataService<T> extends DataServiceBase<T> {
    public final NetworkConfig networkConfig = new NetworkConfig();

    /**
     * Freshness holds only strictly inside the window. A file written at time t is fresh at t plus
     * 6 hours but not at exactly t plus 25,200,000 ms, and a timestamp at or after the current
     * time also counts as stale.
     */
    public static boolean isDailyFresh(long lastModified) {
        long now = System.currentTimeMillis();
        // valid for 7 hours
        return now > lastModified && now < lastModified + 25200000L;
    }

    /**
     * Same rule with a 10,800,000 ms window: a file written 2h59m ago is fresh, and one written
     * exactly 3h ago is not.
     */
    public static boolean isHourlyFresh(long lastModified) {
        long now = System.currentTimeMillis();
        // valid for 3 hours
        return now > lastModified && now < lastModified + 10800000L;
    }

    /**
     * Returns true when the cached daily file is already fresh or has been replaced by a valid
     * download. It returns false on a failed download, invalid content or any failed rename. The
     * async flag is only passed on to HttpApi.
     */
    public final boolean refreshDaily(boolean async, LocationInfo location) {
        String dir = this.cacheDir(location);
        String srcId = location.cacheKey;
        File currentFile = new File(dir + "/daily16.json");
        // The lock is keyed on the current file and held until the finally block, so the freshness
        // check, the download and the rotation all happen under it.
        FileLockManager.lockFile(currentFile);
        try {
            if (currentFile.exists() && isDailyFresh(currentFile.lastModified())) {
                return true;
            }

            // Built from location.cacheKey, the same value cacheDir uses, so the current, old and
            // new files share one directory.
            File oldFile = new File(CacheDirs.getDir(srcId, "WeatherBit") + "/daily16.old.json");
            File newFile = new File(CacheDirs.getDir(srcId, "WeatherBit") + "/daily16.new.json");

            long start = System.currentTimeMillis();

            HttpApi.HttpResponse response;
            // A city code takes precedence. Coordinates are still passed along with it, and are
            // used on their own only when the city code is null or empty.
            if (TextUtils.isEmpty(location.cityCode)) {
                response = HttpApi.dailyByCoordinates(async, location.latitude, location.longitude, this.networkConfig.apiKey());
            } else {
                response = HttpApi.dailyByCity(async, location.cityCode, location.latitude, location.longitude, this.networkConfig.apiKey());
            }

            if (FileDownloader.downloadToFile(newFile, response)) {
                // Request time is recorded only after a successful download, measured from before
                // the request was built.
                WeatherData.recordRequestTime("wBit.Daily", start);
                JsonFileStore loader = new JsonFileStore(new DailyTypeToken());
                boolean valid;
                _JsonDaily json;
                // The download counts as valid only if it parses and its data list is non-null,
                // non-empty and has no null entries. Otherwise nothing is renamed, and the method
                // returns false.
                if ((json = (_JsonDaily) loader.readFile(newFile)) != null
                        && json.data != null
                        && !json.data.isEmpty()
                        && !json.data.contains(null))
                    valid = true;
                else
                    valid = false;
                if (valid) {
                    // Order matters: the old backup is removed first, so the current file can be
                    // renamed onto its name, and then the new file takes the current name. Each
                    // step passes at once when its source file is absent, and if a step fails the
                    // files stay as renamed so far and false is returned.
                    boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                    boolean oldMoved = !currentFile.exists() || currentFile.renameTo(oldFile);
                    boolean newMoved = newFile.renameTo(currentFile);
                    if (oldDeleted && oldMoved && newMoved) {
                        WeatherData.recordUpdate(location.locationKey, "wBit.Daily", true);
                        return true;
                    }
                }
            }
        } finally {
            // Runs on every path, including the early return for a fresh cache.
            FileLockManager.unlockFile(currentFile);
        }
        return false;
    }

    /**
     * Per-location directory under the provider's cache folder, derived from cacheKey.
     */
    public final String cacheDir(LocationInfo location) {
        return CacheDirs.getDir(location.cacheKey, "WeatherBit");
    }

    /**
     * Mirrors refreshDaily for the hourly120 files, with the three-hour freshness window and the
     * wBit.Hourly request and update tags.
     */
    public final boolean refreshHourly(boolean async, LocationInfo location) {
        String dir = cacheDir(location);
        String srcId = location.cacheKey;
        File currentFile = new File(dir + "/hourly120.json");
        FileLockManager.lockFile(currentFile);
        try {
            if (currentFile.exists() && isHourlyFresh(currentFile.lastModified())) {
                return true;
            }

            File oldFile = new File(CacheDirs.getDir(srcId, "WeatherBit") + "/hourly120.old.json");
            File newFile = new File(CacheDirs.getDir(srcId, "WeatherBit") + "/hourly120.new.json");

            long start = System.currentTimeMillis();
            HttpApi.HttpResponse response;
            if (TextUtils.isEmpty(location.cityCode)) {
                response = HttpApi.hourlyByCoordinates(async, location.latitude, location.longitude, this.networkConfig.apiKey());
            } else {
                response = HttpApi.hourlyByCity(async, location.cityCode, location.latitude, location.longitude, this.networkConfig.apiKey());
            }

            if (FileDownloader.downloadToFile(newFile, response)) {
                WeatherData.recordRequestTime("wBit.Hourly", start);

                JsonFileStore loader = new JsonFileStore(new HourlyTypeToken());
                _JsonHourly bean;
                boolean valid;
                // Same validity rule as the daily file: the file must parse, and its data list
                // must be non-null, non-empty and free of null entries.
                if ((bean = (_JsonHourly) loader.readFile(newFile)) != null && bean.data != null
                        && !bean.data.isEmpty()
                        && !bean.data.contains(null)) {
                    valid = true;
                } else {
                    valid = false;
                }

                if (valid) {
                    boolean oldDeleted = !oldFile.exists() || oldFile.delete();
                    boolean oldMoved = !currentFile.exists() || currentFile.renameTo(oldFile);
                    boolean newMoved = newFile.renameTo(currentFile);
                    if (oldDeleted && oldMoved && newMoved) {
                        WeatherData.recordUpdate(location.locationKey, "wBit.Hourly", true);
                        return true;
                    }
                }
            }
        } finally {
            FileLockManager.unlockFile(currentFile);
        }
        return false;
    }

}
