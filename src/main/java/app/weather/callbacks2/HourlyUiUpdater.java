/*
 * Applies the data built by HourlyDataLoader to the hourly activity's views. It sets the title
 * and, when a daily item exists, the day's date, high and low. It then reloads both adapters and
 * posts HourlyScrollRunnable 200 ms later. It reads hourlyDataList and needsRefresh from the
 * activity, so the loader must have set them first.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import java.util.Date;

public final class HourlyUiUpdater implements Runnable {

    public final ActivityWeatherHourly activity;

    public final String title;

    public final query.WeatherQuery source;

    public final chart.DisplayOptions hourlyData;

    public final DataModels.LocationInfo weather;

    public HourlyUiUpdater(ActivityWeatherHourly activity, String title, query.WeatherQuery source, chart.DisplayOptions hourlyData, DataModels.LocationInfo weather) {
        this.activity = activity;
        this.title = title;
        this.source = source;
        this.hourlyData = hourlyData;
        this.weather = weather;
    }

    @Override
    public void run() {
        ActivityWeatherHourly a = activity;
        a.titleView.setText(title);

        DataModels.DailyItem dailyInfo = source.getDailyItem();
        // Without a daily item, the three header texts keep their previous contents.
        if (dailyInfo != null) {
            // dateFormat already carries the location's time zone, which the loader set.
            a.topHintText.setText(a.dateFormat.format(new Date(dailyInfo.timestamp)));
            a.bottomTitleText.setText(ads.UnitFormatter.formatTemperatureDegrees(dailyInfo.high));
            a.bottomSubtitleText.setText(ads.UnitFormatter.formatTemperatureDegrees(dailyInfo.low));
        }

        a.tabAdapter.reload(a.hourlyDataList, hourlyData, weather);
        a.pagerAdapter.reload(a.hourlyDataList, a.needsRefresh);
        // The scroll and reveal run 200 ms after the reloads, posted on the pager's message queue.
        a.viewPager.postDelayed(new HourlyScrollRunnable(a), 200L);
    }
}
