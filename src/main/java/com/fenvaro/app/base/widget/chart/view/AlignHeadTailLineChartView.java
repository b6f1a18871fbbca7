/*
 * Draws a horizontally laid-out line chart in which every item gets a fixed column width, and the
 * measured width is that width times an item count. onDrawChart strokes each visible set as a
 * straight or smoothed path with an optional filled area. It then extends the first set's line
 * leftwards to x = 0 and past its last point, and draws value labels, a vertical guide line and
 * the points. setScrollOffset stores the scroll position and invalidates; the next draw maps that
 * position onto the tooltip's translation and picks the highlighted item from where the tooltip
 * sits. Paints live in a PaintHolder that is filled on attach, so drawing relies on the view being
 * attached.
 */
package com.fenvaro.app.base.widget.chart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;

import lib.chart.common.app.Dimens;
import lib.chart.common.app.ViewStyleables;
import lib.chart.common.app.data.TooltipInfo;
import util.ListUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.chart.common.app.ui.chart.model.ChartEntry;
import lib.chart.common.app.ui.chart.model.ChartPoint;
import lib.chart.common.app.ui.chart.model.ChartSet;
import lib.chart.common.app.ui.chart.model.LineSet;
import weather.common.util.DensityUtil;

import java.util.ArrayList;

public class AlignHeadTailLineChartView extends ChartView {
    private static final String TAG = "AlignHeadTailLineChartView";
    private final PaintHolder mStyle;
    /**
     * Weight given to neighbouring points when building the cubic control points in
     * createSmoothLinePath; larger values make the curve bulge more.
     */
    private static final float SMOOTH_FACTOR = 0.26f;
    /**
     * Per instance. It holds the raw height spec from this view's latest onMeasure.
     */
    private int heightMeasureSpec = 100;
    /**
     * Width of one item column in pixels. It drives the measured width, the tooltip scroll range
     * and the column walk in getScrollingToolTipY.
     */
    private static final int ITEM_WIDTH = (int) DensityUtil.dp2px(60f);
    /**
     * Starts at the opposite extremes so the first entry compared in drawValues always replaces
     * it.
     */
    private float maxY = -Integer.MAX_VALUE;
    private float minY = Integer.MAX_VALUE;
    /**
     * Column count. It is used for the measured width, as the fallback for getItemSize and
     * getViewWidth, and as the index of the tail's anchor point.
     */
    private int ITEM_SIZE = 10;
    /**
     * Largest scroll offset reported by the caller. While it is zero, onDrawChart leaves the
     * tooltip untouched, which also keeps getScrollingX from dividing by zero.
     */
    private float maxScrollOffset = 0f;
    /**
     * Latest scroll offset, never negative because setScrollOffset clamps it.
     */
    private float scrollOffset = 0f;
    private int currentItemIndex = 0;
    /**
     * Tooltip x from the previous draw. Starting at -1 differs from any computed translation at
     * offset 0, so the first draw with a tooltip always positions it.
     */
    private float lastTranslateX = -1;
    /**
     * Passed to drawValues as its isChinese flag; value labels are drawn only when this is true.
     */
    private boolean withValue = false;
    private boolean drawYLine = true;
    /**
     * Shared by drawHead and drawTail, and reset before each use, so no path is allocated per
     * frame. mPaintHead is shared the same way, so the tail inherits whatever shader the head set.
     */
    private final Path mPathHead = new Path();
    private final Paint mPaintHead = new Paint();

    /**
     * Uses vertical orientation and default paints; the clickable radius comes from a dimension
     * resource.
     */
    public AlignHeadTailLineChartView(Context context) {
        super(context);
        this.setOrientation(Orientation.VERTICAL);

        mStyle = new PaintHolder();

        mClickableRadius = context.getResources().getDimension(Dimens.dot_region_radius);
    }

    /**
     * Instantiates a new chart view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AlignHeadTailLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(Orientation.VERTICAL);

        // The TypedArray is recycled right after PaintHolder is built, so nothing may read it
        // later.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ViewStyleables.ChartAttrs, 0, 0);
        mStyle = new PaintHolder(attributes);
        attributes.recycle();

        mClickableRadius = context.getResources().getDimension(Dimens.dot_region_radius);
    }

    public AlignHeadTailLineChartView setDrawYLine(boolean drawYLine) {
        this.drawYLine = drawYLine;
        return this;
    }

    /**
     * Entry count of the first data set, or ITEM_SIZE when there is no data.
     */
    public int getItemSize() {
        if (getData() != null && getData().size() > 0) {
            return getData().get(0).size();
        }

        return ITEM_SIZE;
    }

    public void setSize(int size) {
        this.ITEM_SIZE = size;
    }

    /**
     * Pixel width needed for the data, e.g. 7 entries give 7 × ITEM_WIDTH. It falls back to
     * ITEM_SIZE columns when there is no data.
     */
    public float getViewWidth() {
        if (getData() != null && getData().size() > 0) {
            return getData().get(0).size() * ITEM_WIDTH;
        }

        return ITEM_WIDTH * ITEM_SIZE;
    }

    public AlignHeadTailLineChartView setWithValue(boolean withValue) {
        this.withValue = withValue;
        return this;
    }

    /**
     * Difference between ITEM_SIZE and the first set's entry count. For example, ITEM_SIZE 10 with
     * 8 entries gives 2, and a set longer than ITEM_SIZE gives a negative value. It returns 1 when
     * there is no data.
     */
    public int getDvalueItemSize() {
        if (getData() != null && getData().size() > 0) {
            return ITEM_SIZE - getData().get(0).size();
        }

        return 1;
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public float getMaxY() {
        return maxY;
    }

    public float getMinY() {
        return minY;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PaintHolder.init(mStyle);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PaintHolder.release(mStyle);
    }

    /**
     * Formats an entry for labels and the tooltip.
     */
    private String getEntryValue(LineSet set, int index) {
        double value = set.getValue(index);
        // Only a negative offset that the set does not ignore is applied. For example, value 5
        // with offset -3 is shown as 2, while a positive offset leaves 5.
        if (set.getValueOffset() < 0 && !set.isOffsetIgnored()) {
            value += set.getValueOffset();
        }

        return WeatherFormatter.format(value);
    }

    /**
     * Re-applies the width from ITEM_SIZE, e.g. after setSize, without waiting for a new measure
     * pass.
     */
    public void resetViewSize() {
        setMeasuredDimension(ITEM_WIDTH * ITEM_SIZE, heightMeasureSpec);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored per instance, so resetViewSize reuses the spec from this view's latest
        // onMeasure.
        this.heightMeasureSpec = heightMeasureSpec;
        setMeasuredDimension(ITEM_WIDTH * ITEM_SIZE, heightMeasureSpec);
    }

    @Override
    public void onDrawChart(Canvas canvas, ArrayList<ChartSet> dataSets) {
        // The first entry of the first set anchors the vertical guide line. An empty set list or
        // an empty first set fails here, so at least one entry is required.
        float startDrawX = dataSets.get(0).getEntry(0).getX();
        float startDrawY = dataSets.get(0).getEntry(0).getY();

        // Baseline 16.5dp above the view's bottom. The head, the tail, the guide line and the
        // vertical dash lines all end at this same y.
        float endDrawY = getHeight() - DensityUtil.dp2px(16.5f);
        for (int i = 0; i < dataSets.size(); i++) {
            LineSet set = (LineSet) dataSets.get(i);

            if (set.isVisible()) {
                // draw line depending on selected style
                PaintHolder.getLinePaint(mStyle).setColor(set.getColor());
                PaintHolder.getLinePaint(mStyle).setStrokeWidth(set.getThickness());

                applyShadow(PaintHolder.getLinePaint(mStyle), set.getAlpha(), set.getShadowDx(), set.getShadowDy(), set.getShadowRadius(), set.getShadowColor());

                // dashed or solid line
                if (set.isDashed()) {
                    PaintHolder.getLinePaint(mStyle).setPathEffect(new DashPathEffect(set.getDashIntervals(), set.getDashPhase()));
                } else {
                    PaintHolder.getLinePaint(mStyle).setPathEffect(null);
                }

                Path linePath;
                if (!set.isSmooth()) {
                    linePath = createLinePath(set);
                } else {
                    linePath = createSmoothLinePath(set);
                }

                // draw background
                if (!set.hasFill() && !set.hasGradientFill()) {
                } else {
                    // The fill path is built on a copy because createBackgroundPath appends
                    // closing edges. Stroking the original afterwards therefore outlines only the
                    // data line. The area is drawn first so the line sits on top.
                    canvas.drawPath(createBackgroundPath(new Path(linePath), set), PaintHolder.getAreaPaint(mStyle));
                }

                // applyShadow was given the set's alpha, but the line itself is always stroked
                // fully opaque.
                PaintHolder.getLinePaint(mStyle).setAlpha(255);
                canvas.drawPath(linePath, PaintHolder.getLinePaint(mStyle));

                // extend the chart beyond the first and last points
                drawHead(canvas, set);

                // The head and tail are drawn for every visible set but always from the first
                // set's entries, not from the set being drawn.
                drawTail(canvas, set);
                if (set.hasVerticalDashLines()) {
                    drawVerticalDashLine(canvas, set);
                }
                // Also recomputes maxY and minY from this set, so after the loop they reflect the
                // last visible set.
                drawValues(canvas, set, withValue);

                // The guide line from the first point down to the baseline is shown only while the
                // scroll offset is still left of that point's x.
                if (!(scrollOffset >= startDrawX)) {
                    if (drawYLine) {
                        canvas.drawLine(startDrawX, startDrawY, startDrawX, endDrawY, PaintHolder.getLinePaint(mStyle));
                    }
                }

                // A null tooltip or a zero maxScrollOffset skips the tooltip update entirely.
                if (mTooltip == null || maxScrollOffset == 0) {
                } else {
                    float xTranslate = getScrollingX();
                    String string = ": " + xTranslate + "__" + scrollOffset + "__" + currentItemIndex + "_____" + lastTranslateX;
                    // The tooltip is updated only when its x changed since the last update. Within
                    // one draw, only the first visible set can therefore refresh it.
                    if (xTranslate != lastTranslateX) {
                        mTooltip.setTranslationX(xTranslate);

                        // Reads the tooltip's hit rectangle after the new translation is set, so
                        // the index follows where the tooltip now sits.
                        currentItemIndex = getNowScrollIndex();

                        String label = set.getLabel(currentItemIndex);
                        String value = getEntryValue(set, currentItemIndex);

                        // Content is prepared only when the set has tooltip info for this index;
                        // otherwise the tooltip keeps its previous content.
                        if (set.getTooltipInfos().length > currentItemIndex) {
                            TooltipInfo info = set.getTooltipInfos()[currentItemIndex];
                            mTooltip.prepare(
                                    label,
                                    value,
                                    info
                            );
                        }

                        // Tooltip y is expressed relative to the first entry's y. A result of 0
                        // from getScrollingToolTipY, which is also what it returns on failure,
                        // puts the tooltip back at translation 0.
                        float valueY = set.getEntry(0).getY();
                        float yTranslate = getScrollingToolTipY();
                        if (yTranslate == 0) {
                            mTooltip.setTranslationY(0);
                        } else {
                            mTooltip.setTranslationY(yTranslate - valueY);
                        }

                        String string1 = ": " + xTranslate + "____" + currentItemIndex + "_____" + yTranslate;

                        lastTranslateX = xTranslate;
                    }
                }
                // Points are drawn last so they cover the line, fill, head and labels.
                drawPoints(canvas, set, false);
            }
        }
    }

    /**
     * Joins entries begin..end-1 with straight segments. An empty range yields an empty path, and
     * a single entry yields only a moveTo.
     */
    public Path createLinePath(LineSet set) {
        Path path = new Path();

        int startIndex = set.getBegin();
        int endIndex = set.getEnd();
        for (int i = startIndex; i < endIndex; i++) {
            if (i == startIndex) {
                path.moveTo(set.getEntry(i).getX(), set.getEntry(i).getY());
            } else {
                path.lineTo(set.getEntry(i).getX(), set.getEntry(i).getY());
            }
        }
        return path;
    }

    /**
     * Extends the first set's line to the left edge. It needs at least two entries in the first
     * set, because entry 1 is read.
     */
    private void drawHead(Canvas canvas, LineSet set) {
        float minTemperature = (float) data.get(0).getValue(0);
        float maxTemperature = (float) data.get(0).getValue(1);
        String temperature = minTemperature + "___" + maxTemperature;

        float HEAD_POINT_START_X = 0f;

        float startDrawX = data.get(0).getEntry(0).getX();
        float startDrawY = data.get(0).getEntry(0).getY();
        float endDrawX = startDrawX;
        float endDrawY = data.get(0).getEntry(1).getY();
        // Either branch yields 2·y0 − y1, the reflection of entry 1's y through entry 0. For
        // example, y0 = 100 and y1 = 80 give 120, so the head continues the opposite way from the
        // first rise.
        if (maxTemperature >= minTemperature) {
            endDrawY = startDrawY - (endDrawY - startDrawY);
        } else {
            endDrawY = startDrawY - endDrawY + startDrawY;
        }

        // Screen y grows downward, so this keeps the head's left end from dropping below the
        // baseline.
        if (endDrawY > getHeight() - DensityUtil.dp2px(16.5f)) {
            endDrawY = getHeight() - DensityUtil.dp2px(16.5f);
        }

        // The shader is replaced only for gradient-filled sets; otherwise mPaintHead keeps its
        // last shader.
        if (set.hasGradientFill()) {
            mPaintHead.setShader(
                    new LinearGradient(
                            super.getInnerChartLeft(),
                            super.getInnerChartTop(),
                            super.getInnerChartLeft(),
                            super.getInnerChartBottom(),
                            set.getGradientColors(),
                            set.getGradientPositions(),
                            Shader.TileMode.MIRROR
                    )
            );
        }

        // The polygon runs from the left edge at the reflected y, down to the baseline, across to
        // the first point's x, up to the first point, and closes.
        mPaintHead.setStyle(Paint.Style.FILL);
        mPathHead.reset();
        mPathHead.moveTo(HEAD_POINT_START_X, endDrawY);
        mPathHead.lineTo(HEAD_POINT_START_X, getHeight() - DensityUtil.dp2px(16.5f));
        mPathHead.lineTo(endDrawX, getHeight() - DensityUtil.dp2px(16.5f));
        mPathHead.lineTo(endDrawX, startDrawY);
        mPathHead.lineTo(HEAD_POINT_START_X, endDrawY);
        canvas.drawPath(mPathHead, mPaintHead);

        String corold = "drawHead: " + HEAD_POINT_START_X + " " + endDrawY +" " + endDrawX + " " + startDrawY;

        // The dash paint borrows the line's colour and width, so the head edge is drawn as a
        // dashed continuation of the line.
        PaintHolder.getDashPaint(mStyle).setColor(PaintHolder.getLinePaint(mStyle).getColor());
        PaintHolder.getDashPaint(mStyle).setStrokeWidth(PaintHolder.getLinePaint(mStyle).getStrokeWidth());
        canvas.drawLine(HEAD_POINT_START_X, endDrawY, endDrawX, startDrawY, PaintHolder.getDashPaint(mStyle));


        // Restores the grey hairline style from createPaints. drawVerticalDashLine runs later in
        // the same pass with this paint and would otherwise be line-coloured. A dashed hairline is
        // then drawn along the inner chart bottom under the head.
        PaintHolder.getDashPaint(mStyle).setColor(Color.parseColor("#66BBBBBB"));
        PaintHolder.getDashPaint(mStyle).setStrokeWidth(DensityUtil.dp2px(0.55f));
        canvas.drawLine(HEAD_POINT_START_X, getInnerChartBottom(), endDrawX, getInnerChartBottom(), PaintHolder.getDashPaint(mStyle));
    }

    /**
     * Extends the line past the point at index ITEM_SIZE − 1. The early return skips this unless
     * the first set holds at least ITEM_SIZE entries; for example, ITEM_SIZE 10 with 8 entries
     * returns. ITEM_SIZE must be at least 2 because index ITEM_SIZE − 2 is read.
     */
    private void drawTail(Canvas canvas, LineSet set) {
        if ((ITEM_SIZE - 1) >= getData().get(0).size()) {
            return;
        }

        float minTemperature = (float) getData().get(0).getValue(ITEM_SIZE - 1);
        float maxTemperature = (float) getData().get(0).getValue(ITEM_SIZE - 2);
        String temperature = minTemperature + "___" + maxTemperature;

        float HEAD_POINT_START_X = 0f;
        float HEAD_POINT_START_Y = 0f;

        float startDrawX = data.get(0).getEntry(ITEM_SIZE - 1).getX();
        float startDrawY = data.get(0).getEntry(ITEM_SIZE - 1).getY();
        float endDrawX = startDrawX;
        float endDrawY = data.get(0).getEntry(ITEM_SIZE - 2).getY();

        // The tail ends 56dp to the right of the anchor point. Its y is 2·yLast − yPrev, mirrored
        // as in drawHead and clamped to the baseline below.
        HEAD_POINT_START_X = endDrawX + DensityUtil.dp2px(56f);
        if (maxTemperature >= minTemperature) {
            HEAD_POINT_START_Y = startDrawY - (endDrawY - startDrawY);
        } else {
            HEAD_POINT_START_Y = startDrawY - endDrawY + startDrawY;
        }

        if (HEAD_POINT_START_Y > getHeight() - DensityUtil.dp2px(16.5f)) {
            HEAD_POINT_START_Y = getHeight() - DensityUtil.dp2px(16.5f);
        }

        if (set.hasGradientFill()) {
            mPaintHead.setShader(
                    new LinearGradient(
                            super.getInnerChartLeft(),
                            super.getInnerChartTop(),
                            super.getInnerChartLeft(),
                            super.getInnerChartBottom(),
                            set.getGradientColors(),
                            set.getGradientPositions(),
                            Shader.TileMode.MIRROR
                    )
            );
        }

        mPaintHead.setStyle(Paint.Style.FILL);
        mPathHead.reset();
        mPathHead.moveTo(HEAD_POINT_START_X, HEAD_POINT_START_Y);
        mPathHead.lineTo(HEAD_POINT_START_X, getHeight() - DensityUtil.dp2px(16.5f));
        mPathHead.lineTo(endDrawX, getHeight() - DensityUtil.dp2px(16.5f));
        mPathHead.lineTo(endDrawX, startDrawY);
        mPathHead.lineTo(HEAD_POINT_START_X, HEAD_POINT_START_Y);
        canvas.drawPath(mPathHead, mPaintHead);
        // Unlike the head, the tail edge uses the line paint, so it follows the set's own dashed
        // or solid style and thickness.
        canvas.drawLine(HEAD_POINT_START_X, HEAD_POINT_START_Y, endDrawX, startDrawY, PaintHolder.getLinePaint(mStyle));
    }

    private void drawPoint(Canvas canvas, float x, float y) {
        ChartPoint item = (ChartPoint) getData().get(0).getEntry(0);

        PaintHolder.getPointFillPaint(mStyle).setColor(item.getColor());
        PaintHolder.getPointFillPaint(mStyle).setAlpha(255);
        applyShadow(PaintHolder.getPointFillPaint(mStyle), 255, item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());
        canvas.drawCircle(item.getX(), item.getY(), item.getRadius(), PaintHolder.getPointFillPaint(mStyle));


        PaintHolder.getPointStrokePaint(mStyle).setStrokeWidth(item.getStrokeThickness());
        PaintHolder.getPointStrokePaint(mStyle).setColor(item.getStrokeColor());
        PaintHolder.getPointStrokePaint(mStyle).setAlpha(255);
        applyShadow(PaintHolder.getPointStrokePaint(mStyle), 255, item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());
        canvas.drawCircle(x, y, DensityUtil.dp2px(4f), PaintHolder.getPointStrokePaint(mStyle));
    }

    /**
     * Builds one cubic segment per neighbouring pair. Control point 1 is p[i] + 0.26·(p[i+1] −
     * p[i−1]) and control point 2 is p[i+1] − 0.26·(p[i+2] − p[i]). For example, with x at 0, 60
     * and 120, segment 0 gets control x values 15.6 and 28.8.
     */
    public Path createSmoothLinePath(LineSet set) {
        Path path = new Path();

        int startIndex = set.getBegin();
        int endIndex = set.getEnd();

        path.moveTo(
                set.getEntry(set.getBegin()).getX(),
                set.getEntry(set.getBegin()).getY()
        );

        for (int i = startIndex; i < endIndex - 1; i++) {
            // get starting, ending and control points
            float startX = set.getEntry(i).getX();
            float startY = set.getEntry(i).getY();
            float endX = set.getEntry(i + 1).getX();
            float endY = set.getEntry(i + 1).getY();

            float diffValX1, diffValY1;
            float valPreviousX, valPreviousY;

            // difference between the next and the previous point
            valPreviousX = set.getEntry(clampIndex(set.size(), i - 1)).getX();
            valPreviousY = set.getEntry(clampIndex(set.size(), i - 1)).getY();
            diffValX1 = (endX - valPreviousX);
            diffValY1 = (endY - valPreviousY);

            float affectionX;
            float affectionY;

            // Neighbour indices are clamped against the whole set size rather than begin/end, so
            // the first and last segments reuse the end point as their missing neighbour.
            int nextNextIndex = clampIndex(set.size(), i + 2);
            float valNextNextX = set.getEntry(nextNextIndex).getX();
            float valNextNextY = set.getEntry(nextNextIndex).getY();
            float diffValX2 = (valNextNextX - startX);
            float diffValY2 = (valNextNextY - startY);
            affectionX = diffValX2 * SMOOTH_FACTOR;
            affectionY = diffValY2 * SMOOTH_FACTOR;

            // A range holding one entry runs the loop zero times and leaves only the moveTo.
            path.cubicTo(
                    startX + diffValX1 * SMOOTH_FACTOR,
                    startY + diffValY1 * SMOOTH_FACTOR,
                    endX - affectionX,
                    endY - affectionY,
                    endX,
                    endY
            );
        }

        return path;
    }

    /**
     * Mutates and returns the given path, so callers must pass a copy of any path they still need.
     */
    private Path createBackgroundPath(Path linePath, LineSet set) {
        Path fillPath = linePath;

        // if background color is set
        if (set.hasFill()) {
            PaintHolder.getAreaPaint(mStyle).setColor(set.getFillColor());
        }

        // Alpha is set after the colour because setColor replaces the alpha too. For example, a
        // set alpha of 0.5 becomes 127.
        PaintHolder.getAreaPaint(mStyle).setAlpha((int) (set.getAlpha() * 255));

        // if gradient shader is set
        if (set.hasGradientFill()) {
            PaintHolder.getAreaPaint(mStyle).setShader(new LinearGradient(
                    super.getInnerChartLeft(),
                    super.getInnerChartTop(),
                    super.getInnerChartLeft(),
                    super.getInnerChartBottom(),
                    set.getGradientColors(),
                    set.getGradientPositions(),
                    Shader.TileMode.MIRROR
            ));
        }

        // end / close path
        fillPath.lineTo(
                set.getEntry(set.getEnd() - 1).getX(),
                super.getInnerChartBottom()
        );
        // Together with the previous lineTo, this drops from the last entry to the inner chart
        // bottom and runs back under the first entry; close() then returns to the first point.
        fillPath.lineTo(
                set.getEntry(set.getBegin()).getX(),
                super.getInnerChartBottom()
        );

        fillPath.close();

        return fillPath;
    }

    /**
     * For each entry in begin..end-1, draws a vertical dashed line at the entry's x, from the
     * entry's y down to the baseline.
     */
    private void drawVerticalDashLine(Canvas canvas, final LineSet set) {
        int startIndex = set.getBegin();
        int endIndex = set.getEnd();
        float bottom = getHeight() - DensityUtil.dp2px(16.5f);
        for (int i = startIndex; i < endIndex; i++) {

            float startY = set.getEntry(i).getX();
            float startX = set.getEntry(i).getY();
            float endY = set.getEntry(i).getX();

            canvas.drawLine(startY, startX, endY, bottom, PaintHolder.getDashPaint(mStyle));
        }
    }


    public void setHorizontalScrollView(BezierHorizontalScrollView horizontalScrollView) {
    }

    @SuppressLint("LongLogTag")
    public void setScrollOffset(float scrollOffset, float maxScrollOffset) {
        // Negative offsets are clamped to 0.
        if (scrollOffset < 0) {
            scrollOffset = 0;
        }
        this.maxScrollOffset = maxScrollOffset;
        this.scrollOffset = scrollOffset;
        // Uses the tooltip's current position, before the redraw moves it, and caps the result at
        // the last item index.
        this.currentItemIndex = getNowScrollIndex();

        if (currentItemIndex >= getItemSize()) {
            currentItemIndex = getItemSize() - 1;
        }

        String string = "setScrollOffset: __ " + ITEM_WIDTH * ITEM_SIZE + "___" + getNowScrollIndex() + "___" + getScrollingX() + " ____ " + scrollOffset + "_____" + this.maxScrollOffset;
        // Triggers onDrawChart, which repositions the tooltip from the new offset.
        invalidate();
    }

    /**
     * Maps the scroll fraction onto the width minus 1.38 tooltip widths. For example, a 600px
     * width, a 100px tooltip and half scrolled give (600 − 138) × 0.5 = 231. It returns 0 without
     * a tooltip.
     */
    private float getScrollingX() {
        if (mTooltip == null) {
            return 0;
        }
        // Divides by maxScrollOffset, so callers must ensure it is non-zero.
        return (ITEM_WIDTH * ITEM_SIZE - mTooltip.getWidth() * 1.38f) * scrollOffset / maxScrollOffset;
    }

    private int findClickPointPosition(float offsetX, float offsetY) {
        if (ListUtils.isEmpty(data)) return -1;
        ArrayList<ChartEntry> points = data.get(0).getEntries();
        for (int i = 0; i < points.size(); i++) {
            final ChartEntry point = points.get(i);
            float pointX = point.getX();
            float pointXRight = pointX + DensityUtil.dp2px(50f);

            if (pointX <= offsetX && offsetX <= pointXRight) {   // 判断横坐标是否在point的可触边界内
                return i;
            }
        }
        return -1;
    }

    @SuppressLint("LongLogTag")
    private int getNowScrollIndex() {
        if (mTooltip == null) {
            return 0;
        }

        Rect rect = new Rect();
        mTooltip.getHitRect(rect);
        int startTooltipX = rect.left;
        // The midpoint is taken as the tooltip's left edge plus 17.5dp. For example, at density 1,
        // left 100 gives 117.5; with items at x = 30, 90 and 150, that falls in [60, 120), so
        // index 1 is chosen.
        float middleTooltipX = (startTooltipX + startTooltipX + DensityUtil.dp2px(35f)) / 2f;
        String str = "getNowScrollIndex: " + middleTooltipX + "            " + mTooltip.getScrollX() + "      " + mTooltip.getTranslationX();

        // Each item claims 30dp on either side of its x. If the midpoint falls in none of those
        // bands, the last index is returned. Entries up to ITEM_SIZE - 1 that the first set holds
        // are read.
        int count = Math.min(ITEM_SIZE, getData().get(0).size());
        for (int i = 0; i < count; i++) {
            float itemX = getData().get(0).getEntry(i).getX();
            float itemLeftX = itemX - DensityUtil.dp2px(30f);
            float itemRightX = itemX + DensityUtil.dp2px(30f);

            if (middleTooltipX >= itemLeftX && middleTooltipX < itemRightX) {
                return i;
            }
        }

        // An empty first set makes count 0, so this returns -1.
        return count - 1;
    }

    private int getScrollingY() {
        int py = 0;
        try {
            if (getData() != null && !getData().isEmpty()) {
                int endX = 0;
                LineSet set = (LineSet) getData().get(0);
                int size = set.size();
                float scrollX = (ITEM_WIDTH * (ITEM_SIZE * 1f - 5.55f)) * scrollOffset / maxScrollOffset;

                ChartEntry item = null;
                int startIndex = set.getBegin();
                for (; startIndex < size && startIndex < set.getEnd(); startIndex++) {
                    endX = endX + ITEM_WIDTH;
                    if (scrollX <= endX) {
                        item = set.getEntry(startIndex);
                        break;
                    }
                }

                int lastIndex = size - 1;
                if (lastIndex < size && startIndex + 1 >= size) {
                    return (int) set.getEntry(lastIndex).getY();
                }

                if (startIndex + 1 < size) {
                    ChartEntry item2 = set.getEntry(startIndex + 1);

                    py = (int) (item.getY() + (scrollX - startIndex * ITEM_WIDTH) / ITEM_WIDTH * (item2.getY() - item.getY()));
                }
            }

            return py;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Interpolates the first set's y under the scroll position so the tooltip can follow the line
     * vertically. Any exception is printed and yields 0.
     */
    private int getScrollingToolTipY() {
        int py = 0;
        try {
            if (getData() != null && !getData().isEmpty()) {
                int endX = 0;
                LineSet set = (LineSet) getData().get(0);
                int size = set.size();
                // Scroll position in pixels, scaled to the content width minus 20dp.
                float scrollX = (ITEM_WIDTH * ITEM_SIZE - DensityUtil.dp2px(20f)) * scrollOffset / maxScrollOffset;
                ChartEntry item = null;
                int startIndex = set.getBegin();
                // Finds the first column whose right edge, at ITEM_WIDTH per column counted from
                // begin, is at or beyond scrollX. For example, with W = 60 and scrollX = 90,
                // column 0 ends at 60 and column 1 ends at 120, so the walk stops at index 1.
                for (; startIndex < size && startIndex < set.getEnd(); startIndex++) {
                    endX = endX + ITEM_WIDTH;
                    if (scrollX <= endX) {
                        item = set.getEntry(startIndex);
                        break;
                    }
                }

                int lastIndex = size - 1;
                // When there is no following entry, the last entry's y is returned as is.
                if (lastIndex < size && startIndex + 1 >= size) {
                    return (int) set.getEntry(lastIndex).getY();
                }

                if (startIndex + 1 < size) {
                    ChartEntry item2 = set.getEntry(startIndex + 1);

                    // Linear interpolation inside the column. Continuing the example, (90 − 60) /
                    // 60 = 0.5, so py = y1 + 0.5·(y2 − y1), truncated to int. The column start is
                    // i·ITEM_WIDTH, which assumes columns are counted from index 0.
                    py = (int) (item.getY() + (scrollX - startIndex * ITEM_WIDTH) / ITEM_WIDTH * (item2.getY() - item.getY()));
                }
            }

            return py;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Besides drawing labels, this is the only place that updates maxY and minY, which hold pixel
     * y values. maxY is therefore the lowest point on screen.
     */
    private void drawValues(Canvas canvas, LineSet set, boolean isChinese) {
        maxY = -Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;

        int startIndex = set.getBegin();
        int endIndex = set.getEnd();

        for (int i = startIndex; i < endIndex; i++) {
            ChartPoint item = (ChartPoint) set.getEntry(i);
            set.getValue(i);

            if (maxY < item.getY()) {
                maxY = item.getY();
            }

            if (minY > item.getY()) {
                minY = item.getY();
            }

            // draw each item
            if (item.isVisible()) {
                PaintHolder.getTextPaint(mStyle).setColor(item.getColor());
                PaintHolder.getTextPaint(mStyle).setAlpha((int) (set.getAlpha() * 255));

                applyShadow(PaintHolder.getTextPaint(mStyle), set.getAlpha(), item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());

                // Labels are 12dp text, 10dp above the point, horizontally centred because
                // textPaint uses centre alignment.
                if (isChinese) {
                    PaintHolder.getTextPaint(mStyle).setTextSize(DensityUtil.dp2px(12f));
                    canvas.drawText(
                            getEntryValue(set, i),
                            item.getX(),
                            item.getY() - DensityUtil.dp2px(10f),
                            PaintHolder.getTextPaint(mStyle)
                    );
                }
            }
        }
    }

    /**
     * 绘制点
     */
    private void drawPoints(Canvas canvas, LineSet set, boolean isOnlyDrawLastPoint) {
        // Draws each visible entry as a circle, with the entry at currentItemIndex highlighted.
        int startIndex = set.getBegin();
        int endIndex = set.getEnd();

        // When the flag is set, the loop stops before index 1, so only entries before index 1 are
        // drawn.
        if (isOnlyDrawLastPoint) {
            endIndex = 1;
        }

        for (int i = startIndex; i < endIndex; i++) {
            final ChartPoint item = (ChartPoint) set.getEntry(i);
            if (item.isVisible()) {
                // The highlighted entry swaps colours: its fill uses the stroke colour and its
                // ring uses the item colour. This sets it apart from the fill-only circles drawn
                // for other entries.
                if (i == currentItemIndex) {
                    PaintHolder.getPointFillPaint(mStyle).setColor(item.getStrokeColor());
                    PaintHolder.getPointFillPaint(mStyle).setAlpha((int) (set.getAlpha() * 255));
                    applyShadow(PaintHolder.getPointFillPaint(mStyle), set.getAlpha(), item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());
                    canvas.drawCircle(item.getX(), item.getY(), item.getRadius(), PaintHolder.getPointFillPaint(mStyle));

                    PaintHolder.getPointStrokePaint(mStyle).setStrokeWidth(item.getStrokeThickness());
                    PaintHolder.getPointStrokePaint(mStyle).setColor(item.getColor());
                    PaintHolder.getPointStrokePaint(mStyle).setAlpha((int) (set.getAlpha() * 255));
                    applyShadow(PaintHolder.getPointStrokePaint(mStyle), set.getAlpha(), item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());
                    canvas.drawCircle(item.getX(), item.getY(), item.getRadius(), PaintHolder.getPointStrokePaint(mStyle));

                } else {
                    PaintHolder.getPointFillPaint(mStyle).setColor(item.getColor());
                    PaintHolder.getPointFillPaint(mStyle).setAlpha((int) (set.getAlpha() * 255));
                    applyShadow(PaintHolder.getPointFillPaint(mStyle), set.getAlpha(), item.getShadowDx(), item.getShadowDy(), item.getShadowRadius(), item.getShadowColor());
                    canvas.drawCircle(item.getX(), item.getY(), item.getRadius(), PaintHolder.getPointFillPaint(mStyle));
                }

                // The icon is converted to a bitmap on every draw and centred on the point, over
                // the circle.
                if (item.getIcon() != null) {
                    Bitmap bitmap = DensityUtil.toBitmap(item.getIcon());
                    float left = item.getX() - bitmap.getWidth() / 2f;
                    float top = item.getY() - bitmap.getHeight() / 2f;
                    canvas.drawBitmap(bitmap, left, top, PaintHolder.getPointFillPaint(mStyle));
                }
            }
        }
    }


    /**
     * Holds the six paints the view draws with. They are created in onAttachedToWindow, so they
     * are null until the view is attached.
     */
    public static class PaintHolder {
        public Paint pointFillPaint; // paint for points (fill)
        public Paint pointStrokePaint; // paint for points (stroke)
        public Paint linePaint;
        public Paint dashPaint;
        public Paint areaPaint;
        public Paint textPaint;

        /**
         * Static wrappers that delegate to the instance methods; the getters return the current
         * paint fields.
         */
        public static void init(PaintHolder h) {
            h.createPaints();
        }

        public static void release(PaintHolder h) {
            h.clearPaints();
        }

        public static Paint getLinePaint(PaintHolder h) {
            return h.linePaint;
        }

        public static Paint getAreaPaint(PaintHolder h) {
            return h.areaPaint;
        }

        public static Paint getDashPaint(PaintHolder h) {
            return h.dashPaint;
        }

        public static Paint getPointFillPaint(PaintHolder h) {
            return h.pointFillPaint;
        }

        public static Paint getPointStrokePaint(PaintHolder h) {
            return h.pointStrokePaint;
        }

        public static Paint getTextPaint(PaintHolder h) {
            return h.textPaint;
        }

        public final void clearPaints() {
            this.linePaint = null;
            this.areaPaint = null;
            this.pointFillPaint = null;
        }

        /**
         * Builds fresh paints on every attach, so styles changed during drawing start from these
         * defaults again after re-attach.
         */
        public final void createPaints() {
            this.pointFillPaint = new Paint();
            this.pointFillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            this.pointFillPaint.setAntiAlias(true);

            this.pointStrokePaint = new Paint();
            this.pointStrokePaint.setStyle(Paint.Style.STROKE);
            this.pointStrokePaint.setAntiAlias(true);

            this.linePaint = new Paint();
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setAntiAlias(true);

            this.dashPaint = new Paint();
            this.dashPaint.setStyle(Paint.Style.STROKE);
            this.dashPaint.setAntiAlias(true);
            this.dashPaint.setColor(Color.parseColor("#66BBBBBB"));
            this.dashPaint.setStrokeWidth(DensityUtil.dp2px(0.55f));
            // A 10px on, 10px off dash. drawHead recolours this paint, but the dash effect always
            // stays.
            this.dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

            this.areaPaint = new Paint();
            this.areaPaint.setStyle(Paint.Style.FILL);

            // The 12px size is a default only; drawValues sets 12dp before drawing labels.
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(12);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        public PaintHolder() {
        }

        /**
         * The attributes are not read; both constructors produce the same default holder.
         */
        public PaintHolder(TypedArray attributes) {
        }
    }

    public interface OnItemClickListener {
    }

    private OnItemClickListener itemClickListener;


    public AlignHeadTailLineChartView setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }


    public AlignHeadTailLineChartView setClickablePointRadius(float radius) {
        this.mClickableRadius = radius;
        return this;
    }


    /**
     * Keeps a neighbour index inside [0, length − 1]. For example, with length 5, -1 becomes 0 and
     * 6 becomes 4.
     */
    private static int clampIndex(int length, int index) {
        if (index > length - 1) return length - 1;
        if (index < 0) return 0;
        return index;
    }

    /**
     * Builds a square touch region of side 2·mClickableRadius around each entry. For example,
     * radius 20 at (100, 50) gives (80, 30, 120, 70). regionBuffer must already hold one region
     * per entry for each set.
     */
    @Override
    public void defineRegions(ArrayList<ArrayList<Region>> regionBuffer, ArrayList<ChartSet> dataSets) {
        try {
            int dsLenght = dataSets.size();
            for (int j = 0; j < dsLenght; j++) {
                // Each set uses its own entry count. Any exception ends
                // region setup and leaves the remaining regions as they were.
                int entries = dataSets.get(j).size();

                for (int i = 0; i < entries; i++) {
                    float x = dataSets.get(j).getEntry(i).getX();
                    float y = dataSets.get(j).getEntry(i).getY();

                    // save region for entry
                    Region region = regionBuffer.get(j).get(i);
                    region.set(
                            (int) (x - mClickableRadius),
                            (int) (y - mClickableRadius),
                            (int) (x + mClickableRadius),
                            (int) (y + mClickableRadius)
                    );
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Half the side of each touch square in pixels. It is read from a dimension resource in the
     * constructors and replaced by setClickablePointRadius.
     */
    private float mClickableRadius;
}
