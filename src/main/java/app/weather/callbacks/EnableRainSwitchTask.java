package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;

/**
 * Runnable that turns the rain switch on the trend screen back on, so it can be posted to run
 * later.
 */
public final class EnableRainSwitchTask implements Runnable {
    public final ActivityWeatherTrendBase.RainSwitchListener owner;

    public EnableRainSwitchTask(ActivityWeatherTrendBase.RainSwitchListener listener) {
        this.owner = listener;
    }

    @Override 
    public final void run() {
        ActivityWeatherTrendBase.RainSwitchListener listener = this.owner;
        ((ActivityWeatherTrendBaseBinding) listener.activity.binding).swRain.setEnabled(true);
    }
}
