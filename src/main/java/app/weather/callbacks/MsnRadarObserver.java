/*
 * Handles LiveData changes for two activities, chosen by the constructor id. Id 0 takes a
 * WeatherData and attaches the shared MSN radar card from RadarHolder to the activity's radarRoot
 * for that city. Any other id takes an Integer drawable resource and sets it as the alarm
 * activity's window background.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import radar.RadarHolder;

public final class MsnRadarObserver implements androidx.lifecycle.Observer {
    public final int id;
    public final BaseActivity owner;

    public MsnRadarObserver(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                WeatherData weatherData = (WeatherData) obj;
                ActivityMsnRadarBase activityMsnRadarBase = (ActivityMsnRadarBase) baseActivity;
                if (weatherData != null) {
                    // The card is keyed by the city id of the value that was delivered.
                    RadarHolder.msnRadarCard.attach(weatherData.city.id, ((ActivityMsnRadarBinding) activityMsnRadarBase.viewBinding).radarRoot);
                    return;
                }
                // When the observed value is null, the data stored for the current city id is used
                // instead. If WeatherDataSource has none, nothing is attached.
                WeatherData currentWeather = WeatherDataSource.getWeatherData(UnitPreferences.getCurrentCityId());
                if (currentWeather != null) {
                    RadarHolder.msnRadarCard.attach(currentWeather.city.id, ((ActivityMsnRadarBinding) activityMsnRadarBase.viewBinding).radarRoot);
                    return;
                }
                return;
            default:
                ((ActivityWeatherAlarm) baseActivity).getWindow().setBackgroundDrawableResource(((Integer) obj).intValue());
                return;
        }
    }
}
