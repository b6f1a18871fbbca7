/*
 * An Observer that shows or hides the VIP part of the settings screen for the observed location,
 * or for the default location when the value is null. It builds a model.WeatherData holding that
 * city id and uses its isVisible result as the one visibility flag for the section.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.databinding.ActivitySettingsBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

public final class SettingsVipObserver implements Observer {
    public final ActivityWeatherSettings activity;

    public SettingsVipObserver(ActivityWeatherSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object weather) {
        int flag = ActivityWeatherSettings.lastScrollY;
        ActivityWeatherSettings a = this.activity;
        model.WeatherData ws = new model.WeatherData();
        // Only the location id of the observed value is used.
        if (weather != null) {
            ws.setCityId(((fenvaro.lib.weather.weather_data.WeatherData) weather).locationInfo.id);
        } else {
            ws.setCityId(ads.UnitPreferences.getDefaultLocationId());
        }
        // The header, four rows and divider share one flag (the city has weather), so they always
        // show or hide together.
        boolean vip = ws.isVisible();
        util.ListUtils.setVisible(a.headerView, vip);
        util.ListUtils.setVisible(a.firstRowView, vip);
        util.ListUtils.setVisible(a.secondRowView, vip);
        util.ListUtils.setVisible(a.thirdRowView, vip);
        util.ListUtils.setVisible(a.fourthRowView, vip);
        // The divider is reached through the view binding, which must be an
        // ActivitySettingsBinding or the cast throws ClassCastException.
        util.ListUtils.setVisible(((ActivitySettingsBinding) a.viewBinding).divVipSetting, vip);
    }
}
