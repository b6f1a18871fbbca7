/*
 * Runs the guide's location request. requestLocation first checks for fine or coarse permission;
 * without either it asks for both and returns, so locating has to be requested again once the
 * permission result arrives. With permission it arms a timeout on the main looper and starts
 * LocationClient, which reports back through onLocationResult. That call cancels the timeout and
 * passes success or failure on to listener, which has to be set before the result comes, or the
 * result is dropped.
 */
package com.weather.lib_common_api.ui.guide;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import guide.LocationTimeoutTask;
import location.LocationClient;

/**
 * The guide's location request: asks for the permission (request code 1000, answered in
 * GuideLocationActivity.onRequestPermissionsResult), then locates with a time limit and tells the
 * listener how it went.
 */
public class LocationHelper {
    /**
     * Twenty seconds after locating starts, timeoutTask runs unless a result cancelled it first.
     */
    public static final long TIMEOUT_MS = 20_000L;

    /**
     * Bound to the main looper, so the timeout task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LocationTimeoutTask timeoutTask = new LocationTimeoutTask(this);
    public LocationListener listener;
    public long startTime;
    public int deniedCount;

    public interface LocationListener {
        void onLocationSuccess();

        void onLocationFailed();
    }

    public void requestLocation(Activity activity) {
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
            return;
        }
        // Removing any pending timeout first keeps repeated requests from stacking timeouts; the
        // 20 s clock restarts at each call.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        LocationClient.startLocation(this);
    }

    /** From LocationClient: whether a located city was found and saved. */
    public void onLocationResult(boolean success) {
        // The timeout is cancelled before the listener check, so a result cancels it even with no
        // listener set.
        handler.removeCallbacks(timeoutTask);
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onLocationSuccess();
        } else {
            listener.onLocationFailed();
        }
    }
}
