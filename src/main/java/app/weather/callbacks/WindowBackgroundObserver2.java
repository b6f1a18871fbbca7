/*
 * Observer that sets each Integer drawable resource it receives as the window background of the
 * second windy radar activity. The value must be a non-null Integer, since it is unboxed without a
 * check.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;

public final class WindowBackgroundObserver2 implements androidx.lifecycle.Observer {
    public final ActivityWeatherWindyRadarBase2 owner;

    public WindowBackgroundObserver2(ActivityWeatherWindyRadarBase2 activityWeatherWindyRadarBase2) {
        this.owner = activityWeatherWindyRadarBase2;
    }

    @Override 
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        this.owner.getWindow().setBackgroundDrawableResource(num.intValue());
    }
}
