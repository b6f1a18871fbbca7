/*
 * LiveData observer for the health screen. It takes a WeatherData only for its location id and
 * looks up the stored entry for that id. It applies that entry's temperature and wind units
 * through ScreenUnits, then checks whether the entry has the data the health list needs. If
 * getMissingFlags(16) reports missing parts, it requests an update and shows the progress bar in
 * place of the list. Otherwise it loads today's health list at once. A null emission or an unknown
 * id does nothing.
 */
package app.weather.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import util.ScreenUnits;

public final class HealthWeatherObserver implements Observer
{
    public final ActivityWeatherHealthBase activity;

    public HealthWeatherObserver(ActivityWeatherHealthBase activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        WeatherData it = (WeatherData) o;
        int DEFAULT_INDEX = ActivityWeatherHealthBase.DEFAULT_INDEX;
        ActivityWeatherHealthBase taskActivity = this.activity;

        if (it != null)
        {
            int locationId = it.locationInfo.id;

            // From here on the stored copy from WeatherDataSource is used, not the observed
            // object.
            WeatherData weatherData = WeatherDataSource.getById(locationId);
            if (weatherData != null)
            {
                int degree = ScreenUnits.forTemp(weatherData.getTemperatureUnit());
                int speedUnit = ScreenUnits.forWind(weatherData.getWindSpeedUnit());
                int screenUnit = ScreenUnits.combine(degree, speedUnit);
                ScreenUnits.apply(screenUnit);
                weatherData.applyUnits();
            }
            if (weatherData == null || weatherData.locationInfo.id != locationId)
            {
                weatherData = WeatherDataSource.getById(locationId);
            }

            if (weatherData != null)
            {
                int flag = weatherData.getMissingFlags(16);
                //判断是否有数据，没有则拉取
                if (flag != 0)
                { //没有
                    // The listener is created once and kept on the activity, so repeated emissions
                    // reuse it instead of adding more listeners. It is an inner instance bound to
                    // taskActivity.
                    if (taskActivity.updateListener == null)
                    {
                        ActivityWeatherHealthBase.WeatherUpdateListener listener = taskActivity.new WeatherUpdateListener(weatherData);
                        taskActivity.updateListener = listener;
                        weatherData.addListener(listener);
                    }
                    weatherData.requestUpdate(flag, true);
                    ((ActivityWeatherHealthBaseBinding) taskActivity.viewBinding).progressBar.setVisibility(View.VISIBLE);
                    ((ActivityWeatherHealthBaseBinding) taskActivity.viewBinding).recyclerHealth.setVisibility(View.GONE);
                }
                else
                { //有
                    taskActivity.loadTodayHealth(weatherData);
                }
            }
        }
    }
}
