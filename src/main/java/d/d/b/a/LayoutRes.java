package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class LayoutRes {
    public static final int base_pager_empty = R.layout.base_pager_empty;
    public static final int base_wind_direction_activity_dialog = R.layout.base_wind_direction_activity_dialog;

    private LayoutRes() {
    }
}
