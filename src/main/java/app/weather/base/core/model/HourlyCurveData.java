package app.weather.base.core.model;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * One temperature line of the hourly tab strip: for each hour whether its label sits above the
 * point (xValues), the points (yValues), and the smooth line through them (path).
 */
public class HourlyCurveData {
    public final List<Boolean> xValues;
    public final List<PointF> yValues;
    public final Path path;

    public HourlyCurveData(List<Boolean> xValues, List<PointF> yValues, Path path) {
        this.xValues = xValues;
        this.yValues = yValues;
        this.path = path;
    }
}
