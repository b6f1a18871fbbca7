/*
 * Observes weather data for the datasource switch screen. A non-null value is stored as
 * weatherManager and its location name becomes the title. Then the datasource UI is refreshed and
 * an update is requested.
 */
package app.weather.detail;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class WeatherDataObserver implements Observer {
    public final ActivitySwitchDatasourceBase activity;


    public WeatherDataObserver(ActivitySwitchDatasourceBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherData data = (WeatherData) obj;
        ActivitySwitchDatasourceBase activity = this.activity;
        // Null values are ignored, so the earlier weatherManager and title are kept.
        if (data == null) {
            int i = ActivitySwitchDatasourceBase.initialFlag;
            activity.getClass();
            return;
        }
        activity.weatherManager = data;
        ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).titleView.tvTitle.setText(data.location.name);
        if (activity.weatherManager != null) {
            // The datasource UI is updated before the update request is made.
            activity.updateDatasourceUi();
            activity.requestUpdate();
        }
    }
}
