package weather.shared.app.base;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class StringRes {
    public static final int current = R.string.current;
    public static final int daily_forecast = R.string.daily_forecast;
    public static final int hourly_forecast = R.string.hourly_forecast;
    public static final int widgets = R.string.widgets;

    private StringRes() {
    }
}
