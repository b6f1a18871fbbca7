/*
 * Draws one column of a two-series Bezier line chart: a caller supplies two full-chart paths,
 * their point lists, the two values to print and this column's index into each list. The view
 * shifts each path by index times its own width so only its slice shows. Each series is drawn as a
 * stroke, then as a dot and a formatted value at the horizontal center at the point's y, with the
 * two labels on opposite sides. setAnimatedValue sets a 0..1 reveal fraction that clips drawing
 * from the start edge. Width is always lineInterval, and height is at least minViewHeight.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import app.weather.base.shared.ColorRes;
import lib.weather.base.res.ViewStyleables;
import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;
import lib.weather.base.core.utils.WeatherFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TwinBezierView extends View implements ThemeAware {
    private int viewHeight;
    private int minViewHeight;
    private int lineInterval;
    private float pointRadius;
    private Paint linePaint;
    private Path newPath;
    private Path linePath1, linePath2;
    private final int lineColor1,lineColor2;
    private boolean isTextUp;
    private Paint textPaint;
    private Paint circlePaint;
    /**
     * Overwritten in the constructor by ThemeAttrUtils.resolveTextColor, so it stays -1 only if
     * that call returns -1, and setTheme then skips recoloring.
     */
    private int textColor=-1;
    private List<PointF> mPoints1=new ArrayList<>();
    private List<PointF> mPoints2=new ArrayList<>();
    /**
     * Reveal fraction: 0 suppresses drawing, values below 1 clip drawing to that share of the
     * width, and 1 (the start value) draws unclipped.
     */
    private float animSch = 1f;
    private double bezierValue1;
    private double bezierValue2;
    private float textSize;
    /**
     * Indexes into mPoints1 and mPoints2 for this column's point; they also scale the path offset
     * in drawBezierLines.
     */
    private int position1,position2;
    /**
     * Read once per instance from the default locale, not from the view's layout direction; it
     * picks the offset sign, the clip edge and whether the dashed lead-in is drawn.
     */
    private boolean isRtl=TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    public TwinBezierView(Context context) {
        this(context,null);
    }

    public TwinBezierView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TwinBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        TypedArray obtain = context.obtainStyledAttributes(attrs, ViewStyleables.BezierWeatherView);
        int backgroundColor = obtain.getColor(ViewStyleables.BezierWeatherView_background_color, 0);
        textColor = ThemeAttrUtils.resolveTextColor(attrs);
        // Attributes fall back to a 150dp minimum height, a 60dp column width and 11sp text; the
        // two dimensions are truncated to whole pixels, but text size is not.
        minViewHeight = (int) obtain.getDimension(ViewStyleables.BezierWeatherView_min_point_height, dp2pxF(context,150));
        lineInterval = (int) obtain.getDimension(ViewStyleables.BezierWeatherView_line_interval, dp2pxF(context,60));
        lineColor1 = obtain.getColor(ViewStyleables.BezierWeatherView_color_bottom, getResources().getColor(ColorRes.max_bezier_chart_line));
        lineColor2 = obtain.getColor(ViewStyleables.BezierWeatherView_color_top, getResources().getColor(ColorRes.min_bezier_chart_line));
        textSize = obtain.getDimension(ViewStyleables.BezierWeatherView_value_text_size, sp2pxF(context,11f));
        obtain.recycle();
        setBackgroundColor(backgroundColor);
        initSize(context);
        initPaint(context);
        // Renders this view into a software layer instead of a hardware one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
    private void initSize(Context context) {
        pointRadius = dp2pxF(context,3);

    }

    private void initPaint(Context context) {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(dp2px(context,2));
        linePaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeWidth(dp2pxF(context,3));
    }
    /**
     * The alpha of 200 is set after the color, replacing whatever alpha textColor carried.
     */
    public void setTextPaint(int textColor){
        textPaint.setColor(textColor);
        textPaint.setAlpha(200);
    }
    public int getViewHeight() {
        return minViewHeight;
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // pointRadius is a fixed 3dp, so recomputing it here does not depend on the new size.
        initSize(getContext());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // An exact height below the minimum is raised: exact 100px with a 150px minimum gives 150.
        // AT_MOST and UNSPECIFIED ignore the spec and use the minimum.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(heightSpecSize, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        // The width spec is ignored, so each column is exactly lineInterval wide; drawBezierLines
        // uses getWidth() as the column spacing when offsetting paths.
        setMeasuredDimension(lineInterval, viewHeight);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // A fraction of 0 draws nothing at all.
            if (animSch == 0f) {
                return;
            }
            // Both series need a path and a non-empty point list, otherwise nothing is drawn;
            // exceptions while drawing are printed and end the frame.
            if (linePath1!= null&&linePath2!= null&&mPoints1!= null&&!mPoints1.isEmpty()&&mPoints2!= null&&!mPoints2.isEmpty()) {
                drawBezierLines(canvas,lineColor1,position1,linePath1,mPoints1);
                // One series labels above its dot and the other below, chosen by isTextUp.
                drawPointText(canvas, mPoints1,position1,lineColor1,isTextUp,bezierValue1);
                drawBezierLines(canvas,lineColor2,position2,linePath2,mPoints2);
                drawPointText(canvas, mPoints2,position2,lineColor2,!isTextUp,bezierValue2);
            }else {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void drawBezierLines(Canvas canvas,int lineColor,int position,Path path,List<PointF> mPoints) {
        // Balanced by the restore at the end of drawPointText, so the reveal clip set here also
        // covers the dot and the label.
        canvas.save();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(dp2pxF(getContext(),2));
        linePaint.setStyle(Paint.Style.STROKE);

        // Copies the shared path so the offset leaves the caller's path unmoved; the copy is
        // recreated on every draw.
        newPath = new Path(path);
        if (!isRtl){
            // LTR example: width 60 and position 3 give offset -179, moving path x 180..240 to
            // 1..61. RTL instead moves the path right by width times position.
            newPath.offset(-getWidth() * position + 1, 0);
        }else{
            newPath.offset(getWidth() * position, 0);
        }

        // At 0.5 with width 60, the LTR clip keeps x 0..30 and the RTL clip keeps x 30..60.
        if (animSch < 1) {
            if (!isRtl){
                canvas.clipRect(0, 0, animSch * getWidth(), viewHeight);
            }else{
                canvas.clipRect(getWidth() - animSch * getWidth(), 0, getWidth(), viewHeight);
            }
        }
        canvas.drawPath(newPath, linePaint);

        if (!isRtl&&mPoints!= null) {
            try {
                // Only the first column draws the lead-in, from the left edge to the first point,
                // and only when there is a second point to take a slope from.
                if (mPoints.size()>=2&&position==0) {
                    // dashed lead-in mirrored from the slope of the first segment
                    float p1X = mPoints.get(0).x;
                    float p1Y = mPoints.get(0).y;
                    float p1Y_start = p1Y;
                    float p2Y = mPoints.get(1).y;
                    // The start y reflects the first segment's rise backward: p1Y 100 with p2Y 120
                    // gives 80, and p2Y 80 gives 120, so the dashes slope the same way as that
                    // segment.
                    if (p2Y >= p1Y) {
                        p1Y_start = p1Y - (p2Y - p1Y);
                    } else {
                        p1Y_start += p1Y - p2Y;
                    }

                    linePaint.setColor(lineColor);
                    // Uses 10px dashes and 10px gaps; the effect is cleared right after so later
                    // strokes stay solid.
                    PathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 0);
                    linePaint.setPathEffect(pathEffect);

                    canvas.drawLine(0, p1Y_start, p1X, p1Y, linePaint);
                    linePaint.setPathEffect(null);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void drawPointText(Canvas canvas, List<PointF> points,int position, int color, boolean isTextUp,double value) {
        // Positions past the end of the list draw no dot or label.
        if (position < points.size() ) {
            // The dot always sits at the column center; only its y comes from the point list.
            float circleX = getWidth() / 2f;
            float circleY = points.get(position).y;
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setColor(color);
            canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);

            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(color);
            canvas.drawCircle(circleX, circleY, pointRadius, circlePaint);

            float textX = getWidth() / 2f;
            float textY = isTextUp ? points.get(position).y - dp2pxF(getContext(),15) : points.get(position).y + dp2pxF(getContext(),15);
            String text = WeatherFormatter.format(value);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent (ascent is negative) centers the glyphs
            // vertically on textY, 15dp above or below the dot.
            canvas.drawText(text, textX, textY - (fontMetrics.ascent + fontMetrics.descent) / 2f, textPaint);
            canvas.restore();
        }

    }
    /**
     * Expected range is 0..1; each call requests a redraw.
     */
    public void setAnimatedValue(float fraction) {
        animSch = fraction;
        invalidate();
    }

    /**
     * Only a null check runs; the list is not stored, and a non-null list just triggers relayout
     * and redraw.
     */
    public void setData(List<?> data) {
        if (data == null) {
            return;
        }
        notifyDataSetChanged();
    }
    /**
     * Values are printed beside each series' dot; no redraw is requested here, so they show on the
     * next draw.
     */
    public void setItemData(double data1,double data2) {
        this.bezierValue1=data1;
        this.bezierValue2=data2;
    }
    public void setLinePath(Path path1,Path path2) {
        this.linePath1=path1;
        this.linePath2=path2;
        notifyDataSetChanged();
    }
    /**
     * The lists are kept by reference and no redraw is requested; isTextUp applies to the first
     * series, and the second gets the opposite.
     */
    public void setPoints(boolean isTextUp,List<PointF> mPoints1,List<PointF> mPoints2) {
        this.isTextUp=isTextUp;
        this.mPoints1=mPoints1;
        this.mPoints2=mPoints2;
    }
    public void setPosition(int position1,int position2) {
        this.position1=position1;
        this.position2=position2;
    }

    @Override
    public View getView() {
        return this;
    }

    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
        String s = "notifyDataSetChanged: " + toString();
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // -1 means no text color was resolved at construction, so the theme is not applied.
        if (textColor != -1) {
            ThemeAttrUtils.applyThemeColor(textPaint, theme, textColor);
            invalidate();
        }
    }
    /**
     * dp2px
     *
     * @param dpValue dp value
     * @return pixel value, truncated to an int
     */

    public static int dp2px(Context context, float dpValue) {
        float v = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        // Truncates toward zero: 2dp at density 2.75 is 5.5px and returns 5.
        return (int) v;
    }
    /**
     * Scales by the sp metric, which includes the user's font scale, and keeps the fraction.
     */
    public static float sp2pxF(Context context, float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }
    /**
     * Same sp conversion, truncated to an int.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
    public static float dp2pxF(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
