/*
 * Draws one column of a chart that holds two lines. The column shows a slice of two shared paths,
 * a marked point on each line and that point's value as a label. Callers pass the paths with
 * setLinePath, the points and label sides with setPoints, the column index with setPosition and
 * the two values with setItemData. onDraw stops early until both paths and both point lists are
 * set. setAnimatedValue clips the lines so they reveal from left to right, or from right to left
 * in RTL locales. The measured width is fixed at the line_interval attribute; the height is at
 * least min_point_height, plus 10dp.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.Resources;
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
import lib.common.base.core.format.NumberFormatUtils;
import lib.common.base.core.theme.Themeable;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;
import util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Draws one column of two bezier lines, each with a marked point and its value label.
 */
public class HourlyBezierView extends View implements Themeable {
    /**
     * Stroke paints for the two lines; setLinePaint may later change their width and give them a
     * dash effect.
     */
    private Paint mTopLinePaint;
    private Paint mBottomLinePaint;

    private Paint mTextPaint;
    private Paint mCirclePaint;

    /**
     * Height settled in onMeasure; it is the bottom of the clip rectangle used while the reveal
     * animation runs.
     */
    private int viewHeight;
    private int lineInterval;           // measured width of the column
    private float textSize;
    /**
     * setTheme treats -1 as "no themed colour"; the constructor replaces it with whatever
     * ThemeAttrUtils.getTextColorAttr returns.
     */
    private int textColor = -1;
    private float pointRadius;

    /**
     * Paths that span every column; each view shifts them so only its own slice falls inside its
     * bounds.
     */
    private Path linePath1, linePath2;
    private List<PointF> mPoints1 = new ArrayList<>();
    private List<PointF> mPoints2 = new ArrayList<>();

    /**
     * One flag per point index; true puts the top line's label above its point, and the bottom
     * line's label goes to the opposite side.
     */
    private List<Boolean> mTextUpList;
    /**
     * Share of the width that is revealed, from 0 to 1; at 0 onDraw draws nothing at all.
     */
    private float animSch = 1.0f;

    private double bezierValue1;
    private double bezierValue2;

    /**
     * Indices into mPoints1 and mPoints2 for this column; drawBezierLines also multiplies them by
     * the width to shift the shared paths.
     */
    private int position1;
    private int position2;
    private int minViewHeight;

    private final int mLineColorTop;
    private final int mLineColorBottom;

    /**
     * Worked out once, from the default locale at construction; a later locale change does not
     * update it.
     */
    private boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL;

    public HourlyBezierView(Context context) {
        this(context, null);
    }

    public HourlyBezierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyBezierView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = ThemeAttrUtils.getTextColorAttr(attrs);

        // Each attribute falls back to a default: a transparent background, the holo blue colours
        // for the lines, 150dp minimum height, 60dp width and 11sp text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.BezierWeatherView);
        int backgroundColor = typedArray.getColor(ViewStyleables.BezierWeatherView_background_color, Color.TRANSPARENT);
        mLineColorTop = typedArray.getColor(ViewStyleables.BezierWeatherView_color_top, getResources().getColor(android.R.color.holo_blue_light));
        mLineColorBottom = typedArray.getColor(ViewStyleables.BezierWeatherView_color_bottom, getResources().getColor(android.R.color.holo_blue_dark));
        minViewHeight = (int) typedArray.getDimension(ViewStyleables.BezierWeatherView_min_point_height, dp2pxF(context, 150));
        lineInterval = (int) typedArray.getDimension(ViewStyleables.BezierWeatherView_line_interval, dp2pxF(context, 60));
        textSize = typedArray.getDimension(ViewStyleables.BezierWeatherView_value_text_size, sp2pxF(context, 11));
        typedArray.recycle();
        setBackgroundColor(backgroundColor);

        initSize(context);
        initPaint(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static float dp2pxF(Context context, float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public static float sp2pxF(Context context, float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * setData and setLinePath both call this, so a new layout pass and a redraw follow.
     */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    private void initSize(Context context) {
        pointRadius = dp2pxF(context, 2);
    }

    private void initPaint(Context context) {
        mTopLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTopLinePaint.setStrokeWidth(dp2px(context, 2));
        mTopLinePaint.setColor(mLineColorTop);
        mTopLinePaint.setStyle(Paint.Style.STROKE);

        mBottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBottomLinePaint.setStrokeWidth(dp2px(context, 2));
        mBottomLinePaint.setColor(mLineColorBottom);
        mBottomLinePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStrokeWidth(dp2pxF(context, 3.5f));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // initSize only resets pointRadius to 2dp, so the new size does not change anything here.
        initSize(getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All three checks must pass before anything is drawn; later code indexes the point lists
        // without checking them again.
        if (animSch == 0f) {
            return;
        }
        if (linePath1 == null || linePath2 == null) {
            return;
        }

        if (mPoints1 == null || mPoints1.isEmpty() || mPoints2 == null || mPoints2.isEmpty()) {
            return;
        }

        // The bottom line is drawn first, so the top line's point and label paint over it.
        // isOutSide is true when the values match after truncation to int; for example 21.7 and
        // 21.2 both become 21.
        if (position2 < mTextUpList.size()) {
            drawBezierLines(canvas, mPoints2, mBottomLinePaint, position2, linePath2, mLineColorBottom);
            drawPointText(canvas, (int) bezierValue1 == (int) bezierValue2, mPoints2, position2, mLineColorBottom, !mTextUpList.get(position2), bezierValue2);
        }

        if (position1 < mTextUpList.size()) {
            drawBezierLines(canvas, mPoints1, mTopLinePaint, position1, linePath1, mLineColorTop);
            drawPointText(canvas, false, mPoints1, position1, mLineColorTop, mTextUpList.get(position1), bezierValue1);
        }
    }

    private void drawBezierLines(Canvas canvas, List<PointF> points, Paint mLinePaint, int position, Path linePath, int mLineColor) {
        // This save is paired with the restore at the end of drawPointText, so each
        // drawBezierLines call must be followed by drawPointText; the clip also covers the point
        // and its label.
        canvas.save();
        // The shared path is copied before it is shifted. With a width of 60 and position 3, LTR
        // shifts it by -180, so the stretch from x 180 to x 240 lands in the view.
        Path animPath = new Path(linePath);
        if (!isRtl) {
            animPath.offset(-getWidth() * position, 0);
        } else {
            animPath.offset(getWidth() * position, 0);
        }
        if (animSch < 1) {
            if (!isRtl) {
                // With a width of 60 and animSch 0.5, LTR keeps x 0 to 30 and RTL keeps x 30 to
                // 60.
                canvas.clipRect(0, 0, getWidth() * animSch, viewHeight);
            } else {
                canvas.clipRect(getWidth() - getWidth() * animSch, 0, getWidth(), viewHeight);
            }
        }
        canvas.drawPath(animPath, mLinePaint);


        if (!isRtl && points != null) {
            // dashed lead-in line from the left edge to the first point
            try {
                // The dashed lead-in is drawn only in the first column, in LTR layouts, when there
                // are at least two points.
                if (!(points.size() < 2) && position == 0) {
                    float initX = points.get(0).x;
                    float initY = points.get(0).y;
                    float secondY = points.get(1).y;
                    float preInitY;
                    // the start height mirrors the second point's height around the first point
                    if (secondY >= initY) {
                        preInitY = initY - (secondY - initY);
                    } else {
                        preInitY = initY - secondY + initY;
                    }
                    mLinePaint.setColor(mLineColor);
                    // The paint's current effect is saved here and put back after the dashed line,
                    // so a dash set by setLinePaint still applies to later path draws.
                    PathEffect previousEffect = mLinePaint.getPathEffect();
                    mLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
                    canvas.drawLine(0, preInitY, initX, initY, mLinePaint);
                    // Puts back the effect the paint had before, such as a dash given by
                    // setLinePaint.
                    mLinePaint.setPathEffect(previousEffect);
                }
            } catch (Exception e) {
                // Any exception from the lead-in is printed, and the column goes on to draw its
                // point and label.
                e.printStackTrace();
            }
        }
    }

    private void drawPointText(Canvas canvas, boolean isOutSide, List<PointF> points, int position, int mLineColor, boolean textUp, double value) {
        // The point sits at the column's horizontal centre, whatever the list's x is; only the y
        // comes from the point list.
        float x = getWidth() / 2f;
        float y = points.get(position).y;

        // A stroked circle in the line colour comes first, then a fill on top; when isOutSide is
        // true the fill uses the bottom line's colour.
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCirclePaint.setColor(mLineColor);
        canvas.drawCircle(x, y, pointRadius, mCirclePaint);
        if (isOutSide) {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mLineColorBottom);
            canvas.drawCircle(x, y, pointRadius, mCirclePaint);
        } else {
            mCirclePaint.setStyle(Paint.Style.FILL);
            mCirclePaint.setColor(mLineColor);
            canvas.drawCircle(x, y, pointRadius, mCirclePaint);
        }


        mTextPaint.setTextSize(textSize);

        float textX = getWidth() / 2f;
        // The label sits 15dp above or below the point, depending on textUp.
        float textY = textUp ? points.get(position).y - dp2pxF(getContext(), 15) : points.get(position).y + dp2pxF(getContext(), 15);

        String text = NumberFormatUtils.formatValue(value);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        mTextPaint.setColor(textColor);
        // Moving the baseline by −(ascent+descent)/2 centres the text vertically on textY, since
        // ascent is negative.
        canvas.drawText(text, textX, textY - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
        canvas.restore();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In EXACTLY mode the height is the larger of the spec size and minViewHeight; in any
        // other mode it is minViewHeight. For example, with a 300px minimum and an exact 250, the
        // height is 300. The width spec is ignored.
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            viewHeight = Math.max(size, minViewHeight);
        } else {
            viewHeight = minViewHeight;
        }
        setMeasuredDimension(lineInterval, viewHeight + (int) DisplayUtils.dpToPx(10.0F));
    }

    /**
     * Usually driven by an animator from 0 to 1; each call redraws with a wider clip.
     */
    public void setAnimatedValue(float animatedValue) {
        animSch = animatedValue;
        invalidate();
    }

    /**
     * A non-null list only triggers relayout and redraw; the points, paths and values come through
     * setPoints, setLinePath and setItemData.
     */
    public void setData(List<?> bezierList) {
        if (bezierList == null) {
            return;
        }

        notifyDataSetChanged();
    }

    /**
     * Stores the label values without redrawing; they show on the next draw.
     */
    public void setItemData(double v1, double v2) {
        bezierValue1 = v1;
        bezierValue2 = v2;
    }

    /**
     * The dash and the gap both equal the stroke width, so a width of 4 gives 4 on and 4 off.
     * Passing false keeps any dash already set.
     */
    public void setLinePaint(boolean topLineDashPath, boolean bottomLineDashPath, int mLineWidth) {
        mTopLinePaint.setStrokeWidth(mLineWidth);
        mBottomLinePaint.setStrokeWidth(mLineWidth);

        if (topLineDashPath) {
            DashPathEffect mTopLineDashPath = new DashPathEffect(new float[]{mLineWidth, mLineWidth}, 0);
            mTopLinePaint.setPathEffect(mTopLineDashPath);
        }

        if (bottomLineDashPath) {
            DashPathEffect mBottomLineDashPath = new DashPathEffect(new float[]{mLineWidth, mLineWidth}, 0);
            mBottomLinePaint.setPathEffect(mBottomLineDashPath);
        }
    }

    /**
     * The paths are stored by reference and shared with other columns; drawBezierLines shifts
     * copies of them, not the paths themselves.
     */
    public void setLinePath(Path linePath1, Path linePath2) {
        this.linePath1 = linePath1;
        this.linePath2 = linePath2;
        notifyDataSetChanged();
    }


    /**
     * The lists are stored by reference, with no redraw. The up list must cover both positions, or
     * onDraw skips that line.
     */
    public void setPoints(List<Boolean> upList, List<PointF> points1, List<PointF> points2) {
        this.mTextUpList = upList;
        this.mPoints1 = points1;
        this.mPoints2 = points2;
    }

    /**
     * Takes effect on the next draw; this call does not invalidate.
     */
    public void setPosition(int position1, int position2) {
        this.position1 = position1;
        this.position2 = position2;
    }

    /**
     * The new colour is also what setTheme checks against -1 before it applies a themed paint
     * colour.
     */
    public void setTextPaintColor(int color) {
        textColor = color;
        mTextPaint.setColor(textColor);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // When textColor is -1, a theme change leaves the text paint alone and does not redraw.
        if (textColor != -1) {
            ThemeAttrUtils.applyPaintColor(mTextPaint, theme, textColor);
            invalidate();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
