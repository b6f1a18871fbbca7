/*
 * An Observer that sets ActivityWeatherNotification's window background to each drawable resource
 * id it receives.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherNotification;

public final class NotificationBackgroundObserver implements Observer {
    public final ActivityWeatherNotification activity;

    public NotificationBackgroundObserver(ActivityWeatherNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object resId) {
        int flag = ActivityWeatherNotification.DEFAULT_FLAG;
        // The value must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        activity.getWindow().setBackgroundDrawableResource(((Integer) resId).intValue());
    }
}
