package com.fenvaro.app.base.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import lib.chart.common.app.data.TooltipInfo;
import lib.chart.common.app.ui.chart.model.ChartSet;

import java.util.ArrayList;

/**
 * Base of the line and bar charts in this package. On each draw it lays the sets out in the
 * inner chart area (the view less its padding): entry i of every set at the i-th of evenly spaced
 * positions along the label axis, and its value between the lowest and highest value of all sets
 * along the value axis (VERTICAL: labels along x, values up; HORIZONTAL: the other way round).
 * Then it lets the subclass define the touch regions (defineRegions), measure (onPreDrawChart)
 * and draw (onDrawChart).
 */
public abstract class ChartView extends View {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /** A view over the chart that a subclass moves along it and fills for the current point. */
    public abstract static class Tooltip extends FrameLayout {
        public Tooltip(Context context) {
            super(context);
        }

        public abstract void prepare(String label, String value, TooltipInfo info);
    }

    protected final ArrayList<ChartSet> data = new ArrayList<>();
    protected Tooltip mTooltip;
    /** Bars stand on the zero line, so bar charts keep 0 inside the value range. */
    protected boolean rangeFromZero;
    private Orientation orientation = Orientation.VERTICAL;
    private boolean mandatoryBorderSpacing;
    private float borderSpacing;
    private float innerLeft;
    private float innerTop;
    private float innerRight;
    private float innerBottom;
    private float minValue;
    private float maxValue;
    private final ArrayList<ArrayList<Region>> regions = new ArrayList<>();

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void addData(ChartSet set) {
        data.add(set);
        invalidate();
    }

    public ArrayList<ChartSet> getData() {
        return data;
    }

    /** The tooltip view (laid out over the chart by the screen) that the subclass moves and fills. */
    public void setTooltip(Tooltip tooltip) {
        mTooltip = tooltip;
    }

    /** Leaves half a slot free at both ends of the label axis, so bars at the ends are not cut. */
    public void setMandatoryBorderSpacing() {
        mandatoryBorderSpacing = true;
    }

    public float getBorderSpacing() {
        return borderSpacing;
    }

    public float getInnerChartLeft() {
        return innerLeft;
    }

    public float getInnerChartTop() {
        return innerTop;
    }

    public float getInnerChartRight() {
        return innerRight;
    }

    public float getInnerChartBottom() {
        return innerBottom;
    }

    /** Where value 0 lies on the value axis (y, or x when HORIZONTAL), kept inside the chart area. */
    public float getZeroPosition() {
        float position = valuePosition(0f);
        return orientation == Orientation.VERTICAL
                ? Math.max(innerTop, Math.min(innerBottom, position))
                : Math.max(innerLeft, Math.min(innerRight, position));
    }

    /** Sets the paint's alpha (0..1 of 255) and a shadow no more opaque than that alpha. */
    protected void applyShadow(Paint paint, float alpha, float dx, float dy, float radius, int color) {
        int a = (int) (alpha * 255);
        paint.setAlpha(a);
        paint.setShadowLayer(radius, dx, dy,
                Color.argb(Math.min(a, Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty() || data.get(0).size() == 0) {
            return;
        }
        layoutEntries();
        regions.clear();
        for (ChartSet set : data) {
            ArrayList<Region> setRegions = new ArrayList<>();
            for (int i = 0; i < set.size(); i++) {
                setRegions.add(new Region());
            }
            regions.add(setRegions);
        }
        defineRegions(regions, data);
        onPreDrawChart(data);
        onDrawChart(canvas, data);
    }

    private void layoutEntries() {
        innerLeft = getPaddingLeft();
        innerTop = getPaddingTop();
        innerRight = getWidth() - getPaddingRight();
        innerBottom = getHeight() - getPaddingBottom();
        minValue = rangeFromZero ? 0f : Float.MAX_VALUE;
        maxValue = rangeFromZero ? 0f : -Float.MAX_VALUE;
        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                minValue = Math.min(minValue, set.getValue(i));
                maxValue = Math.max(maxValue, set.getValue(i));
            }
        }
        if (maxValue <= minValue) {
            maxValue = minValue + 1f;
        }
        boolean vertical = orientation == Orientation.VERTICAL;
        float start = vertical ? innerLeft : innerTop;
        float length = vertical ? innerRight - innerLeft : innerBottom - innerTop;
        int count = data.get(0).size();
        borderSpacing = mandatoryBorderSpacing ? length / (2f * Math.max(count, 2)) : 0f;
        float step = count > 1 ? (length - 2 * borderSpacing) / (count - 1) : 0f;
        for (ChartSet set : data) {
            for (int i = 0; i < set.size(); i++) {
                float label = count > 1 ? start + borderSpacing + i * step : start + length / 2;
                float value = valuePosition(set.getValue(i));
                set.getEntry(i).setCoordinates(vertical ? label : value, vertical ? value : label);
            }
        }
    }

    private float valuePosition(float value) {
        float fraction = (value - minValue) / (maxValue - minValue);
        return orientation == Orientation.VERTICAL
                ? innerBottom - fraction * (innerBottom - innerTop)
                : innerLeft + fraction * (innerRight - innerLeft);
    }

    /** Sets regions.get(set).get(entry) to where a touch selects that entry. */
    protected void defineRegions(ArrayList<ArrayList<Region>> regions, ArrayList<ChartSet> data) {
    }

    /** Measures what onDrawChart needs once the entries have their positions. */
    protected void onPreDrawChart(ArrayList<ChartSet> data) {
    }

    protected abstract void onDrawChart(Canvas canvas, ArrayList<ChartSet> data);
}
