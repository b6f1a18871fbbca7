package weather.common.base.app;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class StringRes {
    public static final int now = R.string.now;

    private StringRes() {
    }
}
