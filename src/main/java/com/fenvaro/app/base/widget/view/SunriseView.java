/*
 * Draws a rise-to-set progress arc: a dashed circular arc above a faint baseline, the two
 * formatted times under its ends, and a solid segment from the left end that finishes at an icon.
 * setDate, setSunOnly and setMoonOnly turn the current clock time into the fraction per, build the
 * icon bitmap from the sunrise or moonrise drawable, uppercase the labels and invalidate. onDraw
 * draws nothing until one of those setters has set iconBitmap. After setOnClickAnim, each click
 * runs anim from 0 to 1 so the solid segment and icon grow back out to per.
 */
package com.fenvaro.app.base.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import d.d.b.a.i_2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunriseView extends View {
    public static final String TAG = SunriseView.class.getSimpleName();
    public static final int ICON_SIZE_DP = 24;
    public static final int TEXT_SIZE_SP = 12;
    public static final int ROOT_POSITION_DP = 32;
    public static final int ARC_WIDTH_DP = 2;
    public String text1 = "";
    public String text2 = "";
    /**
     * Fraction of the arc covered by the solid segment, from 0 to 1, computed by the setters as
     * elapsed time over the rise-to-set span.
     */
    public float per = 0;
    public float iconSize;
    public Path arcPath = new Path();
    public Path schArcPath = new Path();
    public float[] iconBitmapPosition = new float[2];
    public Bitmap iconBitmap;
    public Paint textPaint;
    public Paint arcPaint;
    public float arcWidth;
    public float textSize;
    public float rootPosition;//左右边距
    public PathEffect arcPaintPathEffect;//虚线path
    public PathMeasure pathMeasure;
    public boolean isLight;
    public ValueAnimator valueAnimator;
    /**
     * Multiplier on per that stays 1 unless the click animation runs, so per is shown in full by
     * default.
     */
    public float anim = 1;

    public SunriseView(Context context) {
        super(context);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Renders the drawable into a new square ARGB bitmap of iconSize rounded to whole pixels,
     * stretched to fill it. A missing drawable gives a blank transparent bitmap, and every call
     * allocates a fresh one.
     */
    private Bitmap getBitmap(int id) {
        Drawable drawable = getContext().getDrawable(id);
        Bitmap bmp = Bitmap.createBitmap((int) (iconSize + 0.5f), (int) (iconSize + 0.5f), Bitmap.Config.ARGB_8888);
        Canvas canvasMe = new Canvas(bmp);
        if (drawable != null) {
            drawable.setBounds(0, 0, canvasMe.getWidth(), canvasMe.getHeight());
            drawable.draw(canvasMe);
        }
        return bmp;
    }

    private void init() {
        iconSize = dp2px(getContext(), ICON_SIZE_DP);
        textSize = dp2px(getContext(), TEXT_SIZE_SP);
        rootPosition = dp2px(getContext(), ROOT_POSITION_DP);
        arcWidth = dp2px(getContext(), ARC_WIDTH_DP);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Dashes are arcWidth/2 long with gaps of twice arcWidth, and the round cap set above
        // lengthens each dash by the stroke width, so the arc shows as short rounded marks.
        arcPaintPathEffect = new DashPathEffect(new float[]{arcWidth / 2, arcWidth * 2}, 0);
        pathMeasure = new PathMeasure();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconBitmap == null) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAlpha(180);
        canvas.drawText(text1, 0 + rootPosition + 10, getHeight(), textPaint);
        canvas.drawText(text2, getWidth() - rootPosition - 10, getHeight(), textPaint);

        // The arc's ends sit one text size plus 10 px above the bottom edge, which leaves room for
        // the labels drawn on that edge.
        float lineY = getHeight() - textSize - 10;
        //底部直线
        arcPaint.setStrokeWidth(arcWidth / 2);
        arcPaint.setColor(Color.LTGRAY);
        arcPaint.setAlpha((int) (255 * 0.5f));
        arcPaint.setPathEffect(null);
        canvas.drawLine(rootPosition / 2, lineY + arcWidth / 2, getWidth() - rootPosition / 2, lineY + arcWidth / 2, arcPaint);

        //弧形
        float sunPointX = 0 + rootPosition;
        float sunPointY = lineY;
        float centerPointX = getWidth() / 2f;
        float topPointY = iconSize / 2;//弧线顶点Y
        float centerPointY;
        float endRotate;//起点到顶点的圆心角

        double halfChordLength;//半弦长与半径之比
        float radiusLength;//半径长

        //起点到中轴的水平距离不足时，降低顶点
        if (lineY - topPointY + iconSize / 2 > centerPointX - sunPointX) {
            // This caps the drop from apex to baseline at the half-span minus half an icon, so the
            // arc ends up shallower than a semicircle.
            topPointY = lineY - (centerPointX - sunPointX) + iconSize / 2;
        }

        float dy = (sunPointY - topPointY);
        float dx = (sunPointX - centerPointX);

        //过起点且垂直于起点与顶点连线的直线：y=kx+b
        float k2 = -1 / (dy / dx);

        //该直线与中轴的交点即直径的另一端
        float b = (lineY - k2 * sunPointX);
        // By Thales' theorem, the line through the start point perpendicular to the start-apex
        // chord meets the vertical axis at the far end of the diameter through the apex, and y is
        // that point's Y.
        float y = b + k2 * centerPointX;

        centerPointY = topPointY + (y - topPointY) / 2;

        radiusLength = centerPointY - topPointY;
        halfChordLength = Math.sqrt(dx * dx + dy * dy) / radiusLength / 2;

        // A chord c subtends a central angle of 2·asin(c/2r), so endRotate is the angle from the
        // start to the apex. Example: start (64,100) and apex (200,24) give dx -136, dy 76, k2 ≈
        // 1.79, y ≈ 343.4, centreY ≈ 183.7, r ≈ 159.7, chord ≈ 155.8 and endRotate ≈ 58.4°.
        endRotate = (float) (Math.toDegrees(Math.asin(halfChordLength)) * 2);


        arcPath.reset();
        // Android angles run clockwise from +x with y pointing down, so 270° points at the apex.
        // Sweeping 2·endRotate from 270 − endRotate goes from the left start, through the apex, to
        // the mirrored right end.
        arcPath.arcTo(centerPointX - radiusLength, centerPointY - radiusLength
                , centerPointX + radiusLength
                , centerPointY + radiusLength, 270 - endRotate, endRotate * 2, true);
        // The paint is shared by every stroke, so width, colour, alpha and effect are set again
        // each time, replacing what the previous pass left.
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAlpha((int) (255 * 0.5f));
        arcPaint.setPathEffect(arcPaintPathEffect);
        canvas.drawPath(arcPath, arcPaint);

        //已走弧线
        pathMeasure.setPath(arcPath, false);
        schArcPath.reset();
        // Distance along the arc where the solid segment stops; per 0.5 with anim 1 stops at the
        // apex.
        float distance = pathMeasure.getLength() * per * anim;
        pathMeasure.getSegment(0, distance, schArcPath, true);
        // For the rest of the draw this excludes everything from just below the baseline downward.
        // The part of the solid stroke or icon that would fall under the line is cut off, while
        // the dashed arc drawn earlier is not affected.
        canvas.clipRect(0, lineY + arcWidth / 2, getWidth(), getHeight(), Region.Op.DIFFERENCE);
        arcPaint.setStrokeWidth(arcWidth);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAlpha((int) (255 * 1f));
        arcPaint.setPathEffect(null);
        canvas.drawPath(schArcPath, arcPaint);

        // The icon is centred on the end of the solid segment, and arcPaint is at full alpha here,
        // so the bitmap draws opaque.
        pathMeasure.getPosTan(distance, iconBitmapPosition, null);
        canvas.drawBitmap(iconBitmap, iconBitmapPosition[0] - iconSize / 2, iconBitmapPosition[1] - iconSize / 2, arcPaint);

    }


    /**
     * The sun window is used when now lies strictly between sr and ss; otherwise the moon window
     * is used if now lies strictly inside it. Outside both, isLight picks the window, with per 1
     * once its rise has passed and 0 before it. Example: sr 06:00, ss 18:00 and now 12:00 give per
     * 0.5.
     */
    public void setDate(boolean isLight, Date sr, Date ss, Date mr, Date ms, SimpleDateFormat sdf) {
        this.isLight = isLight;
        long time = System.currentTimeMillis();
        if (time > sr.getTime() && time < ss.getTime()) {
            text1 = sdf.format(sr);
            text2 = sdf.format(ss);
            per = (time - sr.getTime() + 0F) / (ss.getTime() - sr.getTime());
            iconBitmap = getBitmap(i_2.ic_daily_sunrise);
        } else if (time > mr.getTime() && time < ms.getTime()) {
            text1 = sdf.format(mr);
            text2 = sdf.format(ms);
            per = (time - mr.getTime() + 0F) / (ms.getTime() - mr.getTime());
            iconBitmap = getBitmap(i_2.ic_daily_moonrise);
        } else {
            if (isLight) {
                text1 = sdf.format(sr);
                text2 = sdf.format(ss);
                per = time >= sr.getTime() ? 1 : 0;
                iconBitmap = getBitmap(i_2.ic_daily_sunrise);
            } else {
                text1 = sdf.format(mr);
                text2 = sdf.format(ms);
                per = time >= mr.getTime() ? 1 : 0;
                iconBitmap = getBitmap(i_2.ic_daily_moonrise);
            }
        }

        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    public void setMoonOnly(Date mr, Date ms, SimpleDateFormat sdf) {
        long time = System.currentTimeMillis();
        text1 = sdf.format(mr);
        text2 = sdf.format(ms);
        if (time > mr.getTime() && time < ms.getTime()) {
            per = (time - mr.getTime() + 0F) / (ms.getTime() - mr.getTime());
        } else {
            per = time >= mr.getTime() ? 1 : 0;
        }
        iconBitmap = getBitmap(i_2.ic_daily_moonrise);

        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    public void setSunOnly(Date sr, Date ss, SimpleDateFormat sdf) {
        long time = System.currentTimeMillis();
        text1 = sdf.format(sr);
        text2 = sdf.format(ss);
        if (time > sr.getTime() && time < ss.getTime()) {
            per = (time - sr.getTime() + 0F) / (ss.getTime() - sr.getTime());
        } else {
            per = time >= sr.getTime() ? 1 : 0;
        }
        iconBitmap = getBitmap(i_2.ic_daily_sunrise);

        text1 = text1.toUpperCase();
        text2 = text2.toUpperCase();
        invalidate();
    }

    /**
     * Creates the animator and click listener only on the first call; later calls change nothing.
     * The listener replaces any click listener set earlier, and each click restarts anim from 0 to
     * 1 over one second.
     */
    public void setOnClickAnim() {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    anim = animation.getAnimatedFraction();
                    invalidate();
                }
            });

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    valueAnimator.start();
                }
            });
        }
    }

    /**
     * Returns density-scaled dp plus 0.5 without truncating, so 24 dp at density 2 gives 48.5.
     */
    public static float dp2px(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return dp * displayMetrics.density + 0.5f;
    }

    public static float sp2px(Context context, float sp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return sp * displayMetrics.scaledDensity + 0.5f;
    }

    /**
     * Does not invalidate, so the new margin takes effect at the next draw.
     */
    public void setRootPosition(int dp) {
        rootPosition = dp2px(getContext(), dp);
    }

}
