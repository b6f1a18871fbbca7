package shared.weather.base.app.model;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

/**
 * The temperature curve of the hourly strip: one point per item and the smooth line through
 * them, in the coordinates of the whole strip.
 */
public class HourlyCurveData {

    public final List<PointF> points;
    public final Path linePath;

    public HourlyCurveData(List<PointF> points, Path linePath) {
        this.points = points;
        this.linePath = linePath;
    }
}
