/*
 * Observer that sets each emitted Integer as the hourly activity window's background drawable
 * resource. A null emission fails at unboxing with NullPointerException.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

public final class HourlyBackgroundObserver implements Observer {
    public final ActivityWeatherHourly activity;

    public HourlyBackgroundObserver(ActivityWeatherHourly activityWeatherHourly) {
        this.activity = activityWeatherHourly;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        String keyTime = ActivityWeatherHourly.KEY_TIME;
        this.activity.getWindow().setBackgroundDrawableResource(num.intValue());
    }
}
