/*
 * Each cell of a row draws the full shared curve path, shifted sideways so that its own point,
 * points[position], lands at the cell's horizontal centre; the view's bounds cut off the rest, so
 * neighbouring cells together show one continuous line. It then marks that point with a dot and
 * writes itemData above it. Only x is shifted, so the points and the path must give y in this
 * view's coordinates.
 */
package com.fenvaro.air.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import density.DensityUtils;

/**
 * One forecast day's cell of the AQI curve that the whole row of days shares: the cell at position
 * draws the shared line path moved so that its own point sits in the middle of the cell, marks
 * that point and writes the day's value (itemData) above it.
 */
public class SingleCurveView extends View {
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The margin the points were laid out with. */
    public int gap;
    public int position;
    public int itemData;
    public List points = new ArrayList();
    public Path linePath;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SingleCurveView(Context context) {
        this(context, null);
    }

    public SingleCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtils.dpToPx(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dpToPx(12));
        setLineColor(Color.WHITE);
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setItemData(int value) {
        this.itemData = value;
        invalidate();
    }

    public void setPoints(List points) {
        // A null list becomes empty, so onDraw then returns before drawing anything.
        this.points = points == null ? new ArrayList() : points;
        invalidate();
    }

    public void setLinePath(Path path) {
        this.linePath = path;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        dotPaint.setColor(color);
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Accepts PointF or Point entries; anything else yields null, and the cell draws nothing.
     */
    private static PointF toPointF(Object point) {
        if (point instanceof PointF) {
            return (PointF) point;
        }
        if (point instanceof Point) {
            return new PointF(((Point) point).x, ((Point) point).y);
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points == null || position < 0 || position >= points.size()) {
            return;
        }
        PointF point = toPointF(points.get(position));
        if (point == null) {
            return;
        }
        canvas.save();
        // For example, width 100 and point.x 350 shift by 50 − 350 = −300, drawing the point at x
        // 50. The save and restore around this keep the shift from reaching later drawing.
        canvas.translate(getWidth() / 2f - point.x, 0f);
        if (linePath != null) {
            canvas.drawPath(linePath, linePaint);
        }
        canvas.drawCircle(point.x, point.y, DensityUtils.dpToPx(3), dotPaint);
        // The baseline sits 0.8 text sizes above the dot's centre, which places the label above
        // the 3 dp dot.
        canvas.drawText(String.valueOf(itemData), point.x, point.y - textPaint.getTextSize() * 0.8f, textPaint);
        canvas.restore();
    }
}
