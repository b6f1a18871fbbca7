package app.module.base.core;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class DrawableRes {
    public static final int ic_home_ultraviolet = R.drawable.ic_home_ultraviolet;

    private DrawableRes() {
    }
}
