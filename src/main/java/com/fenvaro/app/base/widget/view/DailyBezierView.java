/*
 * Draws one column-wide slice of two shared Bezier paths, with a dot and a formatted value label
 * for each line. The caller supplies the full paths, the point lists, a column index for each line
 * and the two values. onDraw shifts each path by view width times index, so only this column's
 * part falls inside the view, and puts the dot at the horizontal center at that point's y. The
 * width is always lineInterval and the height at least minViewHeight. setAnimatedValue reveals the
 * drawing from the start edge, which is the right edge under a right-to-left locale.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import lib.weather.base.res.ViewStyleables;
import lib.weather.base.core.utils.WeatherFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DailyBezierView extends View {
    /**
     * Index into mPoints1, and the number of column widths linePath1 is shifted by; position2 does
     * the same for mPoints2 and linePath2. Each must be a valid index into its list, or
     * drawPointText throws.
     */
    private int position1;
    private int position2;
    private Path linePath1;
    private Path linePath2;
    private Paint mTopLinePaint;   //折线画笔
    private Paint mTextPaint;    //文字画笔
    private Paint mCirclePaint;   //线上的点

    /**
     * Used as the measured width in onMeasure, so the view is this wide whatever the width spec
     * says; defaults to 60dp.
     */
    private int lineInterval;
    /**
     * 代表当前第一条贝塞尔曲线
     */
    private List<PointF> mPoints1 = new ArrayList<PointF>();
    /**
     * 代表当前第二条贝塞尔曲线
     */
    private List<PointF> mPoints2 = new ArrayList<PointF>();

    private float textSize;
    private float pointRadius;   //点的半径
    private Paint mBottomLinePaint;
    private int minViewHeight;
    /**
     * Height chosen in onMeasure, also used as the bottom edge of the reveal clip.
     */
    private int viewHeight;
    /**
     * True puts the second line's label above its dot and the first line's label below; false
     * swaps them, so the two labels always sit on opposite sides.
     */
    private boolean isTextUp;
    private int mLineColorTop;
    private int mLineColorBottom;
    private boolean isLight = true;
    /**
     * Reveal fraction: 0 skips drawing entirely, 1 draws the full width, and values in between
     * clip to that share of the width.
     */
    private float animSch = 1f;

    /**
     * Read once from the default locale at construction; a later locale change is not picked up.
     */
    private boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private double bezierValue1;
    private double bezierValue2;

    public DailyBezierView(Context context) {
        this(context, null);
    }

    public DailyBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.BezierWeatherView);
        int backgroundColor = typedArray.getColor(ViewStyleables.BezierWeatherView_background_color, 0);
        mLineColorTop = typedArray.getColor(ViewStyleables.BezierWeatherView_color_top, getResources().getColor(android.R.color.holo_blue_light));
        mLineColorBottom = typedArray.getColor(ViewStyleables.BezierWeatherView_color_bottom, getResources().getColor(android.R.color.holo_blue_dark));
        // Dimensions are read as floats and truncated to int, so 150dp at density 2.75 gives 412.5
        // and then 412px.
        minViewHeight = (int) typedArray.getDimension(ViewStyleables.BezierWeatherView_min_point_height, dp2pxF(context, 150f));
        lineInterval = (int) typedArray.getDimension(ViewStyleables.BezierWeatherView_line_interval, dp2pxF(context, 60f));
        textSize = typedArray.getDimension(ViewStyleables.BezierWeatherView_value_text_size, sp2pxF(context, 11f));
        typedArray.recycle();

        setBackgroundColor(backgroundColor);
        initSize(context);
        initPaint(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void initPaint(Context context) {
      /*
        折线画笔
         */
        mTopLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTopLinePaint.setStrokeWidth(dp2px(context, 2));
        mTopLinePaint.setColor(mLineColorTop);
        mTopLinePaint.setStyle(Paint.Style.STROKE);
      /*
        折线画笔
         */
        mBottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBottomLinePaint.setStrokeWidth(dp2px(context, 2));
        mBottomLinePaint.setColor(mLineColorBottom);
        mBottomLinePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);//字体加粗
        mTextPaint.setTextAlign(Paint.Align.CENTER); //文字居中

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(dp2pxF(context, 3f));
    }

    /**
     * 初始大小尺寸
     *
     * @param context 上下文
     */
    private void initSize(Context context) {
        pointRadius = dp2pxF(context, 3);   //点的半径
    }

    /**
     * Returns the configured minimum, not the height chosen in onMeasure, which can be larger
     * under an EXACTLY spec.
     */
    public int getViewHeight() {
        return minViewHeight;
    }

    public void notifyDataSetChanged() {
        // Layout is requested as well as a redraw, since viewHeight is only recomputed in
        // onMeasure.
        requestLayout();
        invalidate();
        String message = "notifyDataSetChanged: " + toString();
    }

    /**
     * dp 转成 px
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return 返回px值
     */
    public static int dp2px(Context context, float dpValue) {
        // The cast truncates: 2dp at density 2.75 is 5.5, which gives 5px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * SP 转成 px
     *
     * @param context 上下文
     * @param spValue sp值
     * @return 返回px值
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animSch == 0) return;
        // Nothing is drawn until setLinePath has supplied both paths.
        if (linePath1 == null || linePath2 == null) return;

        // Both lists must be non-empty, because drawPointText reads one point from each.
        if (mPoints1 != null &&!mPoints1.isEmpty()&&
                mPoints2!= null && !mPoints2.isEmpty()) {
            // Each drawBezierLines call saves the canvas and the drawPointText call after it
            // restores it, so these calls must stay in pairs; the dot and label are therefore
            // clipped by the same reveal rect as the line.
            drawBezierLines(canvas, mTopLinePaint, position2, linePath2);
            drawPointText(canvas, mPoints2, position2, mLineColorTop, isTextUp, bezierValue2);

            drawBezierLines(canvas, mBottomLinePaint, position1, linePath1);
            drawPointText(canvas, mPoints1, position1, mLineColorBottom, !isTextUp, bezierValue1);
        }
    }

    // 保存的画布状态在 drawPointText() 中恢复
    private void drawBezierLines(Canvas canvas, Paint paint, int position, Path linePath) {
        canvas.save();
        final Path translationPath = new Path(linePath);
        if (!isRtl) {
            // Shifts left one view width per column so this column's slice lands at 0..width: with
            // width 60 and position 3, x 180..240 moves to 0..60.
            translationPath.offset(0 - getWidth() * position, 0);
        } else {
            // Under right-to-left the shift goes the other way, so the supplied path must hold
            // column position at x from -width*position to -width*position+width.
            translationPath.offset(getWidth() * position, 0);
        }

        if (animSch < 1f) {
            if (!isRtl) {
                // With width 60 and animSch 0.5, only x 0..30 is kept.
                canvas.clipRect(0, 0, animSch * getWidth(), viewHeight);
            } else {
                // Keeps the right-hand part instead: width 60 and animSch 0.5 keep x 30..60.
                canvas.clipRect(getWidth() - animSch * getWidth(), 0, getWidth(), viewHeight);
            }
        }

        canvas.drawPath(translationPath, paint);
    }

    private void drawPointText(Canvas canvas, List<PointF> mPoints, int position, int lineColor, boolean isTextUp, double bezierValue) {

        float px1 = getWidth() / 2f;
        // The dot's y comes from the point at position; its x is always the view center, not the
        // point's own x.
        float py1 = mPoints.get(position).y;

        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCirclePaint.setColor(lineColor);
        canvas.drawCircle(px1, py1, pointRadius, mCirclePaint);

        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(lineColor);
        canvas.drawCircle(px1, py1, pointRadius, mCirclePaint);

        //为上下的文字在Y轴上偏移
        float px = getWidth() / 2f;
        // The label center sits 15dp above or below the dot.
        float py = isTextUp ? (mPoints.get(position).y - dp2pxF(getContext(), 15f)) : (
                mPoints.get(position).y + dp2pxF(getContext(), 15f));
        String content = WeatherFormatter.format(bezierValue);

        String str1 = content + "---------------";
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centers the glyphs on py:
        // ascent -12 and descent 3 put the baseline 4.5 below py.
        canvas.drawText(content, px, py - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);

        // Balances the save made in drawBezierLines.
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);   //当前view的高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            // An exact height is used only when it is not below the minimum: exact 120 with a
            // minimum of 150 gives 150.
            viewHeight = Math.max(heightSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        setMeasuredDimension(lineInterval, viewHeight);  //设置View的宽和高
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the dot radius, which does not depend on the new size.
        initSize(getContext());
    }

    /**
     * Stores the lists as given and does not redraw; call setLinePath or notifyDataSetChanged
     * afterwards.
     */
    public void setPoints(boolean isTextUp, List<PointF> points1, List<PointF> points2) {
        this.isTextUp = isTextUp;
        this.mPoints1 = points1;
        this.mPoints2 = points2;
    }

    public void setLight(boolean isLight) {
        this.isLight = isLight;
    }

    /**
     * Replaces both stroke widths with interval pixels and, when asked, sets dashes of interval on
     * and interval off; passing false leaves any dash effect already set in place.
     */
    public void setLinePaint(boolean isDash, boolean isDashUnder, int interval) {
        mTopLinePaint.setStrokeWidth(interval);
        mBottomLinePaint.setStrokeWidth(interval);
        if (isDash) {
            PathEffect pathEffect = new DashPathEffect(new float[]{interval, interval}, 0);
            mTopLinePaint.setPathEffect(pathEffect);
        }

        if (isDashUnder) {
            PathEffect pathEffect2 = new DashPathEffect(new float[]{interval, interval}, 0);
            mBottomLinePaint.setPathEffect(pathEffect2);
        }

    }

    /**
     * Apart from setData, this is the only data setter that triggers relayout and redraw, so call
     * it after setPoints, setItemData and setPosition.
     */
    public void setLinePath(Path linePath1, Path linePath2) {
        this.linePath1 = linePath1;
        this.linePath2 = linePath2;
        notifyDataSetChanged();
    }

    public void setAnimatedValue(float value) {
        animSch = value;
        invalidate();
    }


    /**
     * The list contents are not read; any non-null list just triggers a refresh.
     */
    public void setData(List<?> value) {
        if (value == null) return;
        notifyDataSetChanged();
    }
    /**
     * Like setPoints and setPosition, this stores values without redrawing.
     */
    public void setItemData(double bezierValue1, double bezierValue2) {
        this.bezierValue1=bezierValue1;
        this.bezierValue2=bezierValue2;
    }

    public void setPosition(int position1, int position2) {
        this.position1 = position1;
        this.position2 = position2;
    }

    public void setTextPaintColor(int color) {
        mTextPaint.setColor(color);
    }
}
