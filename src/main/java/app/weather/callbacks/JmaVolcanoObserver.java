/*
 * Observes WeatherData for the volcano screen. On each change it posts a JmaVolcanoRunnable
 * carrying the new value to the activity's root view, delayed by 500 ms. The runnable does the
 * binding, and a null value is passed on unchanged.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class JmaVolcanoObserver implements Observer {
    public final ActivityJmaVolcanoBase activity;

    public JmaVolcanoObserver(ActivityJmaVolcanoBase activityJmaVolcanoBase) {
        this.activity = activityJmaVolcanoBase;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a WeatherData or null, or the cast throws.
        WeatherData weatherData = (WeatherData) obj;
        int i = ActivityJmaVolcanoBase.defaultFlag;
        ActivityJmaVolcanoBase activityJmaVolcanoBase = this.activity;
        ((ActivityJmaVolcanoBaseBinding) activityJmaVolcanoBase.viewBinding)
                .activityRoot.postDelayed(new JmaVolcanoRunnable(activityJmaVolcanoBase, weatherData), 500);
    }
}
