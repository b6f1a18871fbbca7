/*
 * Draws a horizontally scrolling hourly chart: a spline curve through per-hour points, a gradient
 * fill beneath it, time labels, run-grouped humidity boxes and weather icons, per-hour UV boxes,
 * and a highlight bubble for the hour under the scroll marker. The points in data_points are split
 * into an x list and a y list, each list is fitted with a cubic spline by calculate, and each
 * segment is sampled curveSteps times into a Path. setScrollOffset turns an outside scroll
 * position into a marker x, picks currentItemIndex and asks for a redraw. onDraw then clips to the
 * visible window and paints the fill, the labels and the curve, in that order. State lives in
 * inherited fields such as listItems, points_x/points_y, the paints and the scroll values. The
 * run-grouping draw methods keep counters across calls, so they must be called for items in
 * increasing order.
 */
package com.fenvaro.app.base.widget.hour;

import android.app.AlertDialog;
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
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.core.motion.utils.HyperSpline.Cubic;
import androidx.core.content.ContextCompat;

import com.weather.app.base.R;
import lib.weather.base.common.tools.data.HourItem;
import weather.common.util.DensityUtil;
import lib.weather.base.core.utils.NetworkUtils;

import java.util.LinkedList;
import java.util.List;

public class HourCurveView extends HourCurveBase {

    private static final String TAG = "HourCurveView";

    public HourCurveView(Context context) {
        super(context);
    }

    public HourCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HourCurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps the scroll ratio onto the full chart width and adds the left margin. For example, with
     * itemSize 24 and ITEM_WIDTH 50 the chart is 1200 px wide, so scrollOffset 300 of
     * maxScrollOffset 1200 gives 0.25 × 1200 = 300, plus MARGIN_LEFT_ITEM.
     */
    private int getScrollBarX() {
        int scrollBarX = (int) (itemSize * ITEM_WIDTH * scrollOffset / maxScrollOffset) + MARGIN_LEFT_ITEM;
        return scrollBarX;
    }


    /**
     * 获取滚动条位置对应的曲线Y坐标
     */
    private int getTempBarY() {
        // Finds the column that holds the scroll marker, then interpolates linearly between that
        // item's point and the next one, so the marker dot follows the curve between hourly points
        // instead of jumping.
        int scrollBarX = getScrollBarX();
        int currentScrollX = MARGIN_LEFT_ITEM;
        int index = 0;
        PointF startPoint = null;
        // Column i spans MARGIN_LEFT_ITEM + i·ITEM_WIDTH up to the next multiple. The first column
        // whose right edge lies past the marker is taken, so startPoint stays null when the marker
        // is beyond the last column.
        for (int i = 0; i < itemSize; i++) {
            currentScrollX = currentScrollX + ITEM_WIDTH;
            if (scrollBarX < currentScrollX) {
                index = i;
                startPoint = listItems.get(i).point;
                break;
            }
        }
        // Interpolation needs a following point. The last column, and a marker past all columns,
        // fall through to the last item's height.
        if (index + 1 < itemSize && startPoint != null) {
            PointF endPoint = listItems.get(index + 1).point;
            int left = 0;
            if (listItems.get(index).tempBounds != null) {
                left = listItems.get(index).tempBounds.left;
            }
            // The fraction of the column already passed scales the height difference. For example,
            // left 140, ITEM_WIDTH 50 and marker 165 give 0.5; with start y 200 and end y 100 the
            // result is 200 + 0.5 × (−100) = 150. left falls back to 0 when tempBounds is unset.
            int tempY = (int) (startPoint.y + (scrollBarX - left) * 1.0 / ITEM_WIDTH * (endPoint.y - startPoint.y));
            return tempY;
        } else {
            return (int) listItems.get(itemSize - 1).point.y;
        }
    }

    /**
     * 计算曲线相关点
     *
     * @param values 传入的是曲线上的数据点
     */
    private List<Cubic> calculate(List<Integer> values) {
        // Fits a cubic spline through evenly spaced samples. It solves the tridiagonal system for
        // the slope at each knot by a forward sweep and back substitution, then returns one Cubic
        // per gap with coefficients in the order a, b, c, d, so that a + b·u + c·u² + d·u³ runs
        // from values[j] at u=0 to values[j+1] at u=1. At least two values are needed, because
        // fp[n−1] is read.
        int n = values.size() - 1;
        float fp[] = new float[n + 1];
        float sp[] = new float[n + 1];
        float[] pp = new float[n + 1];
        // fp holds the reciprocal pivots of the elimination: 1/2 at both ends (the end rows have
        // diagonal 2) and 1/(4 − previous) inside. With three values these are 0.5, 1/3.5 ≈ 0.286
        // and 1/(2 − 0.286) ≈ 0.583.
        fp[0] = 1f / 2f;
        for (int i = 1; i < n; ++i) {
            fp[i] = 1f / (4 - fp[i - 1]);
        }
        fp[n] = 1f / (2 - fp[n - 1]);
        // Forward sweep over the right-hand sides, which are three times the neighbour
        // differences. For values 0, 3, 0 it gives pp = 4.5, (0 − 4.5) × 0.286 ≈ −1.286, and (−9 +
        // 1.286) × 0.583 = −4.5.
        pp[0] = 3 * fp[0] * (values.get(1) - values.get(0));
        for (int i = 1; i < n; ++i) {
            pp[i] = (3 * (values.get(i + 1) - values.get(i - 1)) - pp[i - 1]) * fp[i];
        }
        pp[n] = (3 * (values.get(n) - values.get(n - 1)) - pp[n - 1]) * fp[n];
        // Back substitution gives the knot slopes sp. For 0, 3, 0 they come out as 4.5, −1.286 −
        // 0.286 × (−4.5) = 0, and −4.5, so the peak is flat at its top.
        sp[n] = pp[n];
        for (int i = n - 1; i >= 0; --i)
            sp[i] = pp[i] - fp[i] * sp[i + 1];
        List<Cubic> ret = new LinkedList<>();
        // Hermite-to-power-basis coefficients. For the first gap of 0, 3, 0: a=0, b=4.5, c=9 − 9 −
        // 0 = 0, d=−6 + 4.5 + 0 = −1.5; at u=1 this sums to 3, which matches the next value.
        for (int j = 0; j < n; ++j) {
            ret.add(new Cubic(values.get(j), sp[j],
                    3 * (values.get(j + 1) - values.get(j)) - 2 * sp[j] - sp[j + 1],
                    2 * (values.get(j) - values.get(j + 1)) + sp[j] + sp[j + 1]));
        }
        return ret;
    }

    /**
     * 绘制曲线
     *
     * @param data_points 数据点集合
     */
    private void drawCurve(Canvas canvas, List<PointF> data_points) {
        // Rebuilds the shared points_x/points_y lists from data_points on every call. Any other
        // method that used those lists sees them overwritten here.
        Path path = new Path();
        points_x.clear();
        points_y.clear();
        // A null entry ends the collection, so only the leading run of non-null points is used.
        // The first point must be non-null, or calculate gets an empty list.
        for (int i = 0; i < data_points.size(); i++) {
            if (data_points.get(i) != null) {
                // The last point adds one extra x, one ITEM_WIDTH to the right, and its y twice.
                // Both lists keep equal length, and the curve gets a final segment that ends at
                // the same height one column further on.
                if (i == data_points.size() - 1) {
                    points_x.add((int) data_points.get(i).x);
                    points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                    points_y.add((int) data_points.get(i).y);
                } else {
                    points_x.add((int) data_points.get(i).x);
                }
                points_y.add((int) data_points.get(i).y);
            } else {
                break;
            }
        }
        // x and y are splined separately against the sample index, which makes the curve
        // parametric. The two Cubic lists have the same length and are read together by index.
        List<Cubic> calX = calculate(points_x);
        List<Cubic> calY = calculate(points_y);
        float timeValue;
        // Every y is multiplied by animFraction. At 0 the whole curve collapses onto y=0, and at 1
        // it sits at its full height, so changing the fraction animates the curve growing into
        // place.
        path.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0) * animFraction);
        for (int i = 0; i < calX.size(); i++) {
            // Each segment is sampled at u = 1/curveSteps … 1. The start at u=0 is skipped because
            // it equals the previous segment's end, which moveTo or the previous loop already
            // supplied.
            for (int j = 1; j <= curveSteps; j++) {
                timeValue = (float) j / curveSteps;
                path.lineTo((float) calX.get(i).eval((double) timeValue), (float) calY.get(i).eval((double) timeValue) * animFraction);
            }
        }
        canvas.drawPath(path, curveLinePaint);
    }

    private void getPositions() {
        for (int i = 0; i < listItems.size(); i++) {
            if (i <= listItems.size() - 2 && listItems.get(i).getWeatherType() != listItems.get(i + 1).getWeatherType()) {
            } else if (i <= listItems.size() - 2 && listItems.get(i).getWeatherType() == listItems.get(i + 1).getWeatherType() || i == listItems.size() - 1) {
            }
        }
    }


    /**
     * Returns the field itself rather than a copy, so changes made through it show up on the next
     * draw.
     */
    public List<PointF> getData_points() {
        return data_points;
    }

    /**
     * Both values must come from the same scroll source, since only their ratio is used.
     * Recomputing currentItemIndex before invalidate makes the next onDraw highlight the new hour.
     */
    public void setScrollOffset(float scrollOffset, float maxScrollOffset) {
        this.maxScrollOffset = maxScrollOffset;
        this.scrollOffset = scrollOffset;
        currentItemIndex = calculateItemIndex();
        invalidate();
    }

    /**
     * Adding ITEM_WIDTH/2 to both sides cancels out, so this matches the column test in
     * getTempBarY. For example, with MARGIN_LEFT_ITEM 40, ITEM_WIDTH 50 and marker 140: i=0
     * compares 165 < 115, i=1 compares 165 < 165 (false), and i=2 compares 165 < 215, so it
     * returns 2. A marker past the end returns the last index.
     */
    private int calculateItemIndex() {
        int lastProgress = getScrollBarX();
        int currentScrollX = MARGIN_LEFT_ITEM + ITEM_WIDTH / 2;
        for (int i = 0; i < itemSize; i++) {
            currentScrollX = currentScrollX + ITEM_WIDTH;
            if (lastProgress + ITEM_WIDTH / 2 < currentScrollX) {
                return i;
            }
        }
        return itemSize - 1;
    }

    public void drawLeftTempText(Canvas canvas, int left) {
        textPaint.setFakeBoldText(false);
        // A left edge under 10 px leaves a wider 6 dp gap before the margin column, otherwise 2
        // dp. The rectangle painted with backgroundPaint covers the margin strip from 20 dp above
        // mBaseTop down to mHeight.
        int minDrawOffset = (int) DensityUtil.dpToPx(left < 10 ? 6 : 2);
        int w = left;
        canvas.drawRect(new Rect(left, (int) (mBaseTop - DensityUtil.dpToPx(20)), w + MARGIN_LEFT_ITEM - minDrawOffset, mHeight), backgroundPaint);
        textPaint.setTextAlign(Paint.Align.LEFT);
        throw new NullPointerException();
    }

    /**
     * Groups runs of consecutive hours with the same humidity level into one box. humSameCount
     * must start at 1 and grows while the next item matches. When the level changes, or at the
     * last item, one box spanning the whole run is drawn and the counter resets.
     */
    private void onDrawHumidityBox(Canvas canvas, int i, int baseX) {
        HourItem hourItem = listItems.get(i);
        if (i <= listItems.size() - 2 && hourItem.getHumidityLevel() == listItems.get(i + 1).getHumidityLevel()) {
            // 连续相等
            humSameCount++;
        } else if (i <= listItems.size() - 2 && hourItem.getHumidityLevel() != listItems.get(i + 1).getHumidityLevel() || i == listItems.size() - 1) {
            // 不相同
            // 如果和下一个不同，那么就要绘制一个矩形
            int left = baseX + (i - (humSameCount - 1)) * ITEM_WIDTH;
            // The run started humSameCount − 1 items back. For example, items 3 to 5 with equal
            // levels reach i=5 with a count of 3, so left = baseX + 3·ITEM_WIDTH and right = left
            // + 3·ITEM_WIDTH − 1. The −1 leaves a one-pixel gap between adjacent boxes.
            int right = left + humSameCount * ITEM_WIDTH - 1;
            int top = (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
            int bottom = (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(5));
            Rect rect = new Rect(left, top, right, bottom);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_24_eeeeee);
            if (drawable != null) {
                drawable.setBounds(rect);
                drawable.draw(canvas);
            }
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Centers text vertically. FontMetrics top is negative and bottom positive, so
            // subtracting both from top+bottom and halving puts the glyph box in the middle of the
            // rect.
            float textY = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2f;
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getResources().getColor(R.color.color_e5e5e5));
            String humidityText = hourItem.getHumidityText();
            // For runs wider than one column, the label is centered on the part of the box that is
            // on screen, so it stays visible while the run scrolls partly out of view.
            if (humSameCount > 1) {
                int aLeft = 0, aRight = 0;
                // When the visible left edge falls inside the box, the label span starts there,
                // but it keeps at least ITEM_WIDTH to the box's right edge so the label does not
                // squeeze against it.
                if (getScreenLeftX() > left && getScreenLeftX() < right) {
                    aLeft = (int) getScreenLeftX();
                    if (right - aLeft < ITEM_WIDTH) {
                        aLeft = right - ITEM_WIDTH;
                    }
                } else {
                    aLeft = left;
                }
                // The same clamp on the right: it cuts at the visible right edge, with a minimum
                // width of ITEM_WIDTH measured from the left side already chosen.
                if (right > getScreenRightX() && aLeft < getScreenRightX()) {
                    aRight = (int) getScreenRightX();
                    if ((aRight - aLeft) < ITEM_WIDTH) {
                        aRight = aLeft + ITEM_WIDTH;
                    }
                } else {
                    aRight = right;
                }
                textPaint.setFakeBoldText(false);
                textPaint.setTextSize(DensityUtil.dpToPx(11));
                // mleft + (ICON_WIDTH)/2 comes back to the midpoint of aLeft..aRight, apart from
                // integer rounding of ICON_WIDTH/2, so the text sits centered in the clamped span.
                int mleft = aLeft + (aRight - aLeft) / 2 - ICON_WIDTH / 2;
                float x = mleft + (mleft + ICON_WIDTH - mleft) / 2f;
                canvas.drawText(humidityText, x, textY, textPaint);
            } else {
                textPaint.setFakeBoldText(false);
                canvas.drawText(humidityText, rect.centerX(), textY, textPaint);
            }
            // Resets the run length for the next group. Without it the next box would also cover
            // the hours already drawn.
            humSameCount = 1;
        }
    }

    private void onDrawTimeText(Canvas canvas, int i) {
        // Labels only every second hour, starting with index 0, so the times do not crowd each
        // other.
        if (i % 2 != 0) {
            return;
        }
        // Reads the item's bounds, which must already be set. onDrawUvBoxText is one place that
        // assigns them. The text band starts 14 dp below those bounds and is mBottomTextHeight
        // tall.
        Rect pointRect = listItems.get(i).bounds;
        Rect rect = new Rect(pointRect.left, (int) (pointRect.bottom + DensityUtil.dpToPx(14)), pointRect.right, (int) (pointRect.bottom + mBottomTextHeight + DensityUtil.dpToPx(14)));
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        int baseY = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        textPaint.setTextAlign(Paint.Align.LEFT);
        String time = listItems.get(i).getTime();
        textPaint.setTextSize(DensityUtil.dpToPx(11));
        // The first item shows the localized "now" string in fake bold instead of its time. The
        // bold flag is reset for the others because textPaint is shared.
        if (i == 0) {
            time = getResources().getString(R.string.now);
            textPaint.setFakeBoldText(true);
        } else {
            textPaint.setFakeBoldText(false);
        }
        textPaint.setColor(textColor);
        canvas.drawText(time, rect.left, baseY, textPaint);
    }

    private void onDrawTemp(Canvas canvas, int i) {
        HourItem hourItem = listItems.get(i);
        // Draws only for the highlighted hour. The bubble, dot and label are placed at the marker
        // x and at the interpolated curve height, not at the item's own point.
        if (currentItemIndex == i) {
            int tempHeight = getTempBarY();
            // Hours in the second half get the bubble to the left of the marker, and the rest get
            // it to the right, so it points toward the middle of the chart. With 24 items, indexes
            // 12 to 23 go left.
            if (i >= listItems.size() / 2) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_rangle_left_blue);
                int topLeftX = (int) (getScrollBarX() - DensityUtil.dpToPx(103));
                drawable.setBounds(topLeftX, (int) (tempHeight - DensityUtil.dpToPx(30)),
                        (int) (getScrollBarX() - DensityUtil.dpToPx(4)),
                        (int) (tempHeight - DensityUtil.dpToPx(8)));
                drawable.draw(canvas);
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_rangle_right_blue);
                int left = (int) (getScrollBarX() + DensityUtil.dpToPx(4));

                drawable.setBounds(left, (int) (tempHeight - DensityUtil.dpToPx(30)),
                        (int) (getScrollBarX() + DensityUtil.dpToPx(99)),
                        (int) (tempHeight - DensityUtil.dpToPx(8)));
                drawable.draw(canvas);
            }
            // These calls change shared paint state (dashLinePaint's style, width and color,
            // circlePaint's style and color), and any later draw with those paints inherits it.
            dashLinePaint.setStyle(Paint.Style.FILL);
            dashLinePaint.setStrokeWidth(DensityUtil.dpToPx(1.6f));
            dashLinePaint.setColor(Color.GRAY);
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setColor(Color.WHITE);
            // A 4 dp white disc with a 2 dp disc in curveLineColor on top gives a ringed marker.
            // The white one must be drawn first, or it would cover the inner dot.
            canvas.drawCircle(getScrollBarX(), (float) tempHeight, DensityUtil.dpToPx(4), circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(curveLineColor);
            canvas.drawCircle(getScrollBarX(), tempHeight, DensityUtil.dpToPx(2), circlePaint);

            textPaint.setFakeBoldText(false);

            // The text rect mirrors the bubble side chosen above and spans about 110 dp (the other
            // side 100 dp). Time and temperature are centered in it. The right-hand variant joins
            // them with two spaces.
            if (i >= listItems.size() / 2) {
                Rect tempRect = new Rect((int) (getScrollBarX() - DensityUtil.dpToPx(105)), (int) (tempHeight - DensityUtil.dpToPx(30)), (int) (getScrollBarX() + DensityUtil.dpToPx(5)), (int) (tempHeight - DensityUtil.dpToPx(8)));
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                int baseY = (tempRect.bottom + tempRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(hourItem.getTime() + " " + hourItem.getTemperatureText(), tempRect.centerX(), baseY, textPaint);
            } else {
                Rect tempRect = new Rect((int) (getScrollBarX() + DensityUtil.dpToPx(5)), (int) (tempHeight - DensityUtil.dpToPx(30)), (int) (getScrollBarX() + DensityUtil.dpToPx(105)), (int) (tempHeight - DensityUtil.dpToPx(8)));
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                int baseY = (tempRect.bottom + tempRect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.WHITE);
                canvas.drawText(hourItem.getTime() + "  " + hourItem.getTemperatureText(), tempRect.centerX(), baseY, textPaint);
            }

        }
    }

    private void onDrawUvBoxText(Canvas canvas, int i) {
        // Each UV box lines up with the first data point's x plus i columns, so the boxes scroll
        // with the curve. Storing the rect into bounds gives onDrawTimeText its reference
        // position.
        int left = (int) (data_points.get(0).x + i * ITEM_WIDTH);
        int right = (int) (data_points.get(0).x + (i + 1) * ITEM_WIDTH);
        int bottom = (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        int top = (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(8));
        // With the locals as written, the box runs from 28 dp to 20 dp above the bottom text band,
        // so it is 8 dp tall and sits just above it. right − 1 leaves a gap between neighbours.
        Rect rect = new Rect(left, (int) (top - DensityUtil.dpToPx(20)), right - 1, bottom);
        listItems.get(i).bounds = rect;
        int uvIndex = listItems.get(i).getUvIndex();
        Drawable drawable;
        // UV bands pick the box background: 0–2, 3–5, 6–7, 8–10 and 11 or more each get their own
        // drawable, and negative values fall to the last one.
        switch (uvIndex) {
            case 0:
            case 1:
            case 2:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_1);
                break;
            case 3:
            case 4:
            case 5:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_2);
                break;
            case 6:
            case 7:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_3);
                break;
            case 8:
            case 9:
            case 10:
                drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_4);
                break;
            default:
                if (uvIndex >= 11) {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_5);
                } else {
                    drawable = ContextCompat.getDrawable(getContext(), R.drawable.background_rect_shape_uv_6);
                }
                break;
        }
        if (drawable != null) {
            // The highlighted hour is drawn fully opaque, and the others at alpha 100 of 255,
            // about 39%, which dims them.
            if (i == currentItemIndex) {
                drawable.setAlpha(255);
            } else {
                drawable.setAlpha(100);
            }
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }

    private void showUvTipDialog() {
        // The content view is set on the window after show(), because the window is created then.
        // The window is laid out behind the system bars with a transparent status bar.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_ultraviolet_info_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.Setting_Dialog).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(view);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
        }
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Sizes the dialog to 85% of the display width. For example, a 1080 px display gives 918
        // px.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
        window.setAttributes(attributes);
    }

    public float getScreenLeftX() {
        // The visible left edge in chart coordinates: the scroll offset plus the margin column,
        // less 9 dp.
        return scrollOffset + MARGIN_LEFT_ITEM - DensityUtil.dpToPx(9);
    }

    public float getScreenRightX() {
        // The margin and the 9 dp cancel against getScreenLeftX, so this equals scrollOffset +
        // getWidth().
        return getWidth() - MARGIN_LEFT_ITEM + getScreenLeftX() + DensityUtil.dpToPx(9);
    }

    @Override
    public int getUVTextY() {
        // Baseline for UV text, 12 dp above the bottom text band.
        return (int) (mHeight - mBottomTextHeight - DensityUtil.dpToPx(12));
    }

    @Override
    public int getHUMTextY() {
        return mHeight - mBottomTextHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Needs at least one item and both point lists before drawing. data_points must also hold
        // a non-null first point, because the spline helpers index into it.
        if (listItems != null && listItems.size() >= 1 && points_x != null && points_y != null) {
            // The clip window moves with scrollOffset, shifted 8 px left, so nothing is painted
            // left of the margin column at the current offset.
            canvas.clipRect(MARGIN_LEFT_ITEM + scrollOffset - 8f, getTop(), getRight() + scrollOffset - 8f, getBottom(), Region.Op.INTERSECT);
            // The order of these steps sets the layering: the gradient fill first, then the time
            // labels, then the curve on top so its line is not covered by the fill.
            onDrawLineBackground(canvas, data_points);
            for (int i = 0; i < itemSize; i++) {
                onDrawTimeText(canvas, i);
            }
            drawCurve(canvas, data_points);
        }
    }

    /**
     * 画天气图标
     */
    private void onDrawWeatherIcon(Canvas canvas, int i) {
        // The same run-grouping as the humidity boxes, counted in weatherTypeCount: one icon per
        // run of equal weather types, drawn when the run ends, after which the counter returns to
        // 1.
        if (i <= listItems.size() - 2 && listItems.get(i).getWeatherType() == listItems.get(i + 1).getWeatherType()) {
            // 连续相等
            weatherTypeCount++;
        } else if (i <= listItems.size() - 2 && listItems.get(i).getWeatherType() != listItems.get(i + 1).getWeatherType() || i == listItems.size() - 1) {
            // 如果和下一个不同，那么就要绘制天气图标
            int left = MARGIN_LEFT_ITEM + (i - (weatherTypeCount - 1)) * ITEM_WIDTH;
            // The run spans weatherTypeCount columns ending at column i. The icon row sits 20 dp
            // below mBaseBottom and is 20 dp tall.
            int right = left + weatherTypeCount * ITEM_WIDTH;
            int top = (int) (mBaseBottom + DensityUtil.dpToPx(20));
            int bottom = (int) (top + DensityUtil.dpToPx(20));
            // A new bitmap is built for every icon drawn.
            Bitmap bitmap = getWeatherIcon(listItems.get(i).getWeatherType());
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF dst;
            // Multi-hour runs center the icon on the visible part of the run, using the same
            // clamps as the humidity label. A single hour centers it in its own column.
            if (weatherTypeCount > 1) {
                int aLeft, aRight;
                if (getScreenLeftX() > left && getScreenLeftX() < right) {
                    aLeft = (int) getScreenLeftX();
                    if ((right - aLeft) < ITEM_WIDTH) {
                        aLeft = right - ITEM_WIDTH;
                    }
                } else {
                    aLeft = left;
                }
                if (right > getScreenRightX() && aLeft < getScreenRightX()) {
                    aRight = (int) getScreenRightX();
                    if ((aRight - aLeft) < ITEM_WIDTH) {
                        aRight = aLeft + ITEM_WIDTH;
                    }
                } else {
                    aRight = right;
                }
                int itemLeft = aLeft + (aRight - aLeft) / 2 - ICON_WIDTH / 2;
                int itemRight = itemLeft + ICON_WIDTH;
                dst = new RectF(itemLeft, top, itemRight, bottom);
            } else {
                int itemLeft = left + ITEM_WIDTH / 2 - ICON_WIDTH / 2;
                int itemRight = itemLeft + ICON_WIDTH;
                dst = new RectF(itemLeft, top, itemRight, bottom);
            }
            canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
            weatherTypeCount = 1;
        }
    }

    /**
     * weatherType is used directly as a drawable resource id. From Lollipop on, the drawable is
     * rasterized into a 60×60 ARGB bitmap, which also handles drawables that BitmapFactory cannot
     * decode. Older versions decode the resource as a bitmap.
     */
    private Bitmap getWeatherIcon(int weatherType) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = getResources().getDrawable(weatherType);
            bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), weatherType);
        }
        return bitmap;
    }

    private void onDrawBgAndCurve(Canvas canvas, List<PointF> data_points) {
        Path path = new Path();
        Path linePath = new Path();
        Path bottomPath = new Path();
        Path bottomLinePath = new Path();
        points_x.clear();
        points_y.clear();
        // Collects the points the same way as drawCurve: a null ends the list, and the last point
        // adds one extra column at the same height.
        for (int i = 0; i < data_points.size(); i++) {
            if (data_points.get(i) != null) {
                if (i == data_points.size() - 1) {
                    points_x.add((int) data_points.get(i).x);
                    points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                    points_y.add((int) data_points.get(i).y);
                } else {
                    points_x.add((int) data_points.get(i).x);
                }
                points_y.add((int) data_points.get(i).y);
            } else {
                break;
            }
        }
        List<Cubic> calX = calculate(points_x);
        List<Cubic> calY = calculate(points_y);
        int timeValue;
        bottomLinePath.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0));
        path.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0));
        linePath.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0));
        if (calX.size() > 0) {
            for (int j = 1; j <= curveSteps; j++) {
                timeValue = j;
                path.lineTo((float) calX.get(0).eval((float) timeValue / curveSteps), (float) calY.get(0).eval((float) timeValue / curveSteps));
                linePath.lineTo((float) calX.get(0).eval((float) timeValue / curveSteps), (float) calY.get(0).eval((float) timeValue / curveSteps));
                dashLinePaint.setShader(new LinearGradient(
                        (float) calX.get(0).eval((float) timeValue / curveSteps),
                        (float) calY.get(0).eval((float) timeValue / curveSteps),
                        (float) calX.get(0).eval((float) timeValue / curveSteps),
                        (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)),
                        gradualStartDef,
                        gradualEndDef,
                        Shader.TileMode.CLAMP
                ));
                bottomLinePath.lineTo((float) calX.get(0).eval((float) timeValue / curveSteps), (float) calY.get(0).eval((float) timeValue / curveSteps));
            }
            throw new NullPointerException();
        }
        path.lineTo((float) calX.get(calX.size() - 1).eval(1), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        path.lineTo((float) calX.get(0).eval(0), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        path.lineTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0));
        path.close();
        canvas.drawPath(path, dashLinePaint);
        canvas.drawPath(linePath, divideLinePaint);
        /**
         * 底部渐变
         */
        bottomPath.lineTo((float) calX.get(0).eval(1), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        bottomPath.lineTo((float) calX.get(0).eval(0), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        bottomPath.lineTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0));
        bottomPath.close();
        canvas.drawPath(bottomPath, dashLinePaint);
        canvas.drawPath(bottomLinePath, curveLinePaint);
    }

    /**
     * Fills the area under the run of hours that share the highlighted hour's weather type, using
     * the selected gradient colours, so the current weather period stands out.
     */
    private void onDrawLineSelectBackground(Canvas canvas, List<PointF> data_points) {
        Path path = new Path();
        points_x.clear();
        points_y.clear();
        for (int i = 0; i < data_points.size(); i++) {
            if (data_points.get(i) != null) {
                if (i == data_points.size() - 1) {
                    points_x.add((int) data_points.get(i).x);
                    points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                    points_y.add((int) data_points.get(i).y);
                } else {
                    points_x.add((int) data_points.get(i).x);
                }
                points_y.add((int) data_points.get(i).y);
            } else {
                break;
            }
        }
        int newStartRight = 0;
        int endTemp = 0;
        List<Cubic> calX = calculate(points_x);
        List<Cubic> calY = calculate(points_y);
        for (int i = 0; i < calX.size(); i++) {
            int timeValue;
            if (i == currentItemIndex) {
                // 向前找到与当前项天气类型相同的连续区间的起点
                int newi = i;
                // Walks backward while the type matches, leaving newStartRight at the first index
                // of the run. The loop checks that listItems is not empty, per
                // NetworkUtils.isEmpty.
                while (newi >= 0 && !NetworkUtils.isEmpty(listItems) && listItems.get(newi).getWeatherType() == listItems.get(i).getWeatherType()) {
                    newStartRight = newi;
                    newi--;
                }
                path.moveTo((float) calX.get(newStartRight).eval(0), (float) calY.get(newStartRight).eval(0));
                // Traces every segment from the run start up to the highlighted one, so the fill
                // begins at the start of the weather period.
                for (int k = newStartRight; k < currentItemIndex && listItems.get(k).getWeatherType() == listItems.get(i).getWeatherType(); k++) {
                    for (int j = 1; j <= curveSteps; j++) {
                        timeValue = j;
                        path.lineTo((float) calX.get(k).eval((float) timeValue / curveSteps), (float) calY.get(k).eval((float) timeValue / curveSteps));
                        dashLinePaint.setShader(new LinearGradient(
                                (float) calX.get(k).eval((float) timeValue / curveSteps),
                                (float) calY.get(k).eval((float) timeValue / curveSteps),
                                (float) calX.get(k).eval((float) timeValue / curveSteps),
                                (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)),
                                gradualStartSelected,
                                gradualEndSelected,
                                Shader.TileMode.MIRROR
                        ));
                    }
                }
                for (int j = 1; j <= curveSteps; j++) {
                    timeValue = j;
                    path.lineTo((float) calX.get(i).eval((float) timeValue / curveSteps), (float) calY.get(i).eval((float) timeValue / curveSteps));
                    // Each sample replaces the shader. Only the last assignment is in effect when
                    // drawPath runs, so the gradient goes vertically from the last sampled point
                    // down to the baseline and is mirrored past it.
                    dashLinePaint.setShader(new LinearGradient(
                            (float) calX.get(i).eval((float) timeValue / curveSteps),
                            (float) calY.get(i).eval((float) timeValue / curveSteps),
                            (float) calX.get(i).eval((float) timeValue / curveSteps),
                            (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)),
                            gradualStartSelected,
                            gradualEndSelected,
                            Shader.TileMode.MIRROR
                    ));
                }
                // Continues forward while the type still matches, and records the last matching
                // segment in endTemp so the fill can be closed at its right end.
                for (int k = currentItemIndex; k < calX.size() && listItems.get(k).getWeatherType() == listItems.get(i).getWeatherType(); k++) {
                    for (int j = 1; j <= curveSteps; j++) {
                        timeValue = j;
                        path.lineTo((float) calX.get(k).eval((float) timeValue / curveSteps), (float) calY.get(k).eval((float) timeValue / curveSteps));
                        dashLinePaint.setShader(new LinearGradient(
                                (float) calX.get(k).eval((float) timeValue / curveSteps),
                                (float) calY.get(k).eval((float) timeValue / curveSteps),
                                (float) calX.get(k).eval((float) timeValue / curveSteps),
                                (mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)),
                                gradualStartSelected,
                                gradualEndSelected,
                                Shader.TileMode.MIRROR
                        ));
                    }
                    endTemp = k;
                }
            }
        }
        // Closes the region: down to the baseline at the end of the run, back along the baseline
        // to the run start, and up to the first curve point.
        path.lineTo((float) calX.get(endTemp).eval(1), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        path.lineTo((float) calX.get(newStartRight).eval(0), mHeight - mBottomTextHeight - DensityUtil.dpToPx(20));
        path.lineTo((float) calX.get(newStartRight).eval(0), (float) calY.get(newStartRight).eval(0));
        path.close();
        canvas.drawPath(path, dashLinePaint);
    }

    /**
     * Builds the default gradient fill and a stroked edge line. Both paths sample the first spline
     * segment and are then closed to the baseline, which sits 20 dp above the bottom text band.
     */
    public void onDrawLineBackground(Canvas canvas, List<PointF> data_points) {
        Path path = new Path();
        Path bottomPath = new Path();
        points_x.clear();
        points_y.clear();
        for (int i = 0; i < data_points.size(); i++) {
            if (data_points.get(i) != null) {
                if (i == data_points.size() - 1) {
                    points_x.add((int) data_points.get(i).x);
                    points_x.add((int) (data_points.get(i).x + ITEM_WIDTH));
                    points_y.add((int) data_points.get(i).y);
                } else {
                    points_x.add((int) data_points.get(i).x);
                }
                points_y.add((int) data_points.get(i).y);
            } else {
                break;
            }
        }
        List<Cubic> calX = calculate(points_x);
        List<Cubic> calY = calculate(points_y);
        int timeValue;
        // Both paths start at the first point, with y scaled by animFraction like the curve, so
        // the fill grows together with it.
        path.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0) * animFraction);
        bottomPath.moveTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0) * animFraction);
        if (calX.size() > 0) {
            for (int j = 1; j <= curveSteps; j++) {
                timeValue = j;
                path.lineTo((float) calX.get(0).eval((float) timeValue / curveSteps), (float) calY.get(0).eval((float) timeValue / curveSteps) * animFraction);
                bottomPath.lineTo((float) calX.get(0).eval((float) timeValue / curveSteps), (float) calY.get(0).eval((float) timeValue / curveSteps) * animFraction);
                // The shader is rebuilt on every sample, and the last one wins: a vertical
                // gradient from the last sampled point to the scaled baseline, clamped beyond it.
                dashLinePaint.setShader(new LinearGradient(
                        (float) calX.get(0).eval((float) timeValue / curveSteps),
                        (float) (calY.get(0).eval((float) timeValue / curveSteps) * animFraction),
                        (float) calX.get(0).eval((float) timeValue / curveSteps),
                        (float) ((mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)) * animFraction),
                        gradualStartDef,
                        gradualEndDef,
                        Shader.TileMode.CLAMP
                ));
            }
        }
        // Runs to the baseline under the end of the last segment, back to the start x, and up to
        // the first point. All of these y values are scaled by animFraction too.
        path.lineTo((float) calX.get(calX.size() - 1).eval(1), (float) ((mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)) * animFraction));
        path.lineTo((float) calX.get(0).eval(0), (float) ((mHeight - mBottomTextHeight - DensityUtil.dpToPx(20)) * animFraction));
        path.lineTo((float) calX.get(0).eval(0), (float) calY.get(0).eval(0) * animFraction);
        path.close();
        canvas.drawPath(path, dashLinePaint);
        // The fill goes first, and the stroke along bottomPath is drawn over it with
        // divideLinePaint.
        canvas.drawPath(bottomPath, divideLinePaint);
    }

}
