/*
 * Passes on the chart styleable array and its attribute indices from the app's R, so chart code
 * can read its typed attributes by these names.
 */
package lib.chart.common.app;

import com.fenvaro.weather.R;

/**
 * Styleable attributes of the chart views, taken from the app's R.
 */
public final class ViewStyleables {
    /**
     * The index constants below are positions in this array, and they are only valid on a
     * TypedArray obtained with it.
     */
    public static final int[] ChartAttrs = R.styleable.ChartAttrs;
    public static final int ChartAttrs_chart_line_color = R.styleable.ChartAttrs_chart_line_color;
    public static final int ChartAttrs_chart_line_thickness = R.styleable.ChartAttrs_chart_line_thickness;
    public static final int ChartAttrs_chart_label_color = R.styleable.ChartAttrs_chart_label_color;
    public static final int ChartAttrs_chart_label_size = R.styleable.ChartAttrs_chart_label_size;

    private ViewStyleables() {
    }
}
