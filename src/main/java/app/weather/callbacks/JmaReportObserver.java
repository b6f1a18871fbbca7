/*
 * Observes WeatherData for the report screen. On each change it posts a JmaReportRunnable carrying
 * the new value to the activity's root view, delayed by 500 ms. The runnable does the binding, and
 * a null value is passed on unchanged.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class JmaReportObserver implements Observer {
    public final ActivityJmaReportBase activity;

    public JmaReportObserver(ActivityJmaReportBase activityJmaReportBase) {
        this.activity = activityJmaReportBase;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a WeatherData or null, or the cast throws.
        WeatherData weatherData = (WeatherData) obj;
        int i = ActivityJmaReportBase.defaultFlag;
        ActivityJmaReportBase activityJmaReportBase = this.activity;
        ((ActivityJmaReportBaseBinding) activityJmaReportBase.viewBinding)
                .activityRoot.postDelayed(new JmaReportRunnable(activityJmaReportBase, weatherData), 500);
    }
}
