package lib.chart.common.app;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class Dimens {
    public static final int dot_region_radius = R.dimen.dot_region_radius;

    private Dimens() {
    }
}
