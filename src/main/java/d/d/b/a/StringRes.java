package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class StringRes {
    public static final int air_quality = R.string.air_quality;
    public static final int co_locating_failure = R.string.co_locating_failure;
    public static final int locating = R.string.locating;
    public static final int network_connection_error = R.string.network_connection_error;

    private StringRes() {
    }
}
