/*
 * Finds the device location in one request. startLocation checks the permission and either fails
 * or asks for it; onPermissionResult then resumes the request, so the activity must forward its
 * permission results there. request picks a provider and first tries a recent cached fix.
 * Otherwise it listens for updates and arms a timeout. The first of deliver or the timeout clears
 * the shared locating flag through stop, so only one outcome reaches the callback. Geocoding runs
 * on the networkIO pool, so onSuccess arrives off the main thread.
 */
package d.d.c;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import concurrent.AppExecutors;

/**
 * Finds the device location with the platform location manager (network first, then GPS),
 * asking for the location permission when needed, and looks up its address. One result ends the
 * request; a request without a fix for 20 s fails.
 */
public class LocationHelper {

    /**
     * The activity must pass this code to onPermissionResult, which ignores any other code.
     */
    public static final int REQUEST_CODE = 4100;
    private static final long TIMEOUT_MS = 20_000L;

    private final Activity activity;
    private final LocationCallback callback;
    /**
     * Bound to the main looper, so the timeout runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager locationManager;
    /**
     * True from the provider choice until stop. Both deliver and the timeout check it, so a late
     * fix or a late timeout does nothing.
     */
    private boolean locating;
    /**
     * Set only when this helper asked for the permission, so unrelated results with the same code
     * are ignored.
     */
    private boolean pendingPermission;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    };

    /**
     * The check skips the failure when a fix already ended the request.
     */
    private final Runnable timeout = () -> {
        if (locating) {
            stop();
            LocationHelper.this.callback.onFailure();
        }
    };

    public LocationHelper(Activity activity, LocationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Gets the location manager ready. */
    public void connect() {
        if (locationManager == null) {
            // The service is fetched once and kept until release clears it.
            locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    public boolean isLocating() {
        return locating;
    }

    private boolean hasPermission() {
        // Either fine or coarse location is enough to proceed.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Locates, asking for the permission when it is missing. */
    public void startLocation() {
        startLocation(false);
    }

    /** Locates; with {@code silent} a missing permission fails instead of being asked for. */
    public void startLocation(boolean silent) {
        if (!hasPermission()) {
            if (silent) {
                callback.onFailure();
            } else {
                pendingPermission = true;
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
            }
            return;
        }
        request();
    }

    public void startLocationSilently() {
        startLocation(true);
    }

    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || !pendingPermission) {
            return;
        }
        pendingPermission = false;
        // This re-checks the granted state itself rather than reading grantResults.
        if (hasPermission()) {
            request();
        } else {
            callback.onFailure();
        }
    }

    @SuppressLint("MissingPermission")
    private void request() {
        connect();
        if (locationManager == null) {
            callback.onFailure();
            return;
        }
        // The network provider is preferred. GPS is used only when network is off, and null means
        // both are off.
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            callback.onLog("no location provider enabled");
            callback.onFailure();
            return;
        }
        // This is set before the cache check so that deliver accepts the cached fix.
        locating = true;
        callback.onStart();
        Location last = locationManager.getLastKnownLocation(provider);
        // The limit is 600000 ms. For example, a fix five minutes old is delivered at once, with
        // no updates registered and no timeout armed.
        if (last != null && System.currentTimeMillis() - last.getTime() < 10 * 60 * 1000L) {
            deliver(last);
            return;
        }
        // A zero interval and zero distance take the first fix the provider has.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    private void deliver(Location location) {
        if (!locating) {
            return;
        }
        // Stopping first drops further updates while the address lookup runs.
        stop();
        callback.onLog("location " + location.getLatitude() + "," + location.getLongitude());
        AppExecutors.getInstance().networkIO.execute(() -> {
            Address address = null;
            // Without a geocoder the address stays null, so getCityName returns null.
            if (Geocoder.isPresent()) {
                try {
                    List<Address> list = new Geocoder(activity, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // A lookup error is only logged, and success is still reported with a null
                    // address.
                    callback.onLog("geocoder: " + e.getMessage());
                }
            }
            callback.onSuccess(new LocationResult(location, address));
        });
    }

    /** Stops locating. */
    public void stop() {
        locating = false;
        handler.removeCallbacks(timeout);
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * A later request calls connect, which fetches the manager again.
     */
    public void release() {
        stop();
        locationManager = null;
    }
}
