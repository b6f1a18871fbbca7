/*
 * Observer that sets each emitted Integer as the daily activity window's background drawable
 * resource. A null emission throws NullPointerException when unboxed.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

public final class WeatherDailyBackgroundObserver implements Observer {
    public final ActivityWeatherDaily activity;

    public WeatherDailyBackgroundObserver(ActivityWeatherDaily activityWeatherDaily) {
        this.activity = activityWeatherDaily;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        int defaultIndex = ActivityWeatherDaily.defaultIndex;
        this.activity.getWindow().setBackgroundDrawableResource(num.intValue());
    }
}
