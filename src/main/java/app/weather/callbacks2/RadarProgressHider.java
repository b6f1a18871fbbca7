/*
 * A Runnable that hides the radar activity's loading view, reaching the activity through the
 * RadarHolder it was given.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;
import com.fenvaro.weather.ui.activity.ActivityWeatherRadar.RadarHolder;

public final class RadarProgressHider implements Runnable {

    public final RadarHolder radarHolder;

    public RadarProgressHider(RadarHolder radarHolder) {
        this.radarHolder = radarHolder;
    }

    @Override
    public void run() {
        ActivityWeatherRadar a = radarHolder.activity;
        // GONE hides the view and also removes the space it takes up in the layout.
        a.loadingView.setVisibility(View.GONE);
    }
}
