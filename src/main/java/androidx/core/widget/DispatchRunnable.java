package androidx.core.widget;

import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The app's own disk-IO steps, grouped in one Runnable (the build put the group under this
 * library package name; it is not androidx.core code). Kind 3 stores the data source the user
 * confirmed on the data-source screen and closes that screen.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ActivityWeatherDataSource activity = (ActivityWeatherDataSource) target;
                WeatherDataSource.setUserSpecifiedSource(activity.savedDataSource);
                activity.finish();
                return;
            }
        }
    }
}
