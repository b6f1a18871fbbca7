/*
 * Observer for the daily screen's weather data. It builds a WeatherQuery from the emitted data's
 * city id, or from UnitPreferences.getDefault() when the data is null. After a 100 ms delay it
 * then runs WeatherDailyFinisher with that query.
 */
package app.weather.callbacks2;

import android.os.Handler;

import androidx.lifecycle.Observer;

import ads.UnitPreferences;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import query.WeatherQuery;

public final class WeatherDailyDataObserver implements Observer {
    public final ActivityWeatherDaily activity;

    public WeatherDailyDataObserver(ActivityWeatherDaily activityWeatherDaily) {
        this.activity = activityWeatherDaily;
    }

    @Override
    public final void onChanged(Object obj) {
        fenvaro.lib.weather.weather_data.WeatherData weatherData = (fenvaro.lib.weather.weather_data.WeatherData) obj;
        int defaultIndex = ActivityWeatherDaily.defaultIndex;
        ActivityWeatherDaily activityWeatherDaily = this.activity;
        activityWeatherDaily.getClass();
        WeatherQuery weatherQuery = new WeatherQuery();
        if (weatherData != null) {
            weatherQuery.setValue(weatherData.city.id);
        } else {
            weatherQuery.setValue(UnitPreferences.getDefault());
        }
        // new Handler() binds to the calling thread's Looper, so this needs a thread that has one,
        // such as the main thread LiveData observers run on.
        new Handler().postDelayed(new WeatherDailyFinisher(activityWeatherDaily, weatherQuery), 100);
    }
}
