package app.weather.base.shared;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class ColorRes {
    public static final int max_bezier_chart_line = R.color.max_bezier_chart_line;
    public static final int min_bezier_chart_line = R.color.min_bezier_chart_line;

    private ColorRes() {
    }
}
