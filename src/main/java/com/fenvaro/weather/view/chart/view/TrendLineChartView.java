/*
 * Draws values as one polyline over what the superclass draws. Each value gets an equal-width
 * column and sits at that column's centre. Its height is scaled so that minY lands at the bottom
 * of the padded area and maxY at the top. setRange and updateValues only store their input and
 * invalidate, so the next onDraw picks up both; the line comes first, then a dot on the current
 * item.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * The trend screen's chart (see ChartView for its lines, marker and animation). Values given with
 * updateValues are drawn as one more plain line across the view's width between the y range
 * (setRange); the current column (see BaseTrendChartView) is marked with a dot.
 */
public class TrendLineChartView extends ChartView {
    public float[] values = new float[0];
    public float minY;
    public float maxY;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TrendLineChartView(Context context) {
        this(context, null);
    }

    public TrendLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.WHITE);
    }

    public void setRange(int min, int max) {
        minY = min;
        maxY = max;
        invalidate();
    }

    public void updateValues(float[] values) {
        // updateValues never stores null; an empty array takes its place, which makes onDraw draw
        // no line.
        this.values = values == null ? new float[0] : values;
        invalidate();
    }

    public float getMaxY() {
        return maxY;
    }

    public float getMinY() {
        return minY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only as many points as both the superclass's size and this array allow are drawn; for
        // example, size 24 with 10 values draws 10 points.
        int count = Math.min(size, values.length);
        // An empty range or a flat one (maxY equal to minY) would divide by zero in the y formula
        // below, so nothing is drawn.
        if (count == 0 || maxY <= minY) {
            return;
        }
        // Example: width 600 with 10 points gives columns of 60, so point 0 sits at x 30 and point
        // 9 at x 570.
        float column = (float) getWidth() / count;
        float top = getPaddingTop();
        float height = getHeight() - top - getPaddingBottom();
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = column * (i + 0.5f);
            // For a range of 0..20, value 5, top 10 and height 200, y = 10 + 200 * (1 - 0.25) =
            // 160. Values outside the range are not clamped and fall outside the band.
            float y = top + height * (1f - (values[i] - minY) / (maxY - minY));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
        int current = getCurrentItemIndex();
        // A negative or too-large current index leaves only the line.
        if (current >= 0 && current < count) {
            float x = column * (current + 0.5f);
            float y = top + height * (1f - (values[current] - minY) / (maxY - minY));
            // The dot's radius is twice the stroke width, which is 6 dp.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 2f, dotPaint);
        }
    }
}
