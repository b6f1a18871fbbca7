/*
 * Re-exports the app's styleable arrays and attribute indexes, so this module's custom views can
 * read their XML attributes without referring to the app's R class directly.
 */
package lib.weather.base.res;

import com.fenvaro.weather.R;

/**
 * Styleable attributes of this module's views, taken from the app's R.
 */
public final class ViewStyleables {
    /**
     * Pass this array to obtainStyledAttributes. The BezierWeatherView_ constants below are
     * positions in the resulting TypedArray, so they only hold for an array obtained with it.
     */
    public static final int[] BezierWeatherView = R.styleable.BezierWeatherView;
    public static final int BezierWeatherView_background_color = R.styleable.BezierWeatherView_background_color;
    public static final int BezierWeatherView_color_bottom = R.styleable.BezierWeatherView_color_bottom;
    public static final int BezierWeatherView_color_top = R.styleable.BezierWeatherView_color_top;
    public static final int BezierWeatherView_line_interval = R.styleable.BezierWeatherView_line_interval;
    public static final int BezierWeatherView_min_point_height = R.styleable.BezierWeatherView_min_point_height;
    public static final int BezierWeatherView_value_text_size = R.styleable.BezierWeatherView_value_text_size;
    /**
     * The index constants below belong to this array and must not be used with another view's
     * TypedArray.
     */
    public static final int[] DividerView = R.styleable.DividerView;
    public static final int DividerView_dashGap = R.styleable.DividerView_dashGap;
    public static final int DividerView_dashLength = R.styleable.DividerView_dashLength;
    public static final int DividerView_dashThickness = R.styleable.DividerView_dashThickness;
    public static final int DividerView_divider_line_color = R.styleable.DividerView_divider_line_color;
    public static final int DividerView_divider_orientation = R.styleable.DividerView_divider_orientation;
    /**
     * The same pairing rule applies: FadingTextView_duration and FadingTextView_texts index a
     * TypedArray obtained with this array.
     */
    public static final int[] FadingTextView = R.styleable.FadingTextView;
    public static final int FadingTextView_duration = R.styleable.FadingTextView_duration;
    public static final int FadingTextView_texts = R.styleable.FadingTextView_texts;

    private ViewStyleables() {
    }
}
