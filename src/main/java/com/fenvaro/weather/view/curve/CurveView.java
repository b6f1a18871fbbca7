/*
 * Each cell of a horizontal list draws only its own slice of two shared point series, high and
 * low: the half-segments toward its neighbours, its dot and its label. bindData hands the cell the
 * shared DisplayOptions and its index, and restarts the grow animation. onDraw shifts the row-wide
 * coordinates so the cell's point sits at the cell's horizontal centre, draws both series, and
 * reposts itself frame by frame until the slice is complete. selectedPosition dims the lines of
 * the other cells and enlarges the selected dot.
 */
package com.fenvaro.weather.view.curve;

import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import chart.ChartLabel;
import chart.DisplayOptions;

/**
 * One cell's part of a forecast curve shared by a horizontal list: the cell at position i draws the
 * line from half-way to point i-1, through point i, to half-way to point i+1, with point i's value
 * above it. The line grows in curveSteps frames after each bind (drawProgress counts them).
 */
public class CurveView extends View {

    public DisplayOptions data;
    public int position;
    /**
     * -1 means nothing is selected, and then every cell is drawn at full opacity.
     */
    public int selectedPosition = -1;
    public int drawProgress;
    /**
     * setCurveSteps keeps this at 1 or more, so the fraction in onDraw never divides by zero.
     */
    public int curveSteps = 1;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void bindData(DisplayOptions data, int position) {
        this.data = data;
        this.position = position;
        // Starting again at 0 replays the grow animation for the new data rather than carrying
        // over progress from an earlier bind of this view.
        this.drawProgress = 0;
        invalidate();
    }

    public void setCurveSteps(int steps) {
        this.curveSteps = Math.max(1, steps);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayOptions d = this.data;
        // position is checked against highPoints here; drawSeries checks it again against each
        // series' own size.
        if (d == null || d.isEmpty() || position < 0 || position >= d.highPoints.size()) {
            return;
        }
        // The share of each half-segment drawn this frame. With curveSteps 4 the frames draw 0.25,
        // 0.5, 0.75 and then 1, which holds on every later draw.
        float fraction = Math.min(1f, (drawProgress + 1) / (float) curveSteps);
        // The points were laid out for a whole row; move point i to the middle of this cell and
        // centre the curve band vertically.
        float dx = getWidth() / 2f - d.highPoints.get(position).x;
        float band = d.maxY >= d.minY ? d.maxY + d.minY : 0;
        float dy = (getHeight() - band) / 2f;
        // save and restore keep the translation from carrying over to anything drawn on this
        // canvas afterwards.
        canvas.save();
        canvas.translate(dx, dy);
        drawSeries(canvas, d.highPoints, d.highLabels, fraction, true);
        drawSeries(canvas, d.lowPoints, d.lowLabels, fraction, false);
        canvas.restore();
        // Each frame advances one step and asks for another frame; once drawProgress + 1 reaches
        // curveSteps, no more frames are requested and the slice stays complete.
        if (drawProgress + 1 < curveSteps) {
            drawProgress++;
            postInvalidateOnAnimation();
        }
    }

    private void drawSeries(Canvas canvas, List<PointF> points, List<ChartLabel> labels, float fraction, boolean above) {
        if (points == null || position >= points.size()) {
            return;
        }
        PointF p = points.get(position);
        path.reset();
        if (position > 0) {
            PointF prev = points.get(position - 1);
            // The line starts part of the way toward the previous point. At fraction 1 it starts
            // exactly half-way, which is where the previous cell's slice ends, so neighbouring
            // cells join into one curve.
            path.moveTo(p.x + (prev.x - p.x) / 2f * fraction, p.y + (prev.y - p.y) / 2f * fraction);
            path.lineTo(p.x, p.y);
        } else {
            // The first cell has no left neighbour, so its slice starts at its own point.
            path.moveTo(p.x, p.y);
        }
        if (position + 1 < points.size()) {
            PointF next = points.get(position + 1);
            // The last cell has no right neighbour, so its slice ends at its own point.
            path.lineTo(p.x + (next.x - p.x) / 2f * fraction, p.y + (next.y - p.y) / 2f * fraction);
        }
        // The selected cell, or every cell when nothing is selected, is drawn at 255; the others
        // are drawn at 170.
        linePaint.setAlpha(position == selectedPosition || selectedPosition < 0 ? 255 : 170);
        canvas.drawPath(path, linePaint);
        // The selected dot is 4 dp in radius and the others are 3 dp.
        float r = position == selectedPosition ? 4f : 3f;
        canvas.drawCircle(p.x, p.y, r * getResources().getDisplayMetrics().density, dotPaint);
        if (labels != null && position < labels.size() && labels.get(position) != null) {
            float offset = textPaint.getTextSize();
            // High labels sit half a text size above the point and low labels 1.4 text sizes below
            // it. With 12 dp text that is 6 dp above or about 16.8 dp below.
            canvas.drawText(labels.get(position).text(), p.x, above ? p.y - offset / 2f : p.y + offset * 1.4f, textPaint);
        }
    }
}
