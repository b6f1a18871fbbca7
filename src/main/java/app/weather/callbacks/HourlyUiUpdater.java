/*
 * Applies on the UI thread what HourlyDataLoader prepared. It loads the hourly tab adapter with
 * the formats, the selected index, the time markers, the chart options and the items. It refreshes
 * the pager adapter with the same items in the second format's time zone. It then moves the pager
 * to selectedTab and swaps the loading bar for the app bar.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class HourlyUiUpdater implements Runnable {
    public final ActivityWeatherHourlyBase activity;
    public final java.text.SimpleDateFormat timeFormat;
    public final java.text.SimpleDateFormat timeZoneFormat;
    public final ArrayList hourlyItems;
    public final List dailyItems;
    public final chart.DisplayOptions chartData;

    public HourlyUiUpdater(ActivityWeatherHourlyBase activityWeatherHourlyBase, java.text.SimpleDateFormat simpleDateFormat, java.text.SimpleDateFormat simpleDateFormat2, ArrayList arrayList, List list, chart.DisplayOptions displayOptions) {
        this.activity = activityWeatherHourlyBase;
        this.timeFormat = simpleDateFormat;
        this.timeZoneFormat = simpleDateFormat2;
        // hourlyItems receives the loader's time markers and dailyItems its raw item list.
        this.hourlyItems = arrayList;
        this.dailyItems = list;
        this.chartData = displayOptions;
    }

    @Override
    public final void run() {
        adapters.HourlyScrollHelper hourlyScrollHelper = this.activity.hourlyTabAdapter;
        // Read at run time, after the loader has finished writing it.
        int i = activity.lastSelectedTab;
        boolean showTemp = this.activity.isShowTemp();
        hourlyScrollHelper.timeFormat = this.timeFormat;
        hourlyScrollHelper.timeZoneFormat = this.timeZoneFormat;
        hourlyScrollHelper.selectedIndex = i;
        hourlyScrollHelper.hourlyItems = this.hourlyItems;
        hourlyScrollHelper.displayOptions = this.chartData;
        hourlyScrollHelper.showTemp = showTemp;

        // The adapter's own list is cleared and refilled, so the adapter keeps the same list
        // instance while showing the new items.
        ArrayList arrayList = hourlyScrollHelper.items;
        arrayList.clear();
        arrayList.addAll(this.dailyItems);

        // Notified only after every field above is set, so the redraw sees them all together.
        hourlyScrollHelper.notifyDataSetChanged();

        app.weather.adapters.HourlyPagerAdapter hourlyPagerAdapter = this.activity.hourlyPagerAdapter;
        TimeZone timeZone = this.timeZoneFormat.getTimeZone();
        // The pager's time format takes the zone of the second format, so both adapters show times
        // in one zone.
        hourlyPagerAdapter.timeFormat.setTimeZone(timeZone);

        ArrayList arrayList2 = hourlyPagerAdapter.items;
        arrayList2.clear();
        arrayList2.addAll(this.dailyItems);

        // The pager is moved only after both adapters are refreshed, so selectedTab indexes the
        // new items; false turns off the scroll animation, and the loading bar is hidden last.
        hourlyPagerAdapter.notifyDataSetChanged();

        ((ActivityWeatherHourlyBaseBinding)
                this.activity.viewBinding).hourlyPager.setCurrentItem(this.activity.selectedTab, false);
        ((ActivityWeatherHourlyBaseBinding) this.activity.viewBinding).appBar.setVisibility(View.VISIBLE);
        ((ActivityWeatherHourlyBaseBinding) this.activity.viewBinding).loadingBar.setVisibility(View.GONE);
    }
}
