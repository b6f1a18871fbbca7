package lib.weather.base.common;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class LayoutRes {
    public static final int base_ultraviolet_info_dialog = R.layout.base_ultraviolet_info_dialog;

    private LayoutRes() {
    }
}
