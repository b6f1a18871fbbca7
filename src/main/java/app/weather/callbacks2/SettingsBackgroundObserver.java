/*
 * An Observer that sets ActivityWeatherSettings' window background to each drawable resource id it
 * receives.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

public final class SettingsBackgroundObserver implements Observer {
    public final ActivityWeatherSettings activity;

    public SettingsBackgroundObserver(ActivityWeatherSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object backgroundResId) {
        int flag = ActivityWeatherSettings.lastScrollY;
        // The value must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        activity.getWindow().setBackgroundDrawableResource(((Integer) backgroundResId).intValue());
    }
}
