/*
 * Draws a horizontally scrolling hourly chart with several layers. A spline curve runs through the
 * per-hour points, and a gradient fill sits under the stretch of hours that share the selected
 * hour's weather type. Weather icons and humidity labels are merged over runs of equal values, UV
 * boxes are colored by level, and a cursor bubble shows the selected hour's time and temperature.
 * setScrollOffset stores the scroll position, derives currentItemIndex from it and invalidates;
 * onDraw then clips to the visible band and calls the per-item drawers in ascending index order.
 * The run-merging drawers keep counters in fields between calls, so they depend on that single
 * ascending pass, and every curve builder clears and refills the shared points_x and points_y
 * lists.
 */
package com.fenvaro.app.base.widget.hour;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.core.motion.utils.HyperSpline.Cubic;
import androidx.core.content.ContextCompat;

import weather.common.base.app.ColorRes;
import weather.common.base.app.DrawableRes;
import weather.common.base.app.StringRes;
import lib.weather.base.common.tools.data.HourItem;
import weather.common.util.DensityUtil;
import lib.weather.base.core.utils.NetworkUtils;

import java.util.LinkedList;
import java.util.List;

public class HourCurveCursor extends HourCurveBase {
    private static final String TAG = "HourCurveCursor";

    public HourCurveCursor(Context context) {
        this(context, null);
    }

    public HourCurveCursor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourCurveCursor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 三次样条: 返回每段区间的三次多项式
     */
    private List<Cubic> calculate(List<Integer> points) {
        // Fits a natural cubic spline to the integer values in points, treated as samples one step
        // apart. At least two values are needed because points.get(1) is always read. It returns
        // one Cubic per gap, so n + 1 values give n segments.
        int n = points.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] D = new float[n + 1];
        int i;
        /*
            We solve the equation [2 1 ] [D[0]]   [3(x[1] - x[0])  ]
            |1 4 1 | |D[1]|   |3(x[2] - x[0])  |
            | 1 4 1 | | . | = |      . |
            | ..... | | . |   |      . |
            | 1 4 1| | . |   |3(x[n] - x[n-2])|
            [ 1 2] [D[n]]   [3(x[n] - x[n-1])]

            by using row operations to convert the matrix to upper triangular
            and then back sustitution.  The D[i] are the derivatives at the knots.
            */

        gamma[0] = 1.0f / 2.0f;
        // Forward elimination of the tridiagonal system: gamma[i] is the reciprocal of each row's
        // reduced diagonal after subtracting the row above, e.g. 0.5, then 1 / 3.5 = 0.2857, then
        // 1 / 3.7143 = 0.2692 for interior rows.
        for (i = 1; i < n; i++) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }
        gamma[n] = 1 / (2 - gamma[n - 1]);
        // delta carries the right-hand side through the same elimination. For values [0, 10, 0],
        // gamma is 0.5, 0.2857, 0.5833 and delta is 15, -4.2857, -15.
        delta[0] = 3 * (points.get(1) - points.get(0)) * gamma[0];
        for (i = 1; i < n; i++) {
            delta[i] = (3 * (points.get(i + 1) - points.get(i - 1)) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3 * (points.get(n) - points.get(n - 1)) - delta[n - 1]) * gamma[n];

        // Back substitution from the last knot gives the slope D at every knot. For [0, 10, 0] it
        // yields 15, 0, -15: a flat top at the peak of the symmetric input.
        D[n] = delta[n];
        for (i = n - 1; i >= 0; i--) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }

        /* now compute the coefficients of the cubics */
        List<Cubic> segments = new LinkedList<>();
        // Each segment is a + b t + c t^2 + d t^3 for t in [0, 1], with a the start value and b
        // the start slope. c and d make t = 1 land exactly on the next value with slope D[i + 1].
        // For [0, 10, 0], segment 0 is (0, 15, 0, -5), and 0 + 15 + 0 - 5 = 10.
        for (i = 0; i < n; i++) {
            Cubic segment = new Cubic(
                    points.get(i),
                    D[i],
                    3 * (points.get(i + 1) - points.get(i)) - 2 * D[i] - D[i + 1],
                    2 * (points.get(i) - points.get(i + 1)) + D[i] + D[i + 1]
            );
            segments.add(segment);
        }
        return segments;
    }


    /**
     * 获取当前滚动的滚动条x坐标
     */
    private int getScrollBarX() {
        // Maps the scroll fraction scrollOffset / maxScrollOffset onto the full content width
        // itemSize * ITEM_WIDTH, then shifts by the left margin. With 24 items of 50 px scrolled
        // halfway, x is 600 + MARGIN_LEFT_ITEM.
        int x = (int) (itemSize * ITEM_WIDTH * scrollOffset / maxScrollOffset) + MARGIN_LEFT_ITEM;
        String str = "getScrollBarX: " + x;

        return x;
    }

    //title文字
    public void drawLeftTempText(Canvas canvas, int offset) {
        // Fills the left margin strip with backgroundPaint so chart content does not show beneath
        // it. onDraw calls this after restoring the canvas, passing scrollOffset as offset so the
        // strip moves with the scroll.
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(false);
        // Leaves a 6 dp gap on the strip's right side while offset is under 10, near the start of
        // the scroll, and 2 dp otherwise.
        int padding = offset < 10 ? (int) DensityUtil.dp(6f) : (int) DensityUtil.dp(2f);
        Rect leftTempTextRect = new Rect(offset, (int) (mBaseTop - DensityUtil.dp(20f)), offset + MARGIN_LEFT_ITEM - padding, mHeight);
        canvas.drawRect(leftTempTextRect, backgroundPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        throw null;
    }


    /**
     * Returns the field itself, so callers see the same list object the drawing methods read.
     */
    public List<PointF> getData_points() {
        return data_points;
    }


    /**
     * @param canvas 绘制温度
     */
    private void onDrawTemp(Canvas canvas, int itemIndex) {

        // Draws only for the selected hour; for every other index the method returns without
        // drawing.
        HourItem weatherHourItem = listItems.get(itemIndex);
        int scrollBarY;

        if (currentItemIndex == itemIndex) {

            scrollBarY = getTempBarY();
            // Items in the second half of the list get the bubble to the left of the cursor, the
            // rest to the right, so the label extends toward the middle of the data. The bubble
            // spans 30 dp to 8 dp above the curve point, with both edges multiplied by
            // animFraction so it moves with the entry animation.
            if (itemIndex >= listItems.size() / 2) {
                Drawable shape = ContextCompat.getDrawable(getContext(), DrawableRes.shape_rangle_left_blue);
                // cursorRect is assigned here to the same rectangle used as the drawable's bounds.
                shape.setBounds(cursorRect = new Rect((int) (getScrollBarX() - DensityUtil.dp(90f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(30f)) * animFraction),
                        (int) (getScrollBarX() - DensityUtil.dp(4f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(8f)) * animFraction)));
                shape.draw(canvas);
            } else {
                Drawable shape = ContextCompat.getDrawable(getContext(), DrawableRes.shape_rangle_right_blue);
                shape.setBounds(cursorRect = new Rect((int) (getScrollBarX() + DensityUtil.dp(4f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(30f)) * animFraction),
                        (int) (getScrollBarX() + DensityUtil.dp(86f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(8f)) * animFraction)));
                shape.draw(canvas);
            }


            // dashLinePaint is shared, so this fill style and 1.6 dp stroke remain set for its
            // next use, the gradient fill drawn at the start of the next onDraw.
            dashLinePaint.setStyle(Paint.Style.FILL);
            dashLinePaint.setStrokeWidth(DensityUtil.dp(1.6f));

            // The cursor is a 4 dp white disc with a 2 dp disc in curveLineColor on top, forming a
            // white ring at the same scaled y as the bubble.
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(getScrollBarX(), animFraction * scrollBarY, DensityUtil.dp(4f), circlePaint);

            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(curveLineColor);
            canvas.drawCircle(getScrollBarX(), animFraction * scrollBarY, DensityUtil.dp(2f), circlePaint);

            //绘制温度文字
            textPaint.setFakeBoldText(false);
            if (itemIndex >= listItems.size() / 2) {
                Rect tempRect = new Rect((int) (getScrollBarX() - DensityUtil.dp(90f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(30f)) * animFraction),
                        (int) (getScrollBarX() - DensityUtil.dp(5f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(8f)) * animFraction));
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Baseline that centers text vertically in tempRect: the font's top is negative
                // and its bottom positive, so subtracting both from top + bottom centers the glyph
                // box. With rect 100..140 and font top -30, bottom 8, the baseline is (240 - 8 +
                // 30) / 2 = 131, placing glyphs at 101..139.
                int baseline = (tempRect.bottom + tempRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);

                canvas.drawText(weatherHourItem.getTime() + " " + weatherHourItem.getTemperatureText() + " ", tempRect.centerX(), baseline, textPaint);
            } else {
                Rect tempRect = new Rect((int) (getScrollBarX() + DensityUtil.dp(5f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(30f)) * animFraction),
                        (int) (getScrollBarX() + DensityUtil.dp(90f)),
                        (int) ((int) (scrollBarY - DensityUtil.dp(8f)) * animFraction));
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                int baseline = (tempRect.bottom + tempRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);

                canvas.drawText(weatherHourItem.getTime() + "  " + weatherHourItem.getTemperatureText() + " ", tempRect.centerX(), baseline, textPaint);
            }
        }


    }


    /**
     * 获取scrollBar所在的位置
     */
    private int getTempBarY() {

        // Finds the column under the cursor, then linearly interpolates the curve's y between that
        // item's point and the next item's point.
        int index = 0;
        int x = getScrollBarX();
        Rect labelRect;

        int tempX = MARGIN_LEFT_ITEM;
        PointF startPoint = null;
        PointF pointF;
        // Column i runs from MARGIN_LEFT_ITEM + i * ITEM_WIDTH to one ITEM_WIDTH further. The
        // first column whose right edge exceeds x is chosen.
        for (int i = 0; i < itemSize; i++) {
            tempX += ITEM_WIDTH;
            if (x < tempX) {
                index = i;
                startPoint = listItems.get(i).point;
                break;
            }
        }
        // When the cursor is in the last column, or past every column so startPoint stays null,
        // the last item's y is returned instead.
        if ((index + 1) < itemSize && startPoint != null) {

            pointF = listItems.get(index + 1).point;

            labelRect = listItems.get(index).labelRect;
            int left;
            // The interpolation starts from the item's labelRect.left, or from 0 when the item has
            // no label rectangle.
            if (labelRect != null) {
                left = labelRect.left;
            } else {
                left = 0;
            }
            String str = "getTempBarY: " + "left=" + left + "  startPoint.y=" + startPoint.y + "   endPoint.y=" + pointF.y;
            // Example: left 100, ITEM_WIDTH 50, x 125, start y 80, end y 120 gives 80 + 0.5 * 40 =
            // 100.
            return (int) (startPoint.y + (1.0 * (x - left) / ITEM_WIDTH) * (pointF.y - startPoint.y));
        } else {
            return (int) listItems.get(itemSize - 1).point.y;
        }

    }

    /**
     * @param canvas 绘制曲线
     */
    private void drawCurve(Canvas canvas, List<PointF> data_points) {

        //贝塞尔曲线(三次样条)
        Path path_curve = new Path();

        // Rebuilds the knot lists from scratch, since points_x and points_y are fields shared with
        // the other curve builders. Copying stops at the first null point.
        points_x.clear();
        points_y.clear();
        for (int i = 0; (i < data_points.size()) && (data_points.get(i) != null); i++) {
            // The last point adds an extra x knot one ITEM_WIDTH to its right and repeats its y,
            // so both lists stay the same length and the final item gets its own flat segment.
            // Points x 0, 50, 100 with y 10, 20, 30 become x [0, 50, 100, 150] and y [10, 20, 30,
            // 30].
            if (i == data_points.size() - 1) {
                points_x.add((int) data_points.get(i).x);
                points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                points_y.add((int) data_points.get(i).y);
            } else {
                points_x.add((int) data_points.get(i).x);
            }

            points_y.add((int) data_points.get(i).y);
        }
        // x and y are splined separately against the knot index, giving a parametric curve. Equal
        // list lengths make segmentsX and segmentsY pair up one to one.
        List<Cubic> segmentsX = calculate(points_x);
        List<Cubic> segmentsY = calculate(points_y);
        path_curve.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));

        // Each segment is sampled at curveSteps evenly spaced t values after its start and joined
        // with straight lines. A segment's start equals the previous segment's end, so t = 0 is
        // skipped.
        for (int i = 0; i < segmentsX.size(); i++) {
            for (float index = 1; index <= curveSteps; index++) {
                double percent = (index / curveSteps);
                path_curve.lineTo((float) segmentsX.get(i).eval(percent), (float) segmentsY.get(i).eval(percent));
            }
        }

        canvas.drawPath(path_curve, curveLinePaint);
    }

    /**
     * @param canvas 绘制温度分割线背景
     */
    public void onDrawLineBackground(Canvas canvas, List<PointF> data_points) {

        //贝塞尔曲线(三次样条) 中间分割线
        Path path_bg = new Path();
        Path path_line = new Path();

        points_x.clear();
        points_y.clear();
        for (int i = 0; (i < data_points.size()) && (data_points.get(i) != null); i++) {
            if (i == data_points.size() - 1) {
                points_x.add((int) data_points.get(i).x);
                points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                points_y.add((int) data_points.get(i).y);
            } else {
                points_x.add((int) data_points.get(i).x);
            }

            points_y.add((int) data_points.get(i).y);
        }
        List<Cubic> segmentsX = calculate(points_x);
        List<Cubic> segmentsY = calculate(points_y);
        path_bg.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_line.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));


        if (segmentsX.size() > 0) {
            for (float index = 1; index <= curveSteps; index++) {
                double percent = (index / curveSteps);
                path_bg.lineTo((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent));
                path_line.lineTo((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent));

                // Each step replaces the gradient with a new vertical one running from the sampled
                // curve point down to the baseline mHeight - mBottomTextHeight - 20 dp, so the
                // shader left on dashLinePaint is the one anchored at t = 1.
                dashLinePaint.setShader(new LinearGradient((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent), (float) segmentsX.get(0).eval(percent), mHeight - mBottomTextHeight - DensityUtil.dp(20f), gradualStartDef, gradualEndDef, Shader.TileMode.CLAMP));
            }
            throw null;
        }

        path_bg.lineTo((float) segmentsX.get(segmentsX.size() - 1).eval(1), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_bg.lineTo((float) segmentsX.get(0).eval(0), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_bg.lineTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_bg.close();

        canvas.drawPath(path_bg, dashLinePaint);

        divideLinePaint.setColor(dividerLineColor);
        canvas.drawPath(path_line, divideLinePaint);
    }

    /**
     * @param canvas 绘制曲线背景、分割线以及曲线
     */
    private void onDrawBgAndCurve(Canvas canvas, List<PointF> data_points) {

        //贝塞尔曲线(三次样条)
        Path path_bg = new Path();
        Path path_line = new Path();
        Path path_end = new Path();
        Path path_curve = new Path();

        // Builds the same knot lists as drawCurve, so the fill, divider and curve paths here
        // follow one spline.
        points_x.clear();
        points_y.clear();
        for (int i = 0; (i < data_points.size()) && (data_points.get(i) != null); i++) {
            if (i == data_points.size() - 1) {
                points_x.add((int) data_points.get(i).x);
                points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                points_y.add((int) data_points.get(i).y);
            } else {
                points_x.add((int) data_points.get(i).x);
            }

            points_y.add((int) data_points.get(i).y);
        }
        List<Cubic> segmentsX = calculate(points_x);
        List<Cubic> segmentsY = calculate(points_y);
        path_curve.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_bg.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_line.moveTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));

        if (segmentsX.size() > 0) {
            for (float index = 1; index <= curveSteps; index++) {
                double percent = (index / curveSteps);
                path_bg.lineTo((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent));
                path_line.lineTo((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent));

                dashLinePaint.setShader(new LinearGradient((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent), (float) segmentsX.get(0).eval(percent), mHeight - mBottomTextHeight - DensityUtil.dp(20f), gradualStartDef, gradualEndDef, Shader.TileMode.CLAMP));
                path_curve.lineTo((float) segmentsX.get(0).eval(percent), (float) segmentsY.get(0).eval(percent));
            }
            throw null;
        }

        path_bg.lineTo((float) segmentsX.get(segmentsX.size() - 1).eval(1), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_bg.lineTo((float) segmentsX.get(0).eval(0), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_bg.lineTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_bg.close();

        canvas.drawPath(path_bg, dashLinePaint);

        divideLinePaint.setColor(dividerLineColor);
        canvas.drawPath(path_line, divideLinePaint);

        path_end.lineTo((float) segmentsX.get(0).eval(1), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_end.lineTo((float) segmentsX.get(0).eval(0), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_end.lineTo((float) segmentsX.get(0).eval(0), (float) segmentsY.get(0).eval(0));
        path_end.close();
        canvas.drawPath(path_end, dashLinePaint);

        canvas.drawPath(path_curve, curveLinePaint);
    }

    /**
     * Both fields are assigned before calculateItemIndex runs, because it reads them through
     * getScrollBarX. invalidate then schedules onDraw with the new selection.
     */
    public void setScrollOffset(float scrollOffset, float maxOffset) {
        this.maxScrollOffset = maxOffset;

        this.scrollOffset = scrollOffset;


        currentItemIndex = calculateItemIndex();
        // 进行重绘制
        invalidate();
    }

    /**
     * @return currentItemIndex
     */
    private int calculateItemIndex() {

        //滚动到最后一页
        int index = itemSize - 1;
        // Defaults to the last item when x is past every column. Adding ITEM_WIDTH / 2 to both x
        // and the running edge cancels out, so item i is chosen when x < MARGIN_LEFT_ITEM + (i +
        // 1) * ITEM_WIDTH. With margin 40 and width 50, x = 95 selects item 1.
        int x = getScrollBarX();
        int tempX = MARGIN_LEFT_ITEM + ITEM_WIDTH / 2;

        for (int i = 0; i < itemSize; i++) {
            tempX += ITEM_WIDTH;
            if (x + ITEM_WIDTH / 2 < tempX) {
                index = i;
                break;
            }
        }

        return index;
    }

    private Bitmap getWeatherIcon(int id) {

        Bitmap bitmap;
        // From Lollipop on, the drawable is rendered into a new 60 x 60 ARGB bitmap, which also
        // works for vector drawables; older versions decode the resource directly. The id passed
        // in is the item's weather type, used as a drawable resource id, and each call allocates a
        // new bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable vectorDrawable = getResources().getDrawable(id);
            bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), id);
        }

        return bitmap;
    }

    /**
     * @param canvas 绘制天气icon
     */
    private void onDrawWeatherIcon(Canvas canvas, int itemIndex) {

        //绘制weather icon
        int start;
        int end;

        // weatherTypeCount counts consecutive items sharing a weather type. While the next item
        // matches, it only grows. The icon is drawn once, at the item that ends the run: where the
        // next item differs, or at the last item.
        if (itemIndex <= listItems.size() - 2 && listItems.get(itemIndex).getWeatherType() == listItems.get(itemIndex + 1).getWeatherType()) {
            weatherTypeCount++;
        } else if ((itemIndex <= listItems.size() - 2 && listItems.get(itemIndex).getWeatherType() != listItems.get(itemIndex + 1).getWeatherType()) || itemIndex == listItems.size() - 1) {

            // The run spans from its first item's column to past its last. For items 2 to 4 (count
            // 3), width 50 and margin 40, start = 40 + 2 * 50 = 140 and end = 140 + 150 = 290.
            start = (int) (MARGIN_LEFT_ITEM + ((itemIndex - (weatherTypeCount - 1)) * ITEM_WIDTH));
            end = (int) (start + weatherTypeCount * ITEM_WIDTH);

            Bitmap weatherIcon = getWeatherIcon(listItems.get(itemIndex).getWeatherType());
            Rect src = new Rect(0, 0, weatherIcon.getWidth(), weatherIcon.getHeight());
            RectF des;
            // The icon row sits 20 dp below mBaseBottom and is 20 dp tall.
            int top = (int) ((mBaseBottom + DensityUtil.dp(20f)));
            int bottom = (int) (top + DensityUtil.dp(20f));

            // For multi-item runs, the span is clipped to the visible screen range but kept at
            // least one ITEM_WIDTH wide, so the icon stays centered over the visible part while
            // scrolling. A 140..290 run with the screen's left edge at 200 becomes 200..290, and
            // the icon centers at 245.
            if (weatherTypeCount > 1) {
                if (getScreenLeftX() > start && getScreenLeftX() < end) {
                    start = (int) (getScreenLeftX());
                    if ((end - start) < ITEM_WIDTH) {
                        start = end - ITEM_WIDTH;
                    }
                }
                if (end > getScreenRightX() && start < getScreenRightX()) {
                    end = (int) (getScreenRightX());
                    if ((end - start) < ITEM_WIDTH) {
                        end = start + ITEM_WIDTH;
                    }
                }
                int centerX = (end - start) / 2 + start;
                centerX = centerX - ICON_WIDTH / 2;
                des = new RectF(centerX,
                        top,
                        centerX + ICON_WIDTH,
                        bottom);
            } else {
                // A single-item run centers its icon in that item's own column.
                int centerX = start + ITEM_WIDTH / 2;
                centerX -= ICON_WIDTH / 2;
                des = new RectF(centerX, top, centerX + ICON_WIDTH, bottom);
            }

            canvas.drawBitmap(weatherIcon, src, des, bitmapPaint);
            // Resets to 1, the count for the run that begins at the next item.
            weatherTypeCount = 1;

        }
    }


    /**
     * @param canvas 绘制湿度box background以及text
     */

    private void onDrawHumidityBox(Canvas canvas, int itemIndex, int start) {
        int end;

        HourItem hourEntity = listItems.get(itemIndex);

        // Uses the same run merging as the weather icons, keyed on humidity level and counted in
        // humSameCount. The x origin is the start argument, the first data point's x, rather than
        // MARGIN_LEFT_ITEM.
        if (itemIndex <= listItems.size() - 2 && hourEntity.getHumidityLevel() == listItems.get(itemIndex + 1).getHumidityLevel()) {
            humSameCount++;
        } else if ((itemIndex <= listItems.size() - 2 && hourEntity.getHumidityLevel() != listItems.get(itemIndex + 1).getHumidityLevel()) || itemIndex == listItems.size() - 1) {
            String s = "onDrawHumidityBox: " + humSameCount + " " + currentItemIndex;
            //计算起点
            start = start + (itemIndex - humSameCount + 1) * ITEM_WIDTH;
            // The right edge stops one pixel short of the next column, leaving a gap between
            // adjacent boxes. With origin 40, items 3 to 5 (count 3) and width 50, start = 40 +
            // 150 = 190 and end = 190 + 150 - 1 = 339.
            end = start + humSameCount * ITEM_WIDTH - 1;

            // The box band runs from 20 dp to 5 dp above the bottom text area.
            Rect humidityBoxRect = new Rect(start, (int) (mHeight - mBottomTextHeight - DensityUtil.dp(20f)), end, (int) (mHeight - mBottomTextHeight - DensityUtil.dp(5f)));

            Drawable rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_24_eeeeee);
            if (rectShape != null) {
                // A run containing the selected item is drawn fully opaque; other runs are drawn
                // at alpha 100 of 255.
                int startIndex = itemIndex - (humSameCount - 1);
                if (startIndex <= currentItemIndex && itemIndex >= currentItemIndex) {
                    rectShape.setAlpha(255);
                } else {
                    rectShape.setAlpha(100);
                }
                rectShape.setBounds(humidityBoxRect);
                rectShape.draw(canvas);
            }

            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Uses the same vertical-centering baseline formula as the temperature bubble.
            float baseline = (float) (humidityBoxRect.bottom + humidityBoxRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            // textPaint is shared, so the color and alignment set here persist until the next
            // drawer changes them. The 11 dp text size is set only in the multi-item branch below.
            textPaint.setColor(getResources().getColor(ColorRes.color_e5e5e5));

            String humidityText = hourEntity.getHumidityText();

            // Clamps the span to the visible screen range exactly as for weather icons, keeping
            // the label over the visible part of a long run.
            if (humSameCount > 1) {
                if (getScreenLeftX() > start && getScreenLeftX() < end) {
                    start = (int) (getScreenLeftX());
                    if ((end - start) < ITEM_WIDTH) {
                        start = end - ITEM_WIDTH;
                    }
                }
                if (end > getScreenRightX() && start < getScreenRightX()) {
                    end = (int) (getScreenRightX());
                    if ((end - start) < ITEM_WIDTH) {
                        end = start + ITEM_WIDTH;
                    }
                }

                textPaint.setFakeBoldText(false);
                int centerX = (end - start) / 2 + start;
                // Subtracting ICON_WIDTH / 2 and then averaging with centerX + ICON_WIDTH gives
                // back the clamped span's center, so the text centers on the visible part of the
                // run.
                centerX = centerX - ICON_WIDTH / 2;
                textPaint.setTextSize(DensityUtil.dp(11f));
                canvas.drawText(humidityText, (centerX + centerX + ICON_WIDTH) / 2f, baseline, textPaint);

            } else {
                textPaint.setFakeBoldText(false);
                canvas.drawText(humidityText, humidityBoxRect.centerX(), baseline, textPaint);
            }

            // Resets to 1 so the next humidity run starts counting at its first item.
            humSameCount = 1;

        }

    }


    /**
     * @param canvas 绘制uv box background
     */
    private void onDrawUvBoxText(Canvas canvas, int itemIndex) {
        int start, end;
        // One box per item, starting at the first data point's x plus itemIndex columns. The
        // rect's right edge is one pixel short of the next column.
        start = (int) (data_points.get(0).x + itemIndex * ITEM_WIDTH);
        end = (int) (data_points.get(0).x + (itemIndex + 1) * ITEM_WIDTH);

        //计算起点
        int boxBottom = (int) (mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        // The rect's top is textBottom - 20 dp, i.e. 28 dp above the bottom text, and its bottom
        // is boxBottom at 20 dp. That makes an 8 dp strip directly above the humidity boxes.
        int textBottom = (int) (mHeight - mBottomTextHeight - DensityUtil.dp(8f));
        Rect rect = new Rect(start, (int) (textBottom - DensityUtil.dp(20f)), end - 1, boxBottom);
        Drawable rectShape;
        int uvIndex = listItems.get(itemIndex).getUvIndex();
        // UV index 0-2, 3-5, 6-7, 8-10 and 11 or more map to shapes uv_1 through uv_5. Any other
        // value, which can only be negative here, gets uv_6.
        if (uvIndex == 0 || uvIndex == 1 || uvIndex == 2) {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_1);
        } else if (uvIndex == 3 || uvIndex == 4 || uvIndex == 5) {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_2);
        } else if (uvIndex == 6 || uvIndex == 7) {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_3);
        } else if (uvIndex == 8 || uvIndex == 9 || uvIndex == 10) {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_4);
        } else if (uvIndex >= 11) {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_5);
        } else {
            rectShape = ContextCompat.getDrawable(getContext(), DrawableRes.background_rect_shape_uv_6);
        }
        if (rectShape != null) {
            // Only the selected item's UV box is fully opaque; the rest use alpha 100.
            if (itemIndex == currentItemIndex) {
                rectShape.setAlpha(255);
            } else {
                rectShape.setAlpha(100);
            }
            rectShape.setBounds(rect);
            rectShape.draw(canvas);
        }


    }


    /**
     * @param canvas 绘制时间
     */
    private void onDrawTimeText(Canvas canvas, int itemIndex) {

        // Labels every second hour (even indices only), left-aligned in a band mBottomTextHeight
        // tall that starts 14 dp below the item's timeRect.
        if (itemIndex % 2 == 0) {

            Rect timeRect = listItems.get(itemIndex).timeRect;

            Rect des = new Rect(timeRect.left, (int) (timeRect.bottom + DensityUtil.dp(14f)), timeRect.right, (int) (timeRect.bottom + mBottomTextHeight + DensityUtil.dp(14f)));

            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            int baseline = (des.bottom + des.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;

            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.WHITE);

            String time = listItems.get(itemIndex).getTime();
            textPaint.setTextSize(DensityUtil.dp(11f));

            // The first item shows the StringRes.now text in fake bold instead of its time; later
            // labels reset bold off because textPaint is shared.
            if (itemIndex == 0) {
                time = getResources().getString(StringRes.now);
                textPaint.setFakeBoldText(true);
            } else {
                textPaint.setFakeBoldText(false);
            }

            canvas.drawText(time, des.left, baseline, textPaint);
        }

    }

    /**
     * @param canvas 绘制曲线背景
     */
    private void onDrawLineSelectBackground(Canvas canvas, List<PointF> data_points) {

        //贝塞尔曲线(三次样条)
        Path path_bg = new Path();
        // Builds the knots as drawCurve does, but each y is truncated to int and multiplied by
        // animFraction. The curve edge therefore moves from y 0 to its real position as
        // animFraction goes from 0 to 1, while the bottom edge stays fixed.
        points_x.clear();
        points_y.clear();
        for (int i = 0; (i < data_points.size()) && (data_points.get(i) != null); i++) {
            if (i == data_points.size() - 1) {
                points_x.add((int) data_points.get(i).x);
                points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                points_y.add((int) ((int) data_points.get(i).y * animFraction));
            } else {
                points_x.add((int) data_points.get(i).x);
            }

            points_y.add((int) ((int) data_points.get(i).y * animFraction));
        }
        List<Cubic> segmentsX = calculate(points_x);
        List<Cubic> segmentsY = calculate(points_y);

        //判断激活的weather
        int j = 0, _j = 0;
        // Only the iteration where i equals currentItemIndex does work. Segment m runs from item
        // m's point to the next knot, so segment and item indices coincide.
        for (int i = 0; i < segmentsX.size(); i++) {

            if (i == currentItemIndex) {
                //标识同类型天气
                int k = currentItemIndex;
                // Walks back from the selected item while items keep the same weather type, so _j
                // ends at the first item of that run.
                int first = _j;
                while (k >= 0 && !NetworkUtils.isEmpty(listItems) && listItems.get(k).getWeatherType() == listItems.get(i).getWeatherType()) {
                    first = k;
                    k--;
                }
                _j = first;
                path_bg.moveTo((float) segmentsX.get(_j).eval(0), (float) segmentsY.get(_j).eval(0));

                // Traces the run's segments before the selected one, then the selected segment,
                // then the following segments while the type still matches. j records the last
                // segment traced: for a selected item 5 in a run covering items 3 to 6, _j is 3
                // and j is 6.
                for (int m = _j; m < currentItemIndex && listItems.get(m).getWeatherType() == listItems.get(i).getWeatherType(); m++) {
                    for (float index = 1; index <= curveSteps; index++) {
                        double percent = (index / curveSteps);

                        path_bg.lineTo((float) segmentsX.get(m).eval(percent), (float) segmentsY.get(m).eval(percent));


                        // The gradient is replaced at every sample, so the shader left on
                        // dashLinePaint is anchored at the last traced point and mirrors beyond
                        // the baseline.
                        dashLinePaint.setShader(new LinearGradient((float) segmentsX.get(m).eval(percent), (float) segmentsY.get(m).eval(percent), (float) segmentsX.get(m).eval(percent), mHeight - mBottomTextHeight - DensityUtil.dp(20f), gradualStartSelected, gradualEndSelected, Shader.TileMode.MIRROR));
                    }
                }

                for (float index = 1; index <= curveSteps; index++) {
                    double percent = (index / curveSteps);
                    path_bg.lineTo((float) segmentsX.get(i).eval(percent), (float) segmentsY.get(i).eval(percent));
                    dashLinePaint.setShader(new LinearGradient((float) segmentsX.get(i).eval(percent), (float) segmentsY.get(i).eval(percent), (float) segmentsX.get(i).eval(percent), mHeight - mBottomTextHeight - DensityUtil.dp(20f), gradualStartSelected, gradualEndSelected, Shader.TileMode.MIRROR));

                }


                j = i;
                for (int m = currentItemIndex + 1; m < segmentsX.size() && listItems.get(m).getWeatherType() == listItems.get(i).getWeatherType(); m++) {

                    for (float index = 1; index <= curveSteps; index++) {
                        double percent = (index / curveSteps);

                        path_bg.lineTo((float) segmentsX.get(m).eval(percent), (float) segmentsY.get(m).eval(percent));

                        dashLinePaint.setShader(new LinearGradient((float) segmentsX.get(m).eval(percent), (float) segmentsY.get(m).eval(percent), (float) segmentsX.get(m).eval(percent), mHeight - mBottomTextHeight - DensityUtil.dp(20f), gradualStartSelected, gradualEndSelected, Shader.TileMode.MIRROR));
                    }
                    j = m;
                }
            }
        }


        // Closes the fill down to the baseline under the run's end, back along the baseline to
        // under its start, then up to the first curve point. If no segment matched
        // currentItemIndex, j and _j stay 0 and these edges use segment 0.
        path_bg.lineTo((float) segmentsX.get(j).eval(1), mHeight - mBottomTextHeight - DensityUtil.dp(20f));

        path_bg.lineTo((float) segmentsX.get(_j).eval(0), mHeight - mBottomTextHeight - DensityUtil.dp(20f));
        path_bg.lineTo((float) segmentsX.get(_j).eval(0), (float) segmentsY.get(_j).eval(0));

        path_bg.close();
        canvas.drawPath(path_bg, dashLinePaint);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn when there are no items or when either knot list is missing.
        if (listItems == null || listItems.size() < 1 || points_x == null || points_y == null) {
            return;
        }

        canvas.save();
        // The clip, shifted by scrollOffset, keeps chart content out of the left margin strip,
        // which drawLeftTempText fills after the restore.
        canvas.clipRect(MARGIN_LEFT_ITEM + scrollOffset - 8, getTop(), getRight() + scrollOffset - 8, getBottom(), Region.Op.INTERSECT);
        //draw curve line background in whole area and with gradual color
        onDrawLineSelectBackground(canvas, data_points);


        // Items must be visited in ascending order, because onDrawWeatherIcon and
        // onDrawHumidityBox accumulate run counts across consecutive calls. The humidity origin
        // passed in is the first data point's x.
        for (int i = 0; i < itemSize; i++) {
            //draw humidity box background
            onDrawHumidityBox(canvas, i, (int) data_points.get(0).x);

            onDrawUvBoxText(canvas, i);
            //draw weather icon
            onDrawWeatherIcon(canvas, i);
            //draw temp
            onDrawTemp(canvas, i);

        }

        canvas.restore();

        // Drawn after restore so the clip does not cut the margin strip.
        drawLeftTempText(canvas, (int) (scrollOffset));

    }

    public float getScreenLeftX() {
        // Left edge of the visible range in content coordinates, 9 dp left of the margin.
        return scrollOffset + MARGIN_LEFT_ITEM - DensityUtil.dp(9f);
    }

    public float getScreenRightX() {
        // Expanding getScreenLeftX, the margin and the 9 dp cancel, leaving scrollOffset plus the
        // screen width.
        return DensityUtil.screenWidth(getContext()) - MARGIN_LEFT_ITEM + getScreenLeftX() + DensityUtil.dp(9f);
    }


}
