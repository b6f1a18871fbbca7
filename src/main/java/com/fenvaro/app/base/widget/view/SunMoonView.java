/*
 * Draws a sun-and-moon chart: a horizon line with two dashed circular arcs above it, an inner one
 * for the moon and an outer one for the sun. Each arc also gets a solid progress segment, an
 * optional translucent fill and the body's icon at the progress point. onDraw does nothing until
 * the inherited textRise and textFall are set, and then drawView does all the drawing. drawView
 * picks the horizon height from the time-display mode, draws the moon, then the sun, then the
 * horizon, and can add rise/set times below as text or text with bitmaps. Both arc methods share
 * one set of Path, PathMeasure, pos and arcPaint objects, resetting or restyling them for each
 * arc. The setters only store state for the next draw; only invalidateDrawTime calls invalidate.
 */
package com.fenvaro.app.base.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Progress along each arc is the inherited sunPer or moonPer multiplied by animSch. A product of 0
 * shows nothing past the left end, and 1 covers the whole arc.
 */
public class SunMoonView extends SunriseViewBase {

    private static final int ICON_SIZE_DP = 24;
    /**
     * Converted with dp2px in init, so the text size follows screen density but not the user's
     * font scale.
     */
    private static final int TEXT_SIZE_SP = 11;
    private static final int ARC_WIDTH_DP = 2;

    /**
     * Starts at 24dp from init and can be lowered by drawView to fit small views. Calling init
     * again restores it.
     */
    public float iconSize;
    public float textSize;
    public float textAscent;
    public float textDescent;
    public float arcWidth;
    public Paint arcPaint;
    public Paint bgPaint;
    public Paint bmPaint;
    /**
     * Both arc methods reuse these path objects, resetting them before each use, so the moon's
     * geometry is gone once the sun is drawn.
     */
    public Path arcPath = new Path();
    public Path arcPathHeightLine = new Path();
    public PathMeasure arcPathMeasure = new PathMeasure();
    public PathEffect pathEffect;
    public Drawable sunIconDrawable;
    public Bitmap sunIconBitmap;
    public Drawable moonIconDrawable;
    public Bitmap moonIconBitmap;

    public Paint textPaint;

    /**
     * When set, the area under the progressed part of each arc is filled with a faint color.
     * Otherwise the fill is transparent.
     */
    public boolean isFullColor = false;

    public boolean isDay;

    /**
     * 是否绘制日出日落时间
     */
    public boolean isDrawTime = false;
    public boolean isDrawTimeIcon = false;

    public boolean isDrawBottomBg = false;

    /**
     * Base dp offset for the icon-style time rows. The gaps and baselines in drawView are this
     * value plus or minus a few dp.
     */
    public int mTimeTextCountDP = 6;

    private String textSunrise;
    private String textSunset;
    private String textMoonrise;
    private String textMoonFall;

    public boolean isDayNight = false;
    public boolean isMoonShadow = false;

    public int arcColor = 0xFFF4BC02;
    public int arcMoonColor = 0xFFAAAAAA;

    /**
     * Color of the dashed full-arc tracks and of the horizon line.
     */
    public int arcDefColor = 0x88EEEEEE;

    /**
     * Filled by getPosTan with the x,y of the current progress point. After a full draw it holds
     * the sun's point, because the sun is drawn last.
     */
    public float[] pos = new float[2];

    public SunMoonView(Context context) {
        super(context);
        init();
    }

    public SunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunMoonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    private Bitmap mSunriseBm;
    private Bitmap mSunsetBm;
    private Bitmap mMoonriseBm;
    private Bitmap mMoonFallBm;

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        iconSize = dp2px(ICON_SIZE_DP);
        textSize = dp2px(TEXT_SIZE_SP);
        arcWidth = dp2px(ARC_WIDTH_DP);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xBBFFFFFF);
        textPaint.setTextSize(textSize);
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setFilterBitmap(true);
        // Stroke width is a fixed 2.6 pixels. arcWidth only sets the dash lengths below.
        arcPaint.setStrokeWidth(2.6f);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setStyle(Paint.Style.STROKE);
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setFilterBitmap(true);
        bgPaint.setStrokeWidth(2.6f);
        bgPaint.setStrokeCap(Paint.Cap.SQUARE);
        bgPaint.setStyle(Paint.Style.FILL);
        bmPaint = new Paint();
        bmPaint.setAntiAlias(true);
        bmPaint.setFilterBitmap(true);
        bmPaint.setStrokeWidth(2.6f);
        bmPaint.setStrokeCap(Paint.Cap.SQUARE);
        // Dashes are 2×arcWidth long with gaps of 3×arcWidth. With arcWidth at 2dp that gives 4dp
        // dashes and 6dp gaps.
        pathEffect = new DashPathEffect(new float[]{2*arcWidth, 3 * arcWidth}, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both inherited labels are needed, because drawView measures them for the text size and
        // both arcs' widths.
        if (textRise == null || textFall == null) {
            return;
        }
        drawView(canvas);
    }

    private void drawView(Canvas canvas) {

        textPaint.setTextSize(textSize);

        // If either label takes at least 40% of the width, the text shrinks to three quarters. For
        // example, on a 300px view a 130px label is over the 120px limit and triggers it.
        if (Math.max(textPaint.measureText(textRise), textPaint.measureText(textFall)) >= getWidth() * 0.4f) {
            textPaint.setTextSize(textSize * 0.75f);
        }

        // Reread after the possible resize, because the horizon height below depends on the
        // current font metrics.
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();

        int _width = getWidth();
        int _height = getHeight();
        float _LineY;
        // The shrunken size is stored in the field and never grows back here.
        if (iconSize > Math.min(_width, _height) / 5f) {
            iconSize = Math.min(_width, _height) / 5f;
        }

        // Every branch lifts the horizon by iconSize/1.5. Icon mode also reserves one text line
        // (descent plus the size of the negative ascent) and 18dp. Plain-text mode reserves a raw
        // 18 pixels. With no times shown, only one text line is reserved.
        if (isDrawTime) {
            if (!isDrawTimeIcon) {
                _LineY = _height - 18 - iconSize / 1.5f;
            } else {
                _LineY = _height - textDescent - -textAscent - dp2px(18) - iconSize / 1.5f;
            }
        } else {
            _LineY = _height - textDescent - -textAscent - iconSize / 1.5f;
        }

        //1. 绘制月亮的弧形
        drawMoonView(_width, _LineY, canvas);
        //2. 绘制太阳的弧形
        drawSunView(_width, _LineY, canvas);
        //3. 绘制底部地平线
        arcPaint.setColor(arcDefColor);
        arcPaint.setPathEffect(null);
        // Drawn after both arcs with the dash effect cleared, so a solid line covers the lower
        // edges of the fills one pixel below the horizon.
        canvas.drawLine(0, _LineY + 1, getWidth(), _LineY + 1, arcPaint);

        //7. 绘制日出日落文字
        canvas.save();
        if (isDrawBottomBg) {
            // Fills from two pixels below the horizon to the bottom with the color from
            // setDrawBottomBg.
            canvas.drawRect(new Rect(0, (int) (_LineY + 2), getWidth(), getBottom()), bgPaint);  // 绘制时间下部背景，显示选中颜色
        }
        if (isDrawTime) {
            if (!isDrawTimeIcon) {
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(0xFFF4BC02);
                // Plain-text mode puts all four labels on the bottom baseline. Sunrise is at the
                // left edge with moonrise 8dp after it, and sunset is right-aligned with moonfall
                // 8dp to its left. This needs the four strings from setText.
                canvas.drawText(textSunrise, 0, _height, textPaint);
                textPaint.setColor(0xFF9FC5FD);
                canvas.drawText(textMoonrise, getTextWidth(textPaint, textSunrise) + dp2px(8), _height, textPaint);
                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setColor(0xFFF4BC02);
                canvas.drawText(textSunset, _width, _height, textPaint);
                textPaint.setColor(0xFF9FC5FD);
                canvas.drawText(textMoonFall, _width - getTextWidth(textPaint, textSunset) - dp2px(8), _height, textPaint);
            } else {   // 日出日落显示图标
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setColor(0xFFF4BC02);
                // Icon mode draws two rows under the horizon on each side, with the sun row above
                // the moon row. It needs the four bitmaps from setBitmap. Each label's baseline is
                // set by its bitmap's half-height plus a dp offset.
                canvas.drawBitmap(mSunriseBm, 0, _LineY + dp2px(mTimeTextCountDP), bmPaint);
                canvas.drawText(textSunrise, mSunriseBm.getWidth() + dp2px(mTimeTextCountDP - 2), _LineY + (mSunriseBm.getHeight() / 2f) +  dp2px(mTimeTextCountDP + 4), textPaint);
                textPaint.setColor(0xFF9FC5FD);
                canvas.drawBitmap(mMoonriseBm, 0, _LineY + mMoonriseBm.getHeight() + dp2px(mTimeTextCountDP + 2), bmPaint);
                canvas.drawText(textMoonrise, mMoonriseBm.getWidth() + dp2px(mTimeTextCountDP - 2), _LineY  + mSunriseBm.getHeight() + (mMoonriseBm.getHeight() / 2f) + dp2px(mTimeTextCountDP + 6), textPaint);

                textPaint.setTextAlign(Paint.Align.RIGHT);
                textPaint.setColor(0xFFF4BC02);
                canvas.drawText(textSunset, _width, _LineY + (mSunsetBm.getHeight() / 2f) + dp2px(mTimeTextCountDP + 4), textPaint);

                // Puts the sunset bitmap left of the right-aligned text with a gap of
                // mTimeTextCountDP−4 dp. With the default of 6, a 40px text and a 30px bitmap on a
                // 400px view, x is 400−40−30−2dp.
                float drawrightX = _width - textPaint.measureText(textSunset) - mSunsetBm.getWidth() - dp2px(mTimeTextCountDP - 4);
                canvas.drawBitmap(mSunsetBm,drawrightX, _LineY + dp2px(mTimeTextCountDP), bmPaint);
                textPaint.setColor(0xFF9FC5FD);
                canvas.drawText(textMoonFall, _width, _LineY  + mSunsetBm.getHeight() + (mMoonFallBm.getHeight() / 2f) + dp2px(mTimeTextCountDP + 6), textPaint);
                drawrightX = _width - textPaint.measureText(textMoonFall) - mMoonFallBm.getWidth() - dp2px(mTimeTextCountDP - 4);
                canvas.drawBitmap(mMoonFallBm, drawrightX, _LineY + mMoonFallBm.getHeight() + dp2px(mTimeTextCountDP), bmPaint);
            }
        }
        canvas.restore();
    }

    /**
     * Adds up the rounded-up width of each character, so the result can be slightly larger than
     * measureText. For example, widths of 6.2, 3.1, 6.2 and 6.2 give 7+4+7+7 = 25. Null or empty
     * text gives 0.
     */
    private int getTextWidth(Paint textPaint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            textPaint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    private void drawSunView(int _width, float _LineY, Canvas canvas) {
        // The arc rises radius pixels above the horizon, which puts its top at iconSize/2. Its
        // ends sit half the shorter label width in from each side. The formula needs a positive
        // radius.
        float radius = _LineY - iconSize / 2.0f;  // 太阳闭合弧大小变幻
        float leftX = Math.min(textPaint.measureText(textRise), textPaint.measureText(textFall)) / 2.0f;  // 太阳升起闭合弧大可变幻
        float length_AE = (_width - leftX - leftX);
        float length_CF = radius;
        // Uses the sagitta relation R = (h² + (chord/2)²) / (2h). For example, a chord of 300 and
        // a height of 100 give R = (10000 + 22500) / 200 = 162.5.
        float length_EF = (length_CF * length_CF + length_AE * length_AE / 4) / 2 / length_CF;
        float o_x = getWidth() / 2.0f;
        // Moves the centre down by R so that the circle's top touches iconSize/2.
        float o_y = iconSize / 2.0f + length_EF;
        // Angle of the chord ends above the horizontal through the centre. In the example,
        // acos(150/162.5) is about 22.6°.
        float c = (float) Math.toDegrees(Math.acos(length_AE / 2 / length_EF));

        //绘制弧形
        arcPath.reset();
        // Starts at the right end (360−c) and sweeps counter-clockwise over the top to the left
        // end, forcing a new contour. In the example the sweep is about −134.8°.
        arcPath.arcTo(o_x - length_EF, o_y - length_EF, o_x + length_EF, o_y + length_EF, 360 - c, -(180 - c * 2), true);
        arcPaint.setColor(arcDefColor);
        arcPaint.setPathEffect(pathEffect);
        canvas.drawPath(arcPath, arcPaint);
        //根据进度，绘制弧形
        arcPathMeasure.setPath(arcPath, false);
        float arcLength = arcPathMeasure.getLength();
        arcPathHeightLine.reset();
        // Measured from the right-hand start, the range from length×(1−progress) to the end is the
        // piece from the progress point back to the left end. This makes progress grow from left
        // to right.
        arcPathMeasure.getSegment(arcLength * (1 - sunPer * animSch), arcLength, arcPathHeightLine, true);
        arcPathMeasure.getPosTan(arcLength * (1 - sunPer * animSch), pos, null);
        // Drops from the left end along the horizon to below the progress point, then closes back
        // up. This gives the region under the travelled arc for the fill.
        arcPathHeightLine.lineTo(pos[0], _LineY);
        arcPathHeightLine.close();
        //2、太阳圆弧填充色
        if (isFullColor) {
            arcPaint.setColor(0x26FFBB33);
        } else {
            arcPaint.setColor(Color.TRANSPARENT);
        }
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arcPathHeightLine, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        //3、太阳圆弧
        arcPathHeightLine.reset();
        arcPathMeasure.getSegment(arcLength * (1 - sunPer * animSch), arcLength, arcPathHeightLine, true);
        arcPaint.setColor(arcColor);
        arcPaint.setPathEffect(null);
        canvas.drawPath(arcPathHeightLine, arcPaint);

        //4、太阳图标
        canvas.save();
        // Clips to an icon-wide column that ends two pixels below the horizon, so an icon near
        // either end is cut off at the horizon line.
        canvas.clipRect(new Rect((int) (pos[0] - iconSize / 2), (int) (_LineY - length_EF), (int) (pos[0] + iconSize / 2), (int) (_LineY + 2)));
        // The source rectangle takes the top-left iconSize square of the bitmap and scales it to
        // an iconSize box centred on the progress point.
        canvas.drawBitmap(sunIconBitmap,new Rect(0, 0, (int) iconSize, (int) iconSize), new RectF((int)(pos[0] - iconSize / 2), (int)(pos[1] - iconSize / 2), (int)(pos[0] + iconSize / 2), (int)(pos[1] + iconSize / 2)), bmPaint);
        canvas.restore();
    }

    private void drawMoonView(int _width, float _LineY, Canvas canvas) {
        // Same construction as the sun arc but lower and narrower. Its top is at 1.4×iconSize, and
        // each end is pulled in a further iconSize/1.6, with the chord shortened by one more
        // iconSize/1.6 while staying centred.
        float radius = _LineY - iconSize * 1.4f;  // 月亮闭合弧大小变幻
        float leftX = Math.min(textPaint.measureText(textRise), textPaint.measureText(textFall)) / 2.0f + iconSize / 1.6f;  // 月亮升起闭合弧大可变幻
        float length_AE = (_width - leftX - iconSize / 1.6f - leftX);
        float length_CF = radius;
        float length_EF = (length_CF * length_CF + length_AE * length_AE / 4) / 2 / length_CF;
        float o_x = getWidth() / 2.0f;
        float o_y = iconSize * 1.4f + length_EF;
        float c = (float) Math.toDegrees(Math.acos(length_AE / 2 / length_EF));

        //绘制弧形
        arcPath.reset();
        arcPath.arcTo(o_x - length_EF, o_y - length_EF, o_x + length_EF, o_y + length_EF, 360 - c, -(180 - c * 2), true);
        arcPaint.setColor(arcDefColor);
        arcPaint.setPathEffect(pathEffect);
        canvas.drawPath(arcPath, arcPaint);
        //根据进度，绘制弧形
        arcPathMeasure.setPath(arcPath, false);
        float arcLength = arcPathMeasure.getLength();
        arcPathHeightLine.reset();
        arcPathMeasure.getSegment(arcLength * (1 - moonPer * animSch), arcLength, arcPathHeightLine, true);
        arcPathMeasure.getPosTan(arcLength * (1 - moonPer * animSch), pos, null);
        arcPathHeightLine.lineTo(pos[0], _LineY);
        arcPathHeightLine.close();
        //2、月亮圆弧填充色
        if (isFullColor) {
            arcPaint.setColor(0x10E5E5E5);
        } else {
            arcPaint.setColor(Color.TRANSPARENT);
        }
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arcPathHeightLine, arcPaint);
        arcPaint.setStyle(Paint.Style.STROKE);
        //3、月亮弧线
        arcPathHeightLine.reset();
        arcPathMeasure.getSegment(arcLength * (1 - moonPer * animSch), arcLength, arcPathHeightLine, true);
        arcPaint.setColor(arcMoonColor);
        arcPaint.setPathEffect(null);
        canvas.drawPath(arcPathHeightLine, arcPaint);

        //4、月亮图标
        canvas.save();
        // The moon's clip is twice the icon width and 20 pixels taller than the sun's, but it ends
        // at the same point just below the horizon.
        canvas.clipRect(new Rect((int) (pos[0] - iconSize / 1), (int) (_LineY - length_EF) - 20, (int) (pos[0] + iconSize / 1), (int) (_LineY + 2)));
        // Draws the moon at 0.8×iconSize (±iconSize/2.5), so it looks smaller than the sun at the
        // same iconSize.
        canvas.drawBitmap(moonIconBitmap,new Rect(0, 0, (int) iconSize, (int) iconSize), new RectF((int)(pos[0] - iconSize / 2.5f), (int)(pos[1] - iconSize / 2.5f), (int)(pos[0] + iconSize / 2.5f), (int)(pos[1] + iconSize / 2.5f)), bmPaint);
        canvas.restore();
    }

    // 1. 设置文字
    public void setText(String sunrise, String sunset, String moonrise, String moonfall) {
        textSunrise = sunrise;
        textSunset = sunset;
        textMoonrise = moonrise;
        textMoonFall = moonfall;
    }
    // 2. 设置日出日落时圆弧颜色
    public void setArcColor(int arcSunColor, int arcMoonColor) {
        arcColor = arcSunColor;
        this.arcMoonColor = arcMoonColor;
    }
    // 3. 设置底部区域颜色
    public void setDrawBottomBg(boolean draw, int color) {
        isDrawBottomBg = draw;
        bgPaint.setColor(color);
    }
    // 4. 设置默认圆弧颜色
    public void setDefLineColor(int defColor) {
        arcDefColor = defColor;
    }
    // 5. 设置白天或黑夜
    public void chooseSun(boolean isDay) {
        this.isDay = isDay;
        if (isDay) {
            arcColor = 0xFFF4BC02;
            arcMoonColor = 0xFFFFFFFF;
        } else {
            arcColor = 0xFFFFFFFF;
            arcMoonColor = 0xFF9FC5FD;
        }
    }
    // 6. 设置图标
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setIcon(int sunRid, int moonRid) {
        sunIconDrawable = getContext().getDrawable(sunRid);
        moonIconDrawable = getContext().getDrawable(moonRid);
        sunIconBitmap = BitmapFactory.decodeResource(getResources(), sunRid);
        moonIconBitmap = BitmapFactory.decodeResource(getResources(), moonRid);
    }
    // 7. 日夜模式
    public void setDayNight(boolean isNight) {
        isDayNight = isNight;
        arcColor = 0xFFF4BC02;
        arcMoonColor = 0xFF9FC5FD;
    }
    // 8. 是否为全色
    public void setFullColor(boolean full) {
        isFullColor = full;
    }

    public void setTimeTextCountDP(int countDP) {
        mTimeTextCountDP = countDP;
    }
    // 9. 设置arc颜色
    public void setArcColor(int arcColor) {
        // Also reruns init, which resets the paints, iconSize and the bottom background color.
        this.arcColor = arcColor;
        init();
    }
    // 10. 设置时间代替显示，文字和图标
    public void setDrawTime(boolean draw, boolean isIcon) {
        isDrawTime = draw;
        isDrawTimeIcon = isIcon;
    }
    // 11. 设置时间图标bitmap
    public void setBitmap(Bitmap sunrise, Bitmap sunset, Bitmap moonrise, Bitmap moonfall) {
        mSunriseBm = sunrise;
        mSunsetBm = sunset;
        mMoonriseBm = moonrise;
        mMoonFallBm = moonfall;
    }
    // 12. 设置时间显示并刷新
    public void invalidateDrawTime(boolean draw, boolean isIcon) {
        isDrawTime = draw;
        isDrawTimeIcon = isIcon;
        invalidate();
    }
    // 13. 时间是否以图标显示
    public boolean isDrawTimeIcon() {
        return isDrawTimeIcon;
    }
    // 14. 是否显示月亮阴影效果
    public void setMoonShadow(boolean shadow) {
        isMoonShadow = shadow;
    }

    /**
     * Converts using the display density of this view's resources.
     */
    private float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, getResources().getDisplayMetrics());
    }

    private float sp2px(float spVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, getResources().getDisplayMetrics());
    }
}
