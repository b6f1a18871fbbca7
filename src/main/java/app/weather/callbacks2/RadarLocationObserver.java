/*
 * An Observer that chooses the location the radar screen shows and loads it. A WeatherData value
 * supplies the location; null falls back to the default location id from preferences. When a
 * stored entry is found by id, a value combined from its encoded latitude and longitude is
 * persisted and the entry is saved. The method then sets radarInfo, sets the title and calls
 * loadRadar.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;

public final class RadarLocationObserver implements Observer {
    public final ActivityWeatherRadar activity;

    public RadarLocationObserver(ActivityWeatherRadar activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object locationObj) {
        boolean flag = ActivityWeatherRadar.radarFlag;
        ActivityWeatherRadar a = this.activity;
        String locationName;
        if (locationObj != null) {
            fenvaro.lib.weather.weather_data.WeatherData source = fenvaro.lib.weather.weather_data.WeatherDataSource.getById(((fenvaro.lib.weather.weather_data.WeatherData) locationObj).locationInfo.id);
            if (source != null) {
                // Latitude and longitude are encoded separately, combined into one value, and
                // persisted before the entry is saved.
                util.ScreenUnits.persistUnitFlag(util.ScreenUnits.combine(util.ScreenUnits.encodeLatitude(source.getLatitude()), util.ScreenUnits.encodeLongitude(source.getLongitude())));
                source.save();
            }
            // radarInfo comes from the observed value itself, not from the looked-up entry, so it
            // is set even when the lookup finds nothing.
            a.radarInfo = ((fenvaro.lib.weather.weather_data.WeatherData) locationObj).locationInfo;
        } else {
            int defaultLocationId = ads.UnitPreferences.getDefaultLocationId();
            fenvaro.lib.weather.weather_data.WeatherData defaultWeather = fenvaro.lib.weather.weather_data.WeatherDataSource.getById(defaultLocationId);
            if (defaultWeather != null) {
                util.ScreenUnits.persistUnitFlag(util.ScreenUnits.combine(util.ScreenUnits.encodeLatitude(defaultWeather.getLatitude()), util.ScreenUnits.encodeLongitude(defaultWeather.getLongitude())));
                defaultWeather.save();
            }
            // The lookup is repeated when the first result is missing or its id differs from the
            // default id.
            if (defaultWeather == null || defaultWeather.locationInfo.id != defaultLocationId) {
                defaultWeather = fenvaro.lib.weather.weather_data.WeatherDataSource.getById(defaultLocationId);
            }
            if (defaultWeather == null) {
                // With no default location, the title and the radar are left as they were.
                return;
            }
            a.radarInfo = defaultWeather.locationInfo;
        }
        // Both paths that reach this point have set radarInfo.
        locationName = a.getString(R.string.radar_title) + " \u00b7 " + a.radarInfo.name;
        a.titleView.setText(locationName);
        a.loadRadar(a.radarInfo);
    }
}
