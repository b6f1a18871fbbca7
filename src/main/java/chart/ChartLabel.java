package chart;

import android.graphics.PointF;

/**
 * A value written next to one point of a forecast curve, e.g. "23°" above the point.
 */
public class ChartLabel {
    public PointF point;
    public int value;
    public String unit;

    public String text() {
        return unit == null ? String.valueOf(value) : value + unit;
    }
}
