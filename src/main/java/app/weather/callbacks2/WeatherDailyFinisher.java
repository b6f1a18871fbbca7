/*
 * Runnable that resolves the query's weather data for the daily activity. With no data it finishes
 * the activity. Otherwise it schedules a WeatherRunnable of mode 1, carrying the activity, the
 * data and the query, on the disk I/O executor.
 */
package app.weather.callbacks2;

import android.app.Activity;

import concurrent.AppExecutors;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import query.WeatherQuery;

import tasks.WeatherRunnable;

public final class WeatherDailyFinisher implements Runnable {
    public final ActivityWeatherDaily activity;
    public final WeatherQuery queryResult;

    public WeatherDailyFinisher(ActivityWeatherDaily activityWeatherDaily, WeatherQuery weatherQuery) {
        this.activity = activityWeatherDaily;
        this.queryResult = weatherQuery;
    }

    @Override
    public final void run() {
        int defaultIndex = ActivityWeatherDaily.defaultIndex;
        Activity activity = this.activity;
        // Throws NullPointerException if the stored activity is null, before the query is read.
        activity.getClass();
        WeatherQuery weatherQuery = this.queryResult;
        fenvaro.lib.weather.weather_data.WeatherData weatherData = weatherQuery.getWeatherData();
        if (weatherData == null) {
            activity.finish();
        } else {
            AppExecutors.getInstance().diskIo.execute(new WeatherRunnable(activity, weatherData, weatherQuery, 1));
        }
    }
}
