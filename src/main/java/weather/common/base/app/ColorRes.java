package weather.common.base.app;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class ColorRes {
    public static final int color_e5e5e5 = R.color.color_e5e5e5;

    private ColorRes() {
    }
}
