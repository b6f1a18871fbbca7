package app.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import DataModels.DailyItem;
import app.weather.callbacks2.DatasourceListUpdater;
import common.DateFormats;
import concurrent.AppExecutors;

/**
 * Prepares one source's daily rows off the main thread (weekday and date formats in the city's
 * zone, a copy of the items) and hands them to the adapter on the main thread.
 */
public final class DailiesLoadRunnable implements Runnable {
    public final ActivityDatasourceSwitch activity;
    public final ArrayList<DailyItem> items;
    public final RecyclerView.Adapter<?> adapter;
    public final int mode;

    public DailiesLoadRunnable(ActivityDatasourceSwitch activity, ArrayList<DailyItem> items, RecyclerView.Adapter<?> adapter, int mode) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void run() {
        SimpleDateFormat weekFormat = DateFormats.getWeekFormat();
        SimpleDateFormat dateFormat = DateFormats.getDateFormat();
        if (activity.weatherData != null && activity.weatherData.cityInfo.timeZone != null) {
            TimeZone zone = activity.weatherData.cityInfo.timeZone;
            weekFormat.setTimeZone(zone);
            dateFormat.setTimeZone(zone);
        }
        ArrayList<DailyItem> copy = new ArrayList<>(items);
        AppExecutors.getInstance().mainThread.execute(new DatasourceListUpdater(adapter, weekFormat, dateFormat, copy, null));
    }
}
