/*
 * A click listener that opens ActivityWeatherWidget through ActivityNavigator.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

public final class WidgetAddClickListener implements View.OnClickListener {
    public WidgetAddClickListener() {
    }

    @Override
    public void onClick(View v) {
        int flag = ActivityWeatherSettings.lastScrollY;
        // Taking the context from the clicked view means the listener holds no activity reference.
        util.ActivityNavigator.launch(v.getContext(), ActivityWeatherWidget.class);
    }
}
