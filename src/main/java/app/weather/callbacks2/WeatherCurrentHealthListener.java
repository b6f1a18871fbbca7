/*
 * Click listener that opens the health screen from the current-weather activity by passing the
 * activity and ActivityWeatherHealth.class to ActivityNavigator.navigate.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

import util.ActivityNavigator;

public final class WeatherCurrentHealthListener implements View.OnClickListener {
    public final ActivityWeatherCurrent activity;

    public WeatherCurrentHealthListener(ActivityWeatherCurrent activityWeatherCurrent) {
        this.activity = activityWeatherCurrent;
    }

    @Override
    public final void onClick(View view) {
        int mode = ActivityWeatherCurrent.DEFAULT_MODE;
        ActivityWeatherCurrent activityWeatherCurrent = this.activity;
        // getClass() here acts only as a null check on the captured activity, throwing
        // NullPointerException before navigation if it is null.
        activityWeatherCurrent.getClass();
        ActivityNavigator.navigate(activityWeatherCurrent, ActivityWeatherHealth.class);
    }
}
