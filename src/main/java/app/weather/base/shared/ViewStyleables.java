package app.weather.base.shared;

import com.fenvaro.weather.R;

/**
 * Styleable attributes of this module's views, taken from the app's R.
 */
public final class ViewStyleables {
    public static final int[] BezierWeatherView = R.styleable.BezierWeatherView;
    public static final int BezierWeatherView_background_color = R.styleable.BezierWeatherView_background_color;
    public static final int BezierWeatherView_color_bottom = R.styleable.BezierWeatherView_color_bottom;
    public static final int BezierWeatherView_color_top = R.styleable.BezierWeatherView_color_top;
    public static final int BezierWeatherView_line_interval = R.styleable.BezierWeatherView_line_interval;
    public static final int BezierWeatherView_min_point_height = R.styleable.BezierWeatherView_min_point_height;
    public static final int BezierWeatherView_value_text_size = R.styleable.BezierWeatherView_value_text_size;

    private ViewStyleables() {
    }
}
