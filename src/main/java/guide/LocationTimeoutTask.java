package guide;

import com.weather.lib_common_api.ui.guide.LocationHelper;

import location.LocationClient;

/**
 * The guide's location took too long: it is stopped and the listener hears of the failure.
 */
public final class LocationTimeoutTask implements Runnable {
    public final LocationHelper helper;

    public LocationTimeoutTask(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        LocationClient.stopLocation();
        if (helper.listener != null) {
            helper.listener.onLocationFailed();
        }
    }
}
