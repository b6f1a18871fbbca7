/*
 * When run, this turns the rain switch back on in the trend activity's binding, which it reaches
 * through the given RainSwitchListener's activity. It touches a view, so it must run on the UI
 * thread.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;

public final class EnableRainSwitchTask implements Runnable {
    public final RainSwitchListener owner;

    public EnableRainSwitchTask(RainSwitchListener listener) {
        this.owner = listener;
    }

    @Override 
    public final void run() {
        RainSwitchListener listener = this.owner;
        ((ActivityWeatherTrendBaseBinding) listener.activity.viewBinding).swRain.setEnabled(true);
    }
}
