package chartdata;

import android.graphics.Color;

/**
 * One line of a trend chart: a value and an x label per column, drawn by ChartView.
 */
public class LineDataSet {
    public final String[] labels;
    public final float[] values;
    /** Per point direction in degrees (wind), or null. */
    public final double[] angles;
    /** Per point dot colours, or null to use pointColor. */
    public final int[] pointColors;
    /**
     * Added back to a value when it is shown: the temperature chart stores its values shifted so
     * that the lowest sits at 0, and this is that lowest value.
     */
    public final float valueOffset;

    public int lineColor = Color.WHITE;
    public int pointColor = Color.WHITE;
    public boolean filled;
    public int[] fillColors;
    public float lineWidth = 3f;
    public boolean showPoints;
    public boolean showValues;
    /** Draws the line as a smooth curve through the points instead of straight segments. */
    public boolean smooth;

    public LineDataSet(String[] labels, float[] values) {
        this(labels, values, null, null, 0f);
    }

    /** A line whose points carry a direction (e.g. where the wind comes from). */
    public LineDataSet(String[] labels, float[] values, double[] angles) {
        this(labels, values, angles, null, 0f);
    }

    /**
     * A temperature line: values shifted up by -min when min is below zero and some value is
     * above it (noPositive false), coloured point by point.
     */
    public LineDataSet(String[] labels, double[] values, double min, int[] pointColors, boolean noPositive) {
        this(labels, toFloats(values), null, pointColors, min < 0 && !noPositive ? (float) min : 0f);
    }

    private LineDataSet(String[] labels, float[] values, double[] angles, int[] pointColors, float valueOffset) {
        this.labels = labels;
        this.values = values == null ? new float[0] : values;
        this.angles = angles;
        this.pointColors = pointColors;
        this.valueOffset = valueOffset;
    }

    private static float[] toFloats(double[] values) {
        float[] result = new float[values == null ? 0 : values.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = (float) values[i];
        }
        return result;
    }

    public void setPointColor(int color) {
        this.pointColor = color;
    }

    public void enableFill() {
        this.filled = true;
    }

    /** The fill gradient, from the line (first colour) down to the bottom (last colour). */
    public void setFillColors(int[] colors) {
        this.fillColors = colors;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public int size() {
        return values.length;
    }

    public String getLabel(int index) {
        return labels != null && index < labels.length && labels[index] != null ? labels[index] : "";
    }

    /** The value as plotted. */
    public float getValue(int index) {
        return values[index];
    }

    /** The value as shown to the user. */
    public float getShownValue(int index) {
        return values[index] + valueOffset;
    }

    public int getPointColor(int index) {
        return pointColors != null && index < pointColors.length ? pointColors[index] : pointColor;
    }
}
