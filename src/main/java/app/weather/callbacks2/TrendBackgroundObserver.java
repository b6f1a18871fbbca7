/*
 * An Observer that sets ActivityWeatherTrend's window background to each drawable resource id it
 * receives.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

public final class TrendBackgroundObserver implements Observer {
    public final ActivityWeatherTrend activity;

    public TrendBackgroundObserver(ActivityWeatherTrend activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object backgroundDrawable) {
        int offset = ActivityWeatherTrend.NO_OFFSET;
        // The value must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        activity.getWindow().setBackgroundDrawableResource(((Integer) backgroundDrawable).intValue());
    }
}
