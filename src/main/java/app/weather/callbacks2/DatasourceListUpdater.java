/*
 * A Runnable that loads a prepared set of daily rows, time and date formats and chart options into
 * an adapter in one step, then asks it to redraw everything. The adapter must be a DailiesAdapter,
 * or the cast in run throws ClassCastException.
 */
package app.weather.callbacks2;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class DatasourceListUpdater implements Runnable {
    public final RecyclerView.Adapter adapter;

    public final SimpleDateFormat timeFormat;

    public final SimpleDateFormat dateFormat;

    public final ArrayList items;

    public final chart.DisplayOptions chartData;

    public DatasourceListUpdater(RecyclerView.Adapter adapter, SimpleDateFormat timeFormat, SimpleDateFormat dateFormat, ArrayList items, chart.DisplayOptions chartData) {
        this.adapter = adapter;
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
        this.items = items;
        this.chartData = chartData;
    }

    @Override
    public void run() {
        int index = ActivityDatasourceSwitch.DATASOURCE_SWITCH_INDEX;
        adapters.DailiesAdapter dailiesAdapter = (adapters.DailiesAdapter) adapter;
        dailiesAdapter.timeFormat = timeFormat;
        dailiesAdapter.dateFormat = dateFormat;
        // isDirty is reset here, together with the other fields, before the adapter is notified.
        dailiesAdapter.isDirty = false;
        // clear before addAll replaces the rows instead of appending, so running this twice still
        // leaves one copy of each row.
        dailiesAdapter.items.clear();
        dailiesAdapter.items.addAll(items);
        dailiesAdapter.chartData = chartData;
        // The notification comes last, so every rebind sees the formats, rows and chart data
        // already set.
        dailiesAdapter.notifyDataSetChanged();
    }
}
