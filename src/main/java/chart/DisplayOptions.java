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

    /**
     * Fills one curve from the given temperatures: cell i is itemWidth wide, and the values span
     * the cell height (highest on top). An empty list leaves the options empty.
     */
    public void setSize(List<Integer> values, int itemWidth, int itemHeight) {
        count = values.size();
        if (count == 0) {
            return;
        }
        highPoints = new ArrayList<>();
        highLabels = new ArrayList<>();
        maxValue = -Float.MAX_VALUE;
        minValue = Float.MAX_VALUE;
        for (int v : values) {
            maxValue = Math.max(maxValue, v);
            minValue = Math.min(minValue, v);
        }
        float range = maxValue - minValue;
        if (range == 0f) {
            range = 1f;
        }
        float padding = itemHeight / 4f;
        float band = itemHeight - 2 * padding;
        boolean rtl = android.text.TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == 1;
        for (int i = 0; i < count; i++) {
            int v = values.get(i);
            float x = rtl ? -i * itemWidth + itemWidth / 2f : i * itemWidth + itemWidth / 2f;
            PointF point = new PointF(x, padding + (maxValue - v) / range * band);
            highPoints.add(point);
            ChartLabel label = new ChartLabel();
            label.point = point;
            label.value = v;
            label.unit = "\u00B0";
            highLabels.add(label);
            minY = Math.min(minY, (int) point.y);
            maxY = Math.max(maxY, (int) point.y);
        }
    }

    public boolean isEmpty() {
        return count == 0 || highPoints == null || highPoints.isEmpty();
    }
}
