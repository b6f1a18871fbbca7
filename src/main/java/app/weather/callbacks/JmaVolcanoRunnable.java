/*
 * Binds a delayed volcano report to the screen. For a non-null report it binds the shared volcano
 * card into volcanoLayout using the location's areaId. It then paints that card white and queues a
 * DelayedTask of kind 1 for another 500 ms later. A null report does nothing.
 */
package app.weather.callbacks;

import android.graphics.Color;

import app.weather.adapters.DelayedTask;

import cards.CardViewHelper;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import fenvaro.lib.weather.weather_data.WeatherData;

import radar.RadarHolder;

public final class JmaVolcanoRunnable implements Runnable {
    public final ActivityJmaVolcanoBase activity;
    public final WeatherData report;

    public JmaVolcanoRunnable(ActivityJmaVolcanoBase activityJmaVolcanoBase, WeatherData weatherData) {
        this.activity = activityJmaVolcanoBase;
        this.report = weatherData;
    }

    @Override
    public final void run() {
        int i = ActivityJmaVolcanoBase.defaultFlag;

        BaseActivity androidActivityRecycler = this.activity;

        // Throws NullPointerException here if the activity is null, before anything is bound.
        androidActivityRecycler.getClass();

        if (this.report != null) {
            // A non-null report must carry a non-null location, or reading areaId throws.
            String alertLevel = this.report.location.areaId;

            RadarHolder.volcanoCard.bind(alertLevel, ((ActivityJmaVolcanoBaseBinding)
                    androidActivityRecycler.viewBinding).volcanoLayout);

            CardViewHelper.setCardColor(((ActivityJmaVolcanoBaseBinding) androidActivityRecycler.viewBinding).volcanoLayout, Color.WHITE);

            // Together with the observer's 500 ms delay, this task runs about a second after the
            // data changed.
            DelayedTask task = new DelayedTask(1,  androidActivityRecycler);
            ((ActivityJmaVolcanoBaseBinding) androidActivityRecycler.viewBinding).activityRoot.postDelayed(task, 500);
        }
    }
}
