package app.weather.refresh;

import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import weather.ads.AdManager;

/**
 * A tap on the main header's temperature or description, after a possible ad: opens the current
 * conditions of the page's city.
 */
public final class MainSettingsListener implements AdManager.DismissCallback {
    public final ActivityWeatherMain activity;

    public MainSettingsListener(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        if (activity.isFinishing()) return;
        ActivityWeatherCurrent.actionStart(activity);
    }
}
