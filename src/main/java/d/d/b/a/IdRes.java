package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class IdRes {
    public static final int holder_detail = R.id.holder_detail;
    public static final int navigation_date_view = R.id.navigation_date_view;
    public static final int view_date_pager = R.id.view_date_pager;
    public static final int view_outside = R.id.view_outside;
    public static final int wind_direction_view = R.id.wind_direction_view;

    private IdRes() {
    }
}
