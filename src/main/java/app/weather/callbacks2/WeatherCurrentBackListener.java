/*
 * Click listener that forwards each click to the current-weather activity's onBackPressed,
 * handling the view's click the same way as that activity's back action.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

public final class WeatherCurrentBackListener implements View.OnClickListener {
    public final ActivityWeatherCurrent activity;

    public WeatherCurrentBackListener(ActivityWeatherCurrent activityWeatherCurrent) {
        this.activity = activityWeatherCurrent;
    }

    @Override
    public final void onClick(View view) {
        int mode = ActivityWeatherCurrent.DEFAULT_MODE;
        this.activity.onBackPressed();
    }
}
