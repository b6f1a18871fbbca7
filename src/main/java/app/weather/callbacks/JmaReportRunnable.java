/*
 * Binds a delayed report to the screen. For a non-null report it binds the shared report card into
 * reportLayout using the location's areaId. It then paints that card white and queues a
 * PendingActivityTask of kind 1 for another 500 ms later. A null report does nothing.
 */
package app.weather.callbacks;

import android.graphics.Color;

import cards.CardViewHelper;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import fenvaro.lib.weather.weather_data.WeatherData;

import pending.PendingActivityTask;

import radar.RadarHolder;

public final class JmaReportRunnable implements Runnable {
    public final ActivityJmaReportBase activity;
    public final WeatherData report;

    public JmaReportRunnable(ActivityJmaReportBase activityJmaReportBase, WeatherData weatherData) {
        this.activity = activityJmaReportBase;
        this.report = weatherData;
    }

    @Override
    public final void run() {
        int i = ActivityJmaReportBase.defaultFlag;

        BaseActivity androidActivityRecycler = this.activity;

        // Throws NullPointerException here if the activity is null, before anything is bound.
        androidActivityRecycler.getClass();

        if (this.report != null) {
            // A non-null report must carry a non-null location, or reading areaId throws.
            String alertLevel = this.report.location.areaId;
            RadarHolder.reportCard.bind(alertLevel, ((ActivityJmaReportBaseBinding) androidActivityRecycler.viewBinding).reportLayout);

            CardViewHelper.setCardColor(((ActivityJmaReportBaseBinding) androidActivityRecycler.viewBinding).reportLayout, Color.WHITE);

            // Together with the observer's 500 ms delay, this task runs about a second after the
            // data changed.
            PendingActivityTask task = new PendingActivityTask(1,  androidActivityRecycler);
            ((ActivityJmaReportBaseBinding) androidActivityRecycler.viewBinding).activityRoot.postDelayed(task, 500);
        }
    }
}
