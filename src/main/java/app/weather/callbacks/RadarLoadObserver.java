/*
 * Handles LiveData changes for two activities, chosen by the constructor id. Id 0 receives an
 * Integer load status and ends a pending load-more on the news activity's refresh layout. Any
 * other id receives a WeatherData and attaches the shared windy radar card from RadarHolder to the
 * windy radar activity's radarLayout for that city. When that value is null it uses the stored
 * data for the current city, and does nothing if that is missing too.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import radar.RadarHolder;

public final class RadarLoadObserver implements androidx.lifecycle.Observer {
    public final int id;
    public final BaseActivity owner;

    public RadarLoadObserver(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                // The value must be a non-null Integer, since intValue is called on it without a
                // check.
                Integer num = (Integer) obj;
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) baseActivity;
                // Status 2 finishes a pending load-more as successful, but only while isLoadingMore
                // is set, and then clears the flag. Status 3 finishes it as failed. Other values
                // are ignored.
                if (num.intValue() != 2) {
                    // A failure leaves isLoadingMore as it was, so a later status 2 can still
                    // close the layout as successful.
                    if (num.intValue() == 3) {
                        ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).refreshLayout.finishLoadMore(false);
                        return;
                    }
                    return;
                } else {
                    if (activityMsnNewsBase.isLoadingMore) {
                        ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).refreshLayout.finishLoadMore(true);
                        // With the flag cleared, a repeated status 2 is ignored until
                        // isLoadingMore is set again.
                        activityMsnNewsBase.isLoadingMore = false;
                        return;
                    }
                    return;
                }
            default:
                WeatherData weatherData = (WeatherData) obj;
                ActivityWeatherWindyRadarBase activityWeatherWindyRadarBase = (ActivityWeatherWindyRadarBase) baseActivity;
                if (weatherData != null) {
                    // RadarHolder.windyRadarCard is the same static card that WindyRadarObserver
                    // id 1 attaches to its own activity's radarLayout.
                    RadarHolder.windyRadarCard.attach(weatherData.city.id, ((ActivityWeatherRadarBaseBinding) activityWeatherWindyRadarBase.viewBinding).radarLayout);
                    return;
                }
                // This fallback keeps a radar on screen for a null value, as long as
                // WeatherDataSource holds data for the current city id.
                WeatherData currentWeather = WeatherDataSource.getWeatherData(UnitPreferences.getCurrentCityId());
                if (currentWeather != null) {
                    RadarHolder.windyRadarCard.attach(currentWeather.city.id, ((ActivityWeatherRadarBaseBinding) activityWeatherWindyRadarBase.viewBinding).radarLayout);
                    return;
                }
                return;
        }
    }
}
