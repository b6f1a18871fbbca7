package location;

import androidx.lifecycle.Observer;

import com.weather.lib_common_api.ui.guide.LocationHelper;

import fenvaro.lib.weather.weather_data.WeatherDataSource;
import tracker.LocationTracker;

/**
 * Device location for the first-run guide: the device is found through the app's LocationTracker
 * (the data layer saves the place there as the located city) and the helper hears whether a
 * located city came of it.
 */
public final class LocationClient {
    static Observer<WeatherDataSource.LocationResult> observer;

    private LocationClient() {
    }

    /** Callers check the location permission first. */
    public static void startLocation(final LocationHelper helper) {
        stopLocation();
        // The live data keeps its last result: only a result posted after this start counts.
        final WeatherDataSource.LocationResult before = WeatherDataSource.locationResults.getValue();
        observer = result -> {
            if (result == null || result == before) {
                return;
            }
            stopLocation();
            helper.onLocationResult(result.code == 0);
        };
        WeatherDataSource.locationResults.observeForever(observer);
        LocationTracker.start();
    }

    public static void stopLocation() {
        if (observer != null) {
            WeatherDataSource.locationResults.removeObserver(observer);
            observer = null;
        }
    }
}
