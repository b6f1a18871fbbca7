/*
 * Runnable that hands a prepared item list and chart options to the hourly fragment's wwoAdapter,
 * together with the fragment's date and time formats.
 */
package app.weather.detail;

import java.util.ArrayList;

import com.fenvaro.weather.base.ui.datasource.HourliesAdapter;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

import chart.DisplayOptions;

public final class PrimaryPreloadCallback implements Runnable {
    public final HourlyDetailFragment activity;
    public final ArrayList items;
    public final DisplayOptions callback;


    public PrimaryPreloadCallback(HourlyDetailFragment activity, ArrayList items, DisplayOptions callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The formats are read when run executes, not when the callback is built, so a format
        // change made in between is picked up.
        HourlyDetailFragment hourList = this.activity;
        HourliesAdapter adapter = (HourliesAdapter) hourList.wwoAdapter;
        adapter.setData(hourList.dateFormat, hourList.timeFormat, this.items, this.callback);
    }
}
