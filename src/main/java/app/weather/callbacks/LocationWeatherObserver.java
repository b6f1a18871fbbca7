/*
 * Waits for a usable location result on the launch screen. Once a result with a code other than -1
 * arrives and ScreenUnits.check passes for the activity, it starts LocationTracker and removes
 * itself from WeatherDataSource.locationResults, so later results are ignored.
 */
package app.weather.callbacks;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherLaunch;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import tracker.LocationTracker;

import util.ScreenUnits;

public final class LocationWeatherObserver implements Observer {
    public final ActivityWeatherLaunch activity;

    public LocationWeatherObserver(ActivityWeatherLaunch activityWeatherLaunch) {
        this.activity = activityWeatherLaunch;
    }

    @Override
    @SuppressLint("MissingPermission")
    public final void onChanged(Object obj) {
        WeatherDataSource.LocationResult locationResult = (WeatherDataSource.LocationResult) obj;
        // A result with code -1 is ignored and the observer stays attached for the next one.
        if (locationResult.code != -1) {
            try {
                // Any exception from the check or from start() is printed and swallowed; if
                // start() throws, removeObserver is skipped and the observer stays attached.
                if (ScreenUnits.check(this.activity)) {
                    LiveData<Integer> locationLiveData = WeatherDataSource.LocationStatus.state;

                    LocationTracker.start();
                    WeatherDataSource.locationResults.removeObserver(this);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
