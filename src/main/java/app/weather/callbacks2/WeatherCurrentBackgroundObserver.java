/*
 * Observer that sets each emitted Integer as the current-weather activity window's background
 * drawable resource. A null emission throws NullPointerException at unboxing.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

public final class WeatherCurrentBackgroundObserver implements Observer {
    public final ActivityWeatherCurrent activity;

    public WeatherCurrentBackgroundObserver(ActivityWeatherCurrent activityWeatherCurrent) {
        this.activity = activityWeatherCurrent;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        int mode = ActivityWeatherCurrent.DEFAULT_MODE;
        this.activity.getWindow().setBackgroundDrawableResource(num.intValue());
    }
}
