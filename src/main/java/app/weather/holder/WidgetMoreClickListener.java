/*
 * Click listener that starts the widget activity, launching it with the clicked view's own
 * context.
 */
package app.weather.holder;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

import util.ActivityNavigator;

public final class WidgetMoreClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(v.getContext(), ActivityWeatherWidget.class);
    }

}
