/*
 * Observer for weather data on the data-source screen. It builds a WeatherQuery keyed by the
 * emitted data's city id, or by UnitPreferences.getDefault() when the data is null. It then shows
 * or hides settingContentLayout according to whether that query reports data from hasData().
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;

import ads.UnitPreferences;

import query.WeatherQuery;

import util.ListUtils;

public final class DataSourceDataObserver implements Observer {
    public final ActivityWeatherDataSource activity;

    public DataSourceDataObserver(ActivityWeatherDataSource activityWeatherDataSource) {
        this.activity = activityWeatherDataSource;
    }

    @Override
    public final void onChanged(Object obj) {
        fenvaro.lib.weather.weather_data.WeatherData weatherData = (fenvaro.lib.weather.weather_data.WeatherData) obj;
        int defaultIndex = ActivityWeatherDataSource.defaultIndex;
        BaseActivity baseActivity = this.activity;
        baseActivity.getClass();
        WeatherQuery weatherQuery = new WeatherQuery();
        // A null emission still produces a query through the default value, so the layout's
        // visibility is updated on every change rather than skipped.
        if (weatherData != null) {
            weatherQuery.setValue(weatherData.city.id);
        } else {
            weatherQuery.setValue(UnitPreferences.getDefault());
        }
        ListUtils.setVisible(((ActivityWeatherDataSourceBinding) baseActivity.viewBinding).settingContentLayout, weatherQuery.hasData());
    }
}
