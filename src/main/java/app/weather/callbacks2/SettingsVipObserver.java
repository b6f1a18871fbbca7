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
        int flag = ActivityWeatherSettings.settingsSession;
        ActivityWeatherSettings a = this.activity;
        // A new WeatherData is keyed to the observed location id, or to the default location id
        // when the value is null.
        repository.WeatherData ws = new repository.WeatherData();
        if (weather != null) {
            ws.setLocationId(((fenvaro.lib.weather.weather_data.WeatherData) weather).locationInfo.id);
        } else {
            ws.setLocationId(ads.UnitPreferences.getDefaultLocationId());
        }
        // The header, four rows and divider share one VIP flag, so they always show or hide
        // together.
        boolean vip = ws.isVip();
        util.ListUtils.setVisible(a.headerView, vip);
        util.ListUtils.setVisible(a.firstRowView, vip);
        util.ListUtils.setVisible(a.secondRowView, vip);
        util.ListUtils.setVisible(a.thirdRowView, vip);
        util.ListUtils.setVisible(a.fourthRowView, vip);
        util.ListUtils.setVisible(((ActivitySettingsBinding) a.viewBinding).divVipSetting, vip);
    }
}
