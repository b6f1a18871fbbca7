package chart;

import java.util.ArrayList;
import java.util.List;

import android.graphics.PointF;

/**
 * The points of a forecast curve shared by every cell of a horizontal list: cell i draws the part
 * of the curve around point i. The loaders fill it; maxY and minY are the lowest and highest point
 * on screen (y grows downwards).
 */
public class DisplayOptions {
    public int count;
    public List<PointF> highPoints;
    public List<PointF> lowPoints;
    public List<ChartLabel> highLabels;
    public List<ChartLabel> lowLabels;
    public float maxValue;
    public float minValue;
    public int maxY = Integer.MIN_VALUE;
    public int minY = Integer.MAX_VALUE;

    public boolean isEmpty() {
        return count == 0 || highPoints == null || highPoints.isEmpty();
    }
}
