package tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Finds the device once through the platform's LocationManager and hands the fix to the data
 * layer (which looks up the place there and saves it as the located city). Uses the newest last
 * known fix when there is one; otherwise asks the enabled providers for one update and gives up
 * after TIMEOUT_MS. Callers check the location permission first.
 */
public final class LocationTracker {
    public static final long TIMEOUT_MS = 30_000L;
    static final Handler handler = new Handler(Looper.getMainLooper());
    static LocationListener pending;

    private LocationTracker() {
    }

    @SuppressLint("MissingPermission")
    public static void start() {
        if (pending != null) {
            return;
        }
        LocationManager manager = (LocationManager) ApplicationWeatherBase.getInstance().getSystemService(Context.LOCATION_SERVICE);
        WeatherDataSource.onLocating();
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            WeatherDataSource.onLocated(best.getLatitude(), best.getLongitude());
            return;
        }
        if (manager.getProviders(true).isEmpty()) {
            WeatherDataSource.onLocationFailed();
            return;
        }
        final LocationManager lm = manager;
        pending = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stop(lm);
                WeatherDataSource.onLocated(location.getLatitude(), location.getLongitude());
            }
        };
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, 0L, 0f, pending, Looper.getMainLooper());
        }
        handler.postDelayed(() -> {
            if (pending != null) {
                stop(lm);
                WeatherDataSource.onLocationFailed();
            }
        }, TIMEOUT_MS);
    }

    static void stop(LocationManager manager) {
        if (pending != null) {
            manager.removeUpdates(pending);
            pending = null;
        }
        handler.removeCallbacksAndMessages(null);
    }
}
