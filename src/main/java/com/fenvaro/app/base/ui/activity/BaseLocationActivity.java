/*
 * Finds the device location through LocationHelper, saves the resulting city and coordinates in
 * SettingsUtils, and resolves them to a city entity on an I/O thread. LocationHelper is built in
 * onCreate around locationCallback. Success and failure callbacks hop to the UI thread; successes
 * pass through forwardLocation into onLocationResult. Progress reaches subclasses through the four
 * abstract hooks. Auto-locate mode, read from SettingsUtils.isAutoLocate, suppresses the locating
 * dialog and several failure reports. The lifecycle overrides connect the helper in onStart,
 * forward permission results to it, and release it and the dialog holder in onDestroy.
 */
package com.fenvaro.app.base.ui.activity;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import atreides.app.weather.base.entities.CityEntity;

import c.a.a.a.d.CityLookup;
import c.a.a.a.d.CityWeather;

import d.d.b.a.AppViewModel;
import d.d.b.a.StringRes;
import cleanup.ResourceCleaner;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.ThreadPools;
import d.d.c.LocationCallback;
import d.d.c.LocationHelper;
import d.d.c.LocationResult;

import promo.sdk.core.app.AdHelper;

import java.lang.ref.WeakReference;

public abstract class BaseLocationActivity extends BaseActivity {

    /**
     * Null until onCreate runs, which is why the lifecycle methods and requestLocation null-check
     * it.
     */
    public LocationHelper locationHelper;
    /**
     * When true, a failure also shows a short toast before onLocationFailed is called.
     */
    public boolean handleToLocation = false;
    public boolean showLocatingDialog = true;
    public boolean locationPending = false;
    /**
     * Read only once, in onCreate after super.onCreate, so a subclass must change it before that
     * point for it to matter.
     */
    public boolean autoStartLocation = true;

    public final LocationCallback locationCallback = new LocationCallback() {

        @Override
        public void onFailure() {
            runOnUiThread(() -> {
                if (handleToLocation) {
                    Toast.makeText(BaseLocationActivity.this, getString(StringRes.co_locating_failure), Toast.LENGTH_SHORT).show();
                }
                onLocationFailed();
            });
        }

        @Override
        public void onSuccess(LocationResult result) {
            runOnUiThread(() -> {
                // The result is stored first, then the subclass is notified, and only then is the
                // helper stopped so no further fixes arrive.
                forwardLocation(BaseLocationActivity.this, result);
                onLocationUpdated();
                locationHelper.stop();
            });
        }

        @Override
        public void onLog(String log) {
            String msg = "onLocationLog: " + log;
        }

        @Override
        public void onStart() {
            if (!SettingsUtils.isAutoLocate() && showLocatingDialog) {
                // The dialog is shown only outside auto-locate mode and only when
                // showLocatingDialog is set; it is given a weak reference to this activity.
                ResourceCleaner.show(new WeakReference<>(BaseLocationActivity.this), getString(StringRes.locating));
                // Pressing back while the locating dialog is shown cancels the location request
                ResourceCleaner.getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            onLocationCancelled();
                            if (ResourceCleaner.getDialog() != null) {
                                ResourceCleaner.getDialog().setOnKeyListener(null);
                            }
                        }
                    }
                    // Returning false leaves the key event unconsumed, so the dialog's own back
                    // handling still runs after the cancel hook.
                    return false;
                });
            }
            // Subclasses are told that locating started whether or not the dialog was shown.
            onLocatingStarted();
        }

    };

    public BaseLocationActivity() {
    }

    public void setHandleToLocation(boolean handleToLocation) {
        this.handleToLocation = handleToLocation;
    }

    public void setShowLocatingDialog(boolean showLocatingDialog) {
        this.showLocatingDialog = showLocatingDialog;
    }

    public static void forwardLocation(BaseLocationActivity activity, LocationResult result) {
        activity.onLocationResult(result);
    }

    /**
     * Saves the city, skips the lookup when the city is unchanged and already has a location id,
     * and otherwise schedules a background lookup. For example, if the old city and the new city
     * are both "A" and the location id is 5, the method returns early and calls onLocationFailed
     * only outside auto-locate mode.
     */
    public final synchronized void onLocationResult(LocationResult result) {
        try {
            if (result == null) {
                if (!SettingsUtils.isAutoLocate()) {
                    onLocationFailed();
                }
                return;
            }
            String city = result.getCityName();
            String oldCity = SettingsUtils.getLastCity();
            // -1 marks a coordinate that was not found.
            double lat = -1, lon = -1;
            Location location = result.getLocation();
            if (location != null) {
                lat = location.getLatitude();
                lon = location.getLongitude();
            } else {
                // No location fix: fall back to the geocoded address
                Address address = result.getAddress();
                if (address != null) {
                    lat = address.getLatitude();
                    lon = address.getLongitude();
                }
            }
            // The city is saved as both name and key before the same-city check, so it is stored
            // even on the early return.
            SettingsUtils.setCity(city);
            SettingsUtils.setCityKey(city);
            // Same city as before and already resolved: nothing to look up
            if (oldCity != null && oldCity.equals(city)) {
                if (SettingsUtils.getLocationId() != -1) {
                    if (!SettingsUtils.isAutoLocate()) {
                        onLocationFailed();
                    }
                    return;
                }
            }
            AppViewModel.clear();
            // The lookup runs only when both coordinates were found. With neither a location nor
            // an address, the city is saved but no lookup is scheduled and no hook is called.
            if (lat != -1 && lon != -1) {
                SettingsUtils.setLocation(lat, lon);
                // Copies into effectively final locals so the executor lambda can capture them.
                double finalLat = lat;
                double finalLon = lon;
                ThreadPools.getInstance().ioExecutor().execute(() -> lookUpCity(city, finalLat, finalLon));
            }
        } catch (Exception e) {
            // Exceptions are only printed, so no subclass hook fires on this path.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the I/O executor; the lookup result is acted on only inside the posted UI-thread
     * block.
     */
    private void lookUpCity(String city, double lat, double lon) {
        try {
            CityLookup.prepare();
            CityEntity entity = CityLookup.lookup(city, lat, lon);
            runOnUiThread(() -> {
                if (entity != null) {
                    // On a match, the entity is persisted, the city name is set again and the view
                    // model is refreshed.
                    CityWeather.saveCity(entity, true);
                    SettingsUtils.setCity(city);
                    AppViewModel.refresh();
                } else {
                    // With no network, a toast is shown and the request is cancelled, in either
                    // mode.
                    if (!NetworkUtils.isNetworkAvailable(BaseLocationActivity.this)) {
                        Toast.makeText(BaseLocationActivity.this, getString(StringRes.network_connection_error), Toast.LENGTH_SHORT).show();
                        onLocationCancelled();
                        return;
                    }
                    // With a network but no match, the request is cancelled only when the current
                    // city's data is stale or auto-locate is off; otherwise nothing is reported.
                    if (NetworkUtils.isCityStale(CityWeather.getCurrent()) || !SettingsUtils.isAutoLocate()) {
                        onLocationCancelled();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationHelper = new LocationHelper(this, locationCallback);
        if (autoStartLocation) {
            if (SettingsUtils.isAutoLocate()) {
                // Auto-locate mode starts silently; otherwise the plain start is used.
                locationHelper.startLocationSilently();
            } else {
                locationHelper.startLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.release();
        }
        // Also releases the locating dialog held by ResourceCleaner.
        ResourceCleaner.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (locationHelper != null) {
            locationHelper.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown on each resume, but only in auto-locate mode with ads enabled.
        if (SettingsUtils.isAutoLocate() && AdHelper.isAdEnabled()) {
            AdHelper.show(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (locationHelper != null) {
            locationHelper.connect();
        }
    }

    public void setAutoStartLocation(boolean autoStartLocation) {
        this.autoStartLocation = autoStartLocation;
    }

    /**
     * A true argument uses startLocation(true). The return value is what the helper reports as
     * locating right after the start call, or false when the helper does not exist yet.
     */
    public boolean requestLocation(boolean notVerbose) {
        if (locationHelper != null) {
            if (notVerbose) {
                locationHelper.startLocation(true);
            } else {
                locationHelper.startLocation();
            }
            return locationHelper.isLocating();
        }
        return false;
    }

    public abstract void onLocatingStarted();

    public abstract void onLocationCancelled();

    public abstract void onLocationFailed();

    public abstract void onLocationUpdated();

}
