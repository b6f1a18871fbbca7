/*
 * Handles a zoom-in tap on the radar map by running the page's zoom_in() script. It also handles
 * back presses for two screens and passes a click on to the detail fragment's ow layout.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import app.weather.detail.WeatherDetailFragment;

public final class MapZoomInClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public MapZoomInClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Marks user activity before zooming, as the zoom-out listener also does.
                layout.onUserAction();
                // The javascript: URL asks the page loaded in the radar view to run zoom_in().
                layout.radarView.loadUrl("javascript:zoom_in();");
                break;
            case 1: {
                ((ActivityWeatherWindyRadarBase2) target).onBackPressed();
                break;
            }
            // Passes the click to the fragment's ow layout, which runs that layout's own click
            // handler.
            case 2: ((WeatherDetailFragment) target).binding.owLayout.callOnClick(); break;
            default: int mode = ActivityUvIndexInfo.DEFAULT_MODE;
                ((ActivityUvIndexInfo) target).onBackPressed();
                break;
        }
    }
}
