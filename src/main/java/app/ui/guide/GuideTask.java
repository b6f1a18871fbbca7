package app.ui.guide;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

/**
 * Posted 500 ms after a screen bound its content. Kind 1 (earthquake screen): shows the bound
 * earthquake map, fading it in, unless the screen is already finishing.
 */
public final class GuideTask implements Runnable {
    public final ActivityWeatherEarthquakeBase<?> activity;
    public final int kind;

    public GuideTask(ActivityWeatherEarthquakeBase<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1 || activity.isFinishing()) {
            return;
        }
        View map = ((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).earthQuakeFragment;
        map.setVisibility(View.VISIBLE);
        map.setAlpha(0f);
        map.animate().alpha(1f).setDuration(300L).start();
    }
}
