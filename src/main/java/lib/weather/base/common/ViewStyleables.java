/*
 * Gathers the HourCurveView attribute array and the index of each of its attributes as constants,
 * from the gradient colours to the time text size.
 */
package lib.weather.base.common;

import com.fenvaro.weather.R;

/**
 * Styleable attributes of this module's views, taken from the app's R.
 */
public final class ViewStyleables {
    /**
     * Pass this array to obtainStyledAttributes. Each index constant below points into the
     * TypedArray it returns, so the array and the indexes must come from the same R.
     */
    public static final int[] HourCurveView = R.styleable.HourCurveView;
    public static final int HourCurveView_background_gradual_end_def = R.styleable.HourCurveView_background_gradual_end_def;
    public static final int HourCurveView_background_gradual_end_selected = R.styleable.HourCurveView_background_gradual_end_selected;
    public static final int HourCurveView_background_gradual_start_def = R.styleable.HourCurveView_background_gradual_start_def;
    public static final int HourCurveView_background_gradual_start_selected = R.styleable.HourCurveView_background_gradual_start_selected;
    public static final int HourCurveView_background_view_color = R.styleable.HourCurveView_background_view_color;
    public static final int HourCurveView_curve_color = R.styleable.HourCurveView_curve_color;
    public static final int HourCurveView_divider_color = R.styleable.HourCurveView_divider_color;
    public static final int HourCurveView_item_size = R.styleable.HourCurveView_item_size;
    public static final int HourCurveView_time_text_size = R.styleable.HourCurveView_time_text_size;

    /**
     * Private, so the class only holds static constants.
     */
    private ViewStyleables() {
    }
}
