/*
 * Click listener whose onClick only reads ActivityWeatherHourly.KEY_TIME into a local and changes
 * no state.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

public final class HourlyKeyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        String keyTime = ActivityWeatherHourly.KEY_TIME;
    }
}
