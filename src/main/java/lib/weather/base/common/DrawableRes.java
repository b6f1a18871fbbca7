package lib.weather.base.common;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class DrawableRes {
    public static final int ic_information = R.drawable.ic_information;

    private DrawableRes() {
    }
}
