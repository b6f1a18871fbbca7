/*
 * Observes weather data for the detail datasource screen. A non-null value is stored on the
 * activity and its location name becomes the title. Then a data request is started.
 */
package app.weather.detail;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class DetailWeatherDataObserver implements Observer {
    public final ActivitySwitchDatasourceDetailBase activity;


    public DetailWeatherDataObserver(ActivitySwitchDatasourceDetailBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherData data = (WeatherData) obj;
        ActivitySwitchDatasourceDetailBase activity = this.activity;
        // Null values are ignored, so the earlier weatherData and title stay in place.
        if (data == null) {
            int i = ActivitySwitchDatasourceDetailBase.INITIAL_VALUE;
            activity.getClass();
            return;
        }
        activity.weatherData = data;
        ((ActivityDatasourceSwitchDetailBaseBinding) activity.viewBinding).titleView.tvTitle.setText(data.location.name);
        // Reads back the field just assigned, so the request runs only after the title has been
        // set.
        if (activity.weatherData != null) {
            activity.actionRequestData();
        }
    }
}
