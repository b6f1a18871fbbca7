package app.weather.refresh;

import android.content.Intent;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import weather.ads.AdManager;

/**
 * The main screen's city button, after a possible ad: opens the city manager; its result (19)
 * refreshes or rebuilds the pages.
 */
public final class RefreshCallback implements AdManager.DismissCallback {
    public final ActivityWeatherMain activity;

    public RefreshCallback(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        if (activity.isFinishing()) return;
        activity.startActivityForResult(new Intent(activity, ActivityManagerLocation17.class), 19);
    }
}
