/*
 * Runnable that pushes loaded daily forecast results into the daily activity's UI. It sets the
 * title to the city name and refills both the tab adapter and the city forecast adapter with the
 * same daily list. It then posts a DailyScrollTask on dailyPager after 200 ms. Both adapters are
 * left untouched when the list is empty, but the scroll task is posted either way.
 */
package app.weather.callbacks2;

import app.weather.adapters.CityForecastAdapter;
import app.weather.adapters.DailyForecastAdapter2;

import com.fenvaro.weather.databinding.ActivityDaliyBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import DataModels.LocationInfo;

import chart.DisplayOptions;

import query.WeatherQuery;

import tasks.DailyScrollTask;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public final class WeatherDailyUiUpdater implements Runnable {
    public final ActivityWeatherDaily activity;
    public final String cityName;
    public final List dailyList;
    public final LocationInfo timeZoneInfo;
    public final WeatherQuery weatherQuery;

    public WeatherDailyUiUpdater(ActivityWeatherDaily activityWeatherDaily, String str, LocationInfo locationInfo, List list, WeatherQuery weatherQuery) {
        this.activity = activityWeatherDaily;
        this.cityName = str;
        this.timeZoneInfo = locationInfo;
        this.dailyList = list;
        this.weatherQuery = weatherQuery;
    }

    @Override
    public final void run() {
        int defaultIndex = ActivityWeatherDaily.defaultIndex;
        ActivityWeatherDaily activityWeatherDaily = this.activity;
        ((ActivityDaliyBinding) activityWeatherDaily.viewBinding).titleView.tvTitle.setText(this.cityName);
        DailyForecastAdapter2 tabAdapter = activityWeatherDaily.tabAdapter;
        DisplayOptions displayOptions = activityWeatherDaily.helper;
        tabAdapter.getClass();
        List list = this.dailyList;
        boolean empty = ListUtils.isEmpty(list);
        LocationInfo locationInfo = this.timeZoneInfo;
        if (!empty) {
            TimeZone timeZone = locationInfo.timeZone;
            // A null time zone keeps the formatters' existing zone rather than resetting it.
            if (timeZone != null) {
                tabAdapter.dateFormat.setTimeZone(timeZone);
                tabAdapter.timeFormat.setTimeZone(locationInfo.timeZone);
            }
            // The activity's DisplayOptions helper is attached to the tab adapter only on a
            // non-empty refill.
            tabAdapter.chartData = displayOptions;
            ArrayList items = tabAdapter.items;
            // Clearing before addAll replaces the rows rather than appending, so running twice
            // with the same list does not duplicate entries.
            items.clear();
            items.addAll(list);
            tabAdapter.notifyDataSetChanged();
        }
        CityForecastAdapter cityForecastAdapter = activityWeatherDaily.dailyAdapter;
        // timeZoneInfo must be non-null even for an empty list, because its timeZone field is read
        // here unconditionally.
        TimeZone timeZone = locationInfo.timeZone;
        this.weatherQuery.hasData();
        cityForecastAdapter.getClass();
        if (!ListUtils.isEmpty(list)) {
            cityForecastAdapter.items.clear();
            cityForecastAdapter.items.addAll(list);
            cityForecastAdapter.notifyDataSetChanged();
        }
        ((ActivityDaliyBinding) activityWeatherDaily.viewBinding).dailyPager.postDelayed(new DailyScrollTask(activityWeatherDaily, 1, list), 200);
    }
}
