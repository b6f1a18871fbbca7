/*
 * Draws one column of a line chart whose full Path spans many columns. The caller's path is
 * shifted by this view's width times its position, so that only this column's slice falls inside
 * the view. The value at that position is marked with a dot and a formatted label at the column
 * centre. Callers set the points, position, value and path before a draw; only setLinePath and
 * setData trigger re-layout and redraw. setAnimatedValue reveals the slice progressively by
 * clipping.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import lib.weather.base.core.ViewStyleables;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleBezierView extends View {
    private final int mLineColor;
    private final int minViewHeight;
    private final int lineInterval;
    private final float textSize;
    private float pointRadius;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mCirclePaint;
    private int viewHeight;
    private List<PointF> mPoints = new ArrayList<>();
    private boolean isDrawTemp = true;
    private Path mLinePath;
    private float animSch = 1.0f;
    private double bezierValue;
    private int position;
    private boolean isRtl;

    public SingleBezierView(Context context) {
        this(context, null);
    }

    public SingleBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Direction is read once from the default locale, not from the view's resolved layout
        // direction.
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        TypedArray ta = context.obtainStyledAttributes(attrs, ViewStyleables.BezierWeatherView);
        int backgroundColor = ta.getColor(ViewStyleables.BezierWeatherView_background_color, Color.TRANSPARENT);
        mLineColor = ta.getColor(ViewStyleables.BezierWeatherView_color_line, getResources().getColor(android.R.color.holo_blue_light));
        minViewHeight = (int) ta.getDimension(ViewStyleables.BezierWeatherView_min_point_height, dp2pxF(context, 80));
        lineInterval = (int) ta.getDimension(ViewStyleables.BezierWeatherView_line_interval, dp2pxF(context, 60));
        textSize = ta.getDimension(ViewStyleables.BezierWeatherView_value_text_size, sp2pxF(context, 11));
        ta.recycle();
        setBackgroundColor(backgroundColor);
        initSize(context);
        initPaint(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Leaves the canvas saved; the matching restore is at the end of drawPointText, so onDraw must
     * call these two in this order.
     */
    private void drawBezierLines(Canvas canvas, Paint paint, int position, Path path) {
        // Restored at the end of drawPointText
        canvas.save();
        // Offsetting a copy keeps the caller's shared path unchanged, so other columns can reuse
        // it.
        Path generatePath = new Path(path);

        if (!isRtl) {
            // With a width of 60px and position 3, the offset is -180, so the path segment at x
            // 180..240 lands at 0..60.
            generatePath.offset(-getWidth() * position, 0);
        } else {
            generatePath.offset(getWidth() * position, 0);
        }

        if (animSch < 1) {
            if (!isRtl) {
                // With animSch 0.5 and a width of 60, only x 0..30 shows; in RTL the reveal starts
                // from the right edge, at 30..60.
                canvas.clipRect(0, 0, getWidth() * animSch, viewHeight);
            } else {
                canvas.clipRect(getWidth() - animSch * getWidth(), 0, getWidth(), viewHeight);
            }
        }
        // Clears any dash set by setLinePaint, so the main path is drawn solid.
        paint.setPathEffect(null);
        canvas.drawPath(generatePath, paint);

        try {
            if (mPoints == null || mPoints.size() < 2) return;
            if (position == 0) {
                // Dashed lead-in to the first point, mirroring the slope of the first segment
                float startX = mPoints.get(0).x;
                float startY = mPoints.get(0).y;
                float secondY = mPoints.get(1).y;
                // Both branches give 2*startY - secondY, reflecting the second point about the
                // first. For example, startY 50 and secondY 70 give 30, and secondY 30 gives 70.
                // The dashed line runs from x=0 to the first point.
                float nextY = secondY >= startY ? startY - (secondY - startY) : startY - secondY + startY;
                paint.setPathEffect(new DashPathEffect(new float[]{10f, 10f}, 0));
                canvas.drawLine(0, nextY, startX, startY, paint);
                paint.setPathEffect(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The marker is always at the horizontal centre of the view; only y comes from the point list,
     * and an out-of-range position throws here.
     */
    private void drawPointText(Canvas canvas, List<PointF> points, int position, int lineColor, double value) {
        float x = getWidth() / 2f;
        float y = points.get(position).y;
        // The first circle is filled and stroked with the 3.5dp stroke, then a plain fill of the
        // same colour is drawn over it.
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCirclePaint.setColor(lineColor);
        canvas.drawCircle(x, y, pointRadius, mCirclePaint);

        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(lineColor);
        canvas.drawCircle(x, y, pointRadius, mCirclePaint);

        mTextPaint.setTextSize(textSize);
        float tempX = getWidth() / 2f;
        // The label is centred 15dp above the point.
        float tempY = points.get(position).y - dp2pxF(getContext(), 15);
        String text = isDrawTemp ? WeatherFormatter.formatTemperature(value) : String.valueOf(WeatherFormatter.formatValue(value));
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // This overrides the alpha of any colour set through setTextPaintColor on every draw.
        mTextPaint.setAlpha(200);
        // Subtracting half of (ascent + descent) moves the baseline so that the text is vertically
        // centred on tempY.
        canvas.drawText(text, tempX, tempY - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
        // Pops the save made in drawBezierLines.
        canvas.restore();
    }

    private void initPaint(Context context) {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(dp2px(context, 2.0f));
        mLinePaint.setColor(mLineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(dp2pxF(context, 3.5f));
    }

    private void initSize(Context context) {
        pointRadius = dp2pxF(context, 2);
    }

    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fraction of 0 draws nothing beyond the background.
        if (animSch == 0) return;
        if (mLinePath == null) return;
        if (mPoints == null || mPoints.isEmpty()) return;
        drawBezierLines(canvas, mLinePaint, position, mLinePath);
        drawPointText(canvas, mPoints, position, mLineColor, bezierValue);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact height of 100 with a minimum of 80 gives 100. AT_MOST and UNSPECIFIED ignore
        // the spec and use the minimum.
        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(heightSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        // Width is always lineInterval, whatever the width spec says; height adds 10dp below the
        // drawing area.
        setMeasuredDimension(lineInterval, viewHeight + (int) DensityUtil.dpToPx(10));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pointRadius depends only on density, so the result is the same 2dp.
        initSize(getContext());
    }

    public void setAnimatedValue(float fraction) {
        animSch = fraction;
        invalidate();
    }

    /**
     * The list contents are not stored; a non-null list only triggers re-layout and redraw.
     */
    public void setData(List<?> list) {
        if (list == null) return;
        notifyDataSetChanged();
    }

    public void setDrawTemp(boolean drawTemp) {
        isDrawTemp = drawTemp;
    }

    public void setItemData(double itemData) {
        this.bezierValue = itemData;
    }

    /**
     * pathInterval, in pixels, serves as both the stroke width and the dash and gap lengths.
     */
    public void setLinePaint(int pathInterval) {
        mLinePaint.setStrokeWidth(pathInterval);
        DashPathEffect effect1 = new DashPathEffect(new float[]{pathInterval, pathInterval}, 0);
        mLinePaint.setPathEffect(effect1);
    }

    public void setLinePath(Path linePath) {
        this.mLinePath = linePath;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list reference without a redraw, so later changes to that list show on
     * the next draw.
     */
    public void setPoints(List<PointF> ponits) {
        this.mPoints = ponits;
    }

    /**
     * Takes effect on the next draw only; it indexes mPoints and scales the path offset.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextPaintColor(int textPaintColor) {
        mTextPaint.setColor(textPaintColor);
    }

    /**
     * Truncates toward zero, so 2.0dp at density 1.5 gives 3px, but 0.5dp at density 1.5 gives 0.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
