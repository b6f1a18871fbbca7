/*
 * Hides the radar layout's progress bar, found through the RadarCallback's radarLayout field, when
 * the bar is currently visible.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarCallback;

public final class RadarHideRunnable implements Runnable {
    public final RadarCallback layout;
    
    public RadarHideRunnable(RadarCallback layout) {
        this.layout = layout;
    }
    
    @Override
    public final void run() {
        GoWeatherRadarLayout radar = this.layout.radarLayout;
        // Only a visible bar is set to GONE; a bar that is INVISIBLE or already GONE is left as it
        // is.
        if (radar.binding.radarPb.getVisibility() == View.VISIBLE) {
            radar.binding.radarPb.setVisibility(View.GONE);
        }
    }
}
