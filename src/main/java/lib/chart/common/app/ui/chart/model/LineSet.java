package lib.chart.common.app.ui.chart.model;

import android.graphics.Color;

import lib.chart.common.app.data.TooltipInfo;

/**
 * A line through one ChartPoint per label, with how it is drawn (colour, thickness, dashes,
 * smoothing, fill below it). Only the points begin..end-1 are drawn (end -1: to the last one).
 */
public class LineSet extends ChartSet {
    public int color = Color.BLACK;
    public float thickness = 4f;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public int shadowColor;
    public float[] dashIntervals;
    public float dashPhase;
    public boolean smooth;
    /** Fill below the line with fillColor, and/or with the gradientColors gradient (top to bottom). */
    public boolean fill;
    public int fillColor;
    public int[] gradientColors;
    public float[] gradientPositions;
    public int begin;
    public int end = -1;
    /** Dashed lines from each point down to the baseline. */
    public boolean verticalDashLines;
    public TooltipInfo[] tooltipInfos = new TooltipInfo[0];
    /** Negative offsets are added to the values shown as text, unless offsetIgnored. */
    public float valueOffset;
    public boolean offsetIgnored;

    public LineSet(String[] labels, float[] values) {
        for (int i = 0; i < values.length; i++) {
            addEntry(new ChartPoint(labels[i], values[i]));
        }
    }

    public int getColor() {
        return color;
    }

    public float getThickness() {
        return thickness;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public boolean isDashed() {
        return dashIntervals != null;
    }

    public float[] getDashIntervals() {
        return dashIntervals;
    }

    public float getDashPhase() {
        return dashPhase;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public boolean hasFill() {
        return fill;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean hasGradientFill() {
        return gradientColors != null;
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end < 0 ? size() : end;
    }

    public boolean hasVerticalDashLines() {
        return verticalDashLines;
    }

    public TooltipInfo[] getTooltipInfos() {
        return tooltipInfos;
    }

    public float getValueOffset() {
        return valueOffset;
    }

    public boolean isOffsetIgnored() {
        return offsetIgnored;
    }
}
