/*
 * Builds chart display options from the hourly items' temperatures. It then posts a
 * PrimaryPreloadCallback to the background executor, which gives the items and options to the
 * fragment's wwoAdapter.
 */
package app.weather.detail;

import java.util.ArrayList;

import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

import concurrent.AppExecutors;
import ads.UnitFormatter;
import chart.DisplayOptions;
import density.DensityUtils;
import DataModels.CurrentWeather;

public final class SecondaryPreloadTask implements Runnable {
    public final HourlyDetailFragment activity;
    public final ArrayList items;


    public SecondaryPreloadTask(HourlyDetailFragment activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        HourlyDetailFragment hourList = this.activity;
        hourList.getClass();
        ArrayList list = new ArrayList();
        // One rounded temperature per item, in the same order as items. No items gives an empty
        // list.
        for (int i = 0; i < items.size(); i++) {
            list.add(Integer.valueOf(UnitFormatter.roundTemperature(((CurrentWeather) items.get(i)).temperature)));
        }


        String[][] windRangeLabels = UnitFormatter.windRangeLabels;
        DisplayOptions displayOptions = new DisplayOptions();
        // The casts truncate the float values returned by DensityUtils.dp; for example, 239.9
        // becomes 239.
        displayOptions.setSize(list, (int) DensityUtils.dp(70.0F), (int) DensityUtils.dp(120.0F));

        AppExecutors.get().background.execute(new PrimaryPreloadCallback(hourList, items, displayOptions));
    }
}
