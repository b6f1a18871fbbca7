/*
 * Hides the radar layout's progress bar, found through the RadarCallback's radarLayout field.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarCallback;

public final class RadarProgressRunnable implements Runnable {
    public final RadarCallback layout;
    
    public RadarProgressRunnable(RadarCallback layout) {
        this.layout = layout;
    }
    
    @Override
    public final void run() {
        // Unlike RadarHideRunnable, this sets GONE without checking the bar's current visibility.
        this.layout.radarLayout.binding.radarPb.setVisibility(View.GONE);
    }
}
