package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import observers.RadarLayerObserver;

/**
 * A step run some time after a screen was set up; kind picks the step and target must have that
 * step's type. Kind 1: the hourly screen starts observing the current city's weather
 * (WeatherDataObserver2 mode 0 fills its tabs and pages).
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ActivityWeatherHourlyBase<?> activity = (ActivityWeatherHourlyBase<?>) target;
                // The screen may have closed during the delay.
                if (activity.isFinishing() || activity.isDestroyed()) return;
                RadarLayerObserver.liveData.observe(activity, new WeatherDataObserver2(activity, 0));
                break;
            }
            default:
                break;
        }
    }
}
