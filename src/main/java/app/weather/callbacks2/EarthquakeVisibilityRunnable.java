/*
 * Runnable that, when run, makes the earthQuakeFragment view in the earthquake activity's binding
 * visible. It captures the activity at construction and touches the view only at run time.
 */
package app.weather.callbacks2;

import android.view.View;
import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;

public final class EarthquakeVisibilityRunnable implements Runnable {
    public final ActivityWeatherEarthquake activity;

    public EarthquakeVisibilityRunnable(ActivityWeatherEarthquake activityWeatherEarthquake) {
        this.activity = activityWeatherEarthquake;
    }

    @Override
    public final void run() {
        int defaultIndex = ActivityWeatherEarthquake.defaultIndex;
        ((ActivityWeatherEarthQuakeBaseBinding) this.activity.viewBinding).earthQuakeFragment.setVisibility(View.VISIBLE);
    }
}
