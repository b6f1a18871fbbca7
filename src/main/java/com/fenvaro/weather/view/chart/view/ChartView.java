/*
 * Draws one or more lines of values as a scrollable trend chart, with one itemWidth column per
 * point, so its measured width grows with the longest line or size. The first data set has a
 * special role: its labels are written along the bottom, its points give the tap targets and
 * marker places, and setData replaces it. Values map linearly from the setRange bounds to the area
 * between plotTop and plotBottom, which shrinks by the room for value text, a marker and bottom
 * labels. A ValueAnimator drives progress, which lifts every point from the bottom to its real
 * height. Touch shows defaultMarker at the tapped column or passes a tap on to a marker already
 * shown.
 */
package com.fenvaro.weather.view.chart.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import chartanim.ChartAnimation;
import chartdata.LineDataSet;
import chartmarker.ChartMarkerView;
import chartstyle.AxisRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A trend chart of one or more lines (addDataSet) over a y range (setRange), one column of
 * itemWidth per point, so that it grows wider than the screen and scrolls in its
 * TrendHorizontalScrollView. animateShow raises the points from the bottom and then runs the
 * animation's end action; showMarker puts a ChartMarkerView over a point.
 */
public class ChartView extends BaseTrendChartView {
    /**
     * Every set is drawn, but only data.get(0) supplies bottom labels, point rects and the values
     * shown on tap.
     */
    public final List<LineDataSet> data = new ArrayList<>();
    /**
     * Supplies grid and label colours, grid width, the min/max label style and the twoSide and
     * drawLabels switches read in onDraw.
     */
    public final AxisRenderer axis = new AxisRenderer();
    /** Writes the x labels along the bottom. */
    public boolean bottom;
    /** How values are written: 0 temperature (whole degrees), 1 wind (one decimal), else plain. */
    public int temperatureStyle;
    /** The marker a tap on a point moves there (with touchEnabled). */
    public ChartMarkerView defaultMarker;
    /**
     * When false, taps on points do nothing, though a marker already shown still takes its clicks.
     */
    public boolean touchEnabled;
    /**
     * Width of one column in pixels, set to 50 dp in the constructor.
     */
    public float itemWidth;
    /**
     * Where across the screen the current column is read while the chart scrolls: 0 at the left
     * edge, 0.5 in the middle. Shared by every chart.
     */
    public static float offsetRatio;

    /**
     * With rangeMax not above rangeMin, yOf puts every point at mid height and no axis labels are
     * drawn.
     */
    private float rangeMin;
    private float rangeMax;
    /**
     * Created lazily by getChartAnimation when animateShow has not supplied one.
     */
    private ChartAnimation animation;
    private ValueAnimator animator;
    /**
     * From 0 to 1, the fraction of each point's rise from the bottom; clearChart sets it to 0, so
     * lines added afterwards lie flat until an animation runs.
     */
    private float progress = 1f;
    private ChartMarkerView shownMarker;
    /**
     * Filled by computePoints from the first set's real values, not the animated ones.
     */
    private final List<Rect> pointRects = new ArrayList<>();
    /**
     * Written by drawMarker and read by onTouchEvent to decide whether a touch is on the marker;
     * empty when no marker is shown.
     */
    private final Rect markerBounds = new Rect();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public ChartView(Context context) {
        this(context, null);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // E.g. at density 3.0 each column is 150 px wide.
        itemWidth = 50f * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11f * density);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public List<LineDataSet> getData() {
        return data;
    }

    public void addDataSet(LineDataSet set) {
        data.add(set);
        // More points can mean more columns, and onMeasure sizes the width from the column count,
        // so a new layout pass is needed.
        requestLayout();
        invalidate();
    }

    /** Replaces the values of the first line, keeping its labels and style. */
    public void setData(float[] values) {
        // With no line yet, a new set is made from the values alone, without labels.
        if (data.isEmpty()) {
            data.add(new LineDataSet(null, values));
        } else {
            LineDataSet old = data.get(0);
            // The wind angles stay with the labels when the old set had them; each style field is
            // copied by hand onto the new set.
            LineDataSet set = old.angles != null
                    ? new LineDataSet(old.labels, values, old.angles) : new LineDataSet(old.labels, values);
            set.lineColor = old.lineColor;
            set.pointColor = old.pointColor;
            set.filled = old.filled;
            set.fillColors = old.fillColors;
            set.lineWidth = old.lineWidth;
            set.showPoints = old.showPoints;
            set.showValues = old.showValues;
            set.smooth = old.smooth;
            data.set(0, set);
        }
        requestLayout();
        invalidate();
    }

    /** Removes the lines and the marker and stops the animation. */
    public void clearChart() {
        // Cancelling sets the running listener's cancelled flag, so its end action does not run
        // after the chart was cleared.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        data.clear();
        pointRects.clear();
        shownMarker = null;
        progress = 0f;
        invalidate();
    }

    public void setRange(int min, int max) {
        rangeMin = min;
        rangeMax = max;
        invalidate();
    }

    public float getMaxY() {
        return rangeMax;
    }

    public float getMinY() {
        return rangeMin;
    }

    @Override
    public void setSize(int size) {
        super.setSize(size);
        // size is one input to getColumnCount and so to the measured width.
        requestLayout();
    }

    /**
     * The widest of size and every set's length, e.g. size 24 with sets of 12 and 30 points gives
     * 30 columns.
     */
    private int getColumnCount() {
        int count = size;
        for (LineDataSet set : data) {
            count = Math.max(count, set.size());
        }
        return count;
    }

    /** The column under offsetRatio of the screen's width at the current scroll, or -1 without columns. */
    @Override
    public int getCurrentItemIndex() {
        int count = getColumnCount();
        if (count <= 0) {
            return -1;
        }
        // E.g. scrollOffset 300, offsetRatio 0.5, a 1080 px screen, no padding: x is 840; at
        // itemWidth 150 that is column 5, then clamped to 0..count-1.
        float x = scrollOffset + offsetRatio * getResources().getDisplayMetrics().widthPixels - getPaddingLeft();
        return Math.max(0, Math.min(count - 1, (int) (x / itemWidth)));
    }

    @Override
    public int getViewWidth() {
        // The measured width holds the full scrollable width as soon as measuring is done, before
        // layout gives the view its size.
        return getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desired = Math.round(getColumnCount() * itemWidth) + getPaddingLeft() + getPaddingRight();
        int width;
        // Only an exact spec fixes the width; under AT_MOST the larger of the desired width and
        // the bound is taken, so the chart can outgrow its parent and scroll, and UNSPECIFIED
        // takes the desired width.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = Math.max(desired, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? 0 : MeasureSpec.getSize(widthMeasureSpec));
        }
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** The animation of the last animateShow, or a plain one. */
    public ChartAnimation getChartAnimation() {
        if (animation == null) {
            animation = new ChartAnimation();
        }
        return animation;
    }

    /** Shows the lines with animation, then runs its end action. */
    public void animateShow(ChartAnimation animation) {
        // Kept so that later startAnimation calls replay the same timing and end action.
        this.animation = animation;
        startAnimation();
    }

    /** Plays the current animation again. */
    public void startAnimation() {
        final ChartAnimation anim = getChartAnimation();
        // A running animation is cancelled; its own listener then skips its end action.
        if (animator != null) {
            animator.cancel();
        }
        // Reset before the start delay, so during the delay the lines lie flat at the bottom.
        progress = 0f;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(anim.duration);
        // A negative delay is treated as none.
        animator.setStartDelay(Math.max(0, anim.delay));
        if (anim.interpolator != null) {
            animator.setInterpolator(anim.interpolator);
        }
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // One flag per run, so cancelling an old run never silences a newer one.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator a) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator a) {
                // Animator calls onAnimationEnd after a cancel too; the flag keeps a cancelled run
                // from setting full progress or running the end action.
                if (cancelled) {
                    return;
                }
                progress = 1f;
                // Point rects are refreshed once the lines reach their real heights.
                computePoints();
                invalidate();
                if (anim.endAction != null) {
                    anim.endAction.run();
                }
            }
        });
        animator.start();
    }

    /** The places of the first line's points (small squares around them), laid out now. */
    public List<Rect> getPointRects() {
        // Recomputed on each call, so the rects match the current height and marker room.
        computePoints();
        return pointRects;
    }

    /** Puts marker over the point it was last given, hiding the one shown before. */
    public void showMarker(ChartMarkerView marker) {
        // A different marker is hidden first; passing null therefore hides the shown one and
        // leaves none.
        if (shownMarker != null && shownMarker != marker) {
            hideMarker();
        }
        shownMarker = marker;
        if (marker == null) {
            return;
        }
        marker.host = this;
        // The show animation starts from zero alpha and scale unless it is already running; a
        // marker without one keeps its current alpha and scale.
        if (marker.showAnimator != null && !marker.showAnimator.isRunning()) {
            marker.setAlpha(0f);
            marker.setScaleX(0f);
            marker.setScaleY(0f);
            marker.showAnimator.start();
        }
        invalidate();
    }

    public void hideMarker() {
        ChartMarkerView marker = shownMarker;
        // shownMarker is cleared before the hide animation starts, so drawMarker stops drawing it
        // at the next frame.
        shownMarker = null;
        if (marker != null && marker.hideAnimator != null) {
            marker.hideAnimator.start();
        }
        invalidate();
    }

    private float plotTop() {
        // Room for the value text above points, 1.5 text heights, plus the marker's fixedHeight or
        // 25 dp; e.g. at density 2 that is 33 px plus 50 px under the top padding.
        float top = getPaddingTop() + textPaint.getTextSize() * 1.5f;
        ChartMarkerView marker = shownMarker != null ? shownMarker : defaultMarker;
        if (marker != null) {
            top += marker.fixedHeight > 0 ? marker.fixedHeight : 25f * density;
        }
        return top;
    }

    private float plotBottom() {
        // Two text heights when bottom labels are written, otherwise a 6 dp margin.
        float labels = bottom ? textPaint.getTextSize() * 2f : 6f * density;
        return getHeight() - getPaddingBottom() - labels;
    }

    private float xOf(int index) {
        // The column's centre, e.g. index 2 at itemWidth 100 is 250 px right of the left padding.
        return getPaddingLeft() + itemWidth * (index + 0.5f);
    }

    private float yOf(float value, float top, float bottomY) {
        float min = getMinY();
        float max = getMaxY();
        if (max <= min) {
            return (top + bottomY) / 2f;
        }
        // Linear and unclamped: with range 0..30, top 100 and bottom 400, value 15 lands at 250,
        // and values outside the range land outside the plot.
        float fraction = (value - min) / (max - min);
        return bottomY - (bottomY - top) * fraction;
    }

    private void computePoints() {
        pointRects.clear();
        if (data.isEmpty()) {
            return;
        }
        LineDataSet set = data.get(0);
        float top = plotTop();
        float bottomY = plotBottom();
        // Each point's rect is a square reaching 4 dp on every side of it.
        int r = Math.round(4f * density);
        for (int i = 0; i < set.size(); i++) {
            int x = Math.round(xOf(i));
            int y = Math.round(yOf(set.getValue(i), top, bottomY));
            pointRects.add(new Rect(x - r, y - r, x + r, y + r));
        }
    }

    /** A value as this chart writes it. */
    public String formatValue(LineDataSet set, int index) {
        float value = set.getShownValue(index);
        if (temperatureStyle == 0) {
            // Temperatures are truncated toward zero, so 23.7 shows as 23° and -0.5 as 0°.
            return (int) value + "\u00B0";
        }
        if (temperatureStyle == 1) {
            // Locale.US keeps the decimal point a dot whatever the device language.
            return String.format(Locale.US, "%.1f", value);
        }
        // Whole values lose the decimals, e.g. 5.0 gives "5" and 5.4 gives "5.4".
        return value == (int) value ? String.valueOf((int) value) : String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // plotBottom depends on the height, so point rects go stale when the size changes.
        computePoints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = plotTop();
        float bottomY = plotBottom();
        int columns = getColumnCount();
        drawGrid(canvas, top, bottomY, columns);
        for (LineDataSet set : data) {
            drawSet(canvas, set, top, bottomY);
        }
        if (bottom && !data.isEmpty()) {
            LineDataSet set = data.get(0);
            textPaint.setColor(axis.labelColor);
            // Bottom labels sit on a baseline 0.6 text heights above the bottom padding, centred
            // under each column.
            float y = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 0.6f;
            for (int i = 0; i < set.size(); i++) {
                canvas.drawText(set.getLabel(i), xOf(i), y, textPaint);
            }
        }
        // Max and min are written at the plot's top and bottom edges, truncated to whole numbers;
        // the alignment is set back to centre for all other text.
        if (axis.lineType != AxisRenderer.LineType.NONE && getMaxY() > getMinY()) {
            textPaint.setColor(axis.labelColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float x = axis.lineType == AxisRenderer.LineType.INSIDE ? getPaddingLeft() + 2f * density : getPaddingLeft();
            canvas.drawText(String.valueOf((int) getMaxY()), x, top, textPaint);
            canvas.drawText(String.valueOf((int) getMinY()), x, bottomY, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        drawMarker(canvas);
    }

    private void drawGrid(Canvas canvas, float top, float bottomY, int columns) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        gridPaint.setColor(axis.gridColor);
        gridPaint.setStrokeWidth(axis.gridWidth);
        for (int row = 0; row < 4; row++) {
            // Four lines at thirds of the plot: top, one third, two thirds and bottom.
            float y = top + (bottomY - top) * row / 3f;
            canvas.drawLine(left, y, right, y, gridPaint);
        }
        if (axis.twoSide) {
            // With twoSide set, a vertical line runs through each column's centre.
            for (int i = 0; i < columns; i++) {
                canvas.drawLine(xOf(i), top, xOf(i), bottomY, gridPaint);
            }
        }
        if (axis.drawLabels) {
            gridPaint.setColor(axis.labelColor);
            canvas.drawLine(left, bottomY, right, bottomY, gridPaint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set, float top, float bottomY) {
        int count = set.size();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = xOf(i);
            // Points rise from the bottom with progress, e.g. real y 250, bottom 400 and progress
            // 0.5 give 325.
            ys[i] = bottomY + (yOf(set.getValue(i), top, bottomY) - bottomY) * progress;
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < count; i++) {
            if (set.smooth) {
                float midX = (xs[i - 1] + xs[i]) / 2f;
                // Both control points sit at the midpoint's x, so the curve leaves and enters each
                // point level.
                path.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        if (set.filled) {
            // The fill copies the line's path and closes it down along the bottom of the plot.
            Path fill = new Path(path);
            fill.lineTo(xs[count - 1], bottomY);
            fill.lineTo(xs[0], bottomY);
            fill.close();
            int[] colors = set.fillColors;
            // Two or more colours make a top-to-bottom gradient; a single colour fills flat; none
            // masks the line colour's alpha with 0x33, so an opaque line gives a faint fill.
            if (colors != null && colors.length >= 2) {
                fillPaint.setShader(new LinearGradient(0, top, 0, bottomY, colors, null, Shader.TileMode.CLAMP));
            } else {
                fillPaint.setShader(null);
                fillPaint.setColor(colors != null && colors.length == 1 ? colors[0] : set.lineColor & 0x33FFFFFF);
            }
            canvas.drawPath(fill, fillPaint);
        }
        linePaint.setColor(set.lineColor);
        linePaint.setStrokeWidth(set.lineWidth);
        canvas.drawPath(path, linePaint);
        float radius = 3f * density;
        for (int i = 0; i < count; i++) {
            if (set.showPoints) {
                pointPaint.setColor(set.getPointColor(i));
                canvas.drawCircle(xs[i], ys[i], radius, pointPaint);
            }
            if (set.showValues) {
                textPaint.setColor(axis.labelColor);
                // Value text sits two point radii above the point.
                canvas.drawText(formatValue(set, i), xs[i], ys[i] - radius * 2f, textPaint);
            }
            // Arrows appear only for points the angles array reaches, four radii below the point.
            if (set.angles != null && i < set.angles.length) {
                drawArrow(canvas, xs[i], ys[i] + radius * 4f, (float) set.angles[i], set.getPointColor(i));
            }
        }
    }

    private void drawArrow(Canvas canvas, float cx, float cy, float angle, int color) {
        float r = 4f * density;
        Path arrow = new Path();
        // The arrow points up before rotation, so an angle of 0 points up and 90 (degrees,
        // clockwise on screen) points right.
        arrow.moveTo(cx, cy - r);
        arrow.lineTo(cx + r * 0.7f, cy + r);
        arrow.lineTo(cx, cy + r * 0.5f);
        arrow.lineTo(cx - r * 0.7f, cy + r);
        arrow.close();
        pointPaint.setColor(color);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        canvas.drawPath(arrow, pointPaint);
        canvas.restore();
    }

    private void drawMarker(Canvas canvas) {
        ChartMarkerView marker = shownMarker;
        if (marker == null) {
            markerBounds.setEmpty();
            return;
        }
        marker.layoutForDrawing();
        int left = marker.getDrawLeft();
        int top = marker.getDrawTop();
        // The bounds are recorded before the visibility check, so touch tests use them even while
        // the marker is faded or scaled to zero.
        markerBounds.set(left, top, left + marker.getMeasuredWidth(), top + marker.getMeasuredHeight());
        float alpha = marker.getAlpha();
        if (alpha <= 0f || marker.getScaleX() == 0f || marker.getScaleY() == 0f) {
            return;
        }
        // The layer applies the marker's alpha to all its drawing; restoreToCount also undoes the
        // translate and scale below.
        int save = canvas.saveLayerAlpha(markerBounds.left, markerBounds.top, markerBounds.right, markerBounds.bottom,
                Math.round(255 * Math.min(1f, alpha)));
        canvas.translate(left, top);
        // Scaling after the translate keeps the marker's pivot in its own coordinates.
        canvas.scale(marker.getScaleX(), marker.getScaleY(), marker.getPivotX(), marker.getPivotY());
        marker.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean onMarker = shownMarker != null && markerBounds.contains(x, y);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the matching up event.
                return onMarker || (touchEnabled && !data.isEmpty()) || super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (onMarker) {
                    shownMarker.performClick();
                    return true;
                }
                if (touchEnabled && !data.isEmpty() && defaultMarker != null) {
                    List<Rect> rects = getPointRects();
                    // Maps x back to a column, e.g. 290 px past the padding at itemWidth 100 gives
                    // round(2.4), column 2.
                    int index = Math.round((x - getPaddingLeft()) / itemWidth - 0.5f);
                    if (index >= 0 && index < rects.size()) {
                        defaultMarker.updateText(rects.get(index), formatValue(data.get(0), index));
                        showMarker(defaultMarker);
                    }
                    // The tap is consumed even when it falls outside every point.
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                // Moves and cancels are consumed while on a marker or with touch enabled.
                return onMarker || touchEnabled || super.onTouchEvent(event);
        }
    }
}
