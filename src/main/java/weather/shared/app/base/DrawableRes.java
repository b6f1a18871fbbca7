package weather.shared.app.base;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class DrawableRes {
    public static final int ic_desktop_icon_daily = R.drawable.ic_desktop_icon_daily;
    public static final int ic_desktop_icon_hourly = R.drawable.ic_desktop_icon_hourly;
    public static final int ic_desktop_icon_today = R.drawable.ic_desktop_icon_today;
    public static final int ic_desktop_icon_widgets = R.drawable.ic_desktop_icon_widgets;

    private DrawableRes() {
    }
}
