/*
 * Draws a sunrise and sunset card with the rise and set labels in the bottom corners and a dashed
 * arc from one to the other. The covered part of the arc is drawn as a solid line, above a faint
 * horizon line, with a sun or moon icon at the current point. Progress is sunPer or moonPer,
 * chosen by useSunIcon and scaled by animSch. init builds the paints and icons from fixed dp and
 * sp sizes, and runs in every constructor and again from setArcColor.
 */
package com.fenvaro.weather.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fenvaro.app.base.widget.view.SunriseViewBase;

import weather.forecast.channel.R;

public class SunriseViewForAcMain extends SunriseViewBase {

    private static final int TEXT_SIZE_SP = 14;
    private static final int ICON_SIZE_DP = 24;
    private static final int ARC_WIDTH_DP = 2;
    // 画笔
    public Paint textPaint;
    public Paint arcPaint;
    // 文字的大小
    public float textSize;
    public float textAscent;
    public float textDescent;
    // 弧的路径
    public Path arcPath = new Path();
    // 当前弧形路径
    public Path arcPathHeightLine = new Path();
    // 弧测量
    public PathMeasure arcPathMeasure = new PathMeasure();
    // 日出月出图标
    public Drawable sunIconDrawable;
    public Drawable moonIconDrawable;
    // 图标大小
    public float iconSize;
    public float[] pos = new float[2];

    public PathEffect pathEffect;

    public float arcWidth;

    public int arcColor = Color.WHITE;

    public SunriseViewForAcMain(Context context) {
        super(context);
        init();
    }

    public SunriseViewForAcMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseViewForAcMain(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseViewForAcMain(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        // 图标大小
        iconSize = dp2px(ICON_SIZE_DP);
        textSize = sp2px(TEXT_SIZE_SP);
        arcWidth = dp2px(ARC_WIDTH_DP);
        // 文字画笔
        this.textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        this.textAscent = textPaint.ascent();
        this.textDescent = textPaint.descent();
        // 日出月出图标
        this.sunIconDrawable = getContext().getDrawable(R.mipmap.ic_home_sunrise);
        this.moonIconDrawable = getContext().getDrawable(R.mipmap.ic_home_moonrise);
        // 弧线画笔
        this.arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setFilterBitmap(true);
        arcPaint.setStrokeWidth(arcWidth + 1);
        arcPaint.setStrokeCap(Paint.Cap.SQUARE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The dash pattern scales with the arc width; at density 2, arcWidth is 4 px, which gives
        // 8 px dashes, 12 px gaps and a 5 px stroke.
        pathEffect = new DashPathEffect(new float[]{arcWidth * 2, arcWidth * 3}, 0);
    }

    private float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

    private float sp2px(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both labels are set.
        if (textRise == null || textFall == null) {
            return;
        }
        textPaint.setTextSize(textSize);
        float miniTextWidth = Math.max(textPaint.measureText(textRise), textPaint.measureText(textFall));
        // If the wider label takes 40% of the width or more, the text shrinks to 75% of its size;
        // for a 300 px view the cut-off is 120 px.
        if (miniTextWidth >= getWidth() * 0.4f) {
            textPaint.setTextSize(textSize * 0.75f);
        }
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();
        int width = getWidth();
        int height = getHeight();
        float bottom = height - textDescent;
        int minSize = Math.min(width, height);
        // The clamp persists: after one small layout, iconSize stays at minSize/5, and only init()
        // restores it. For example, minSize 100 with iconSize 24 gives 20.
        if (iconSize > minSize / 5f) {
            iconSize = minSize / 5f;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(textRise, iconSize, bottom, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(textFall, width - iconSize, bottom, textPaint);

        // y lies half an icon above the top of the label text, and the arc's two ends rest on it.
        float y = (height - textDescent - (-textAscent)) - iconSize / 2f;
        float minTextWidth = Math.min(textPaint.measureText(textRise), textPaint.measureText(textFall));
        // The arc starts above the centre of the narrower label and ends at the mirror point, so
        // it is symmetric about the middle of the view.
        float arcStartX = minTextWidth / 2 + iconSize;
        float arcStartY = y - iconSize / 2;
        float arcEndX = width - arcStartX;
        float a = (arcEndX - arcStartX) / 2;
        float b = arcStartY;
        // r is the radius of a circle through both ends whose top rises arcStartY above them. With
        // half-chord a = 100 and height b = 50, r = (10000 + 2500) / 100 = 125, the centre sits r
        // below iconSize / 2, and acos(100 / 125) is about 36.87 degrees.
        float r = (a * a + b * b) / 2 / b;
        float clickCircleX = getWidth() / 2f;
        float clickCircleY = iconSize / 2 + r;
        float degree = (float) Math.toDegrees(Math.acos(a / r));
        arcPath.reset();
        // Starting at 360 - degree and sweeping back by 180 - 2 * degree runs the path from the
        // right end over the top to the left end; at 36.87 degrees it goes from 323.13 to 216.87.
        arcPath.arcTo(clickCircleX - r, clickCircleY - r, clickCircleX + r, clickCircleY + r, 360 - degree, -(180 - 2 * degree), true);
        arcPaint.setColor(0xffeeeeee);
        arcPaint.setPathEffect(pathEffect);
        canvas.drawPath(arcPath, arcPaint);
        arcPathMeasure.setPath(arcPath, false);

        float arcLength = arcPathMeasure.getLength();
        this.arcPathHeightLine.reset();
        // Progress is measured back from the path's end on the left side. A progress of 0.25 with
        // animSch 1 takes the segment from 75% of the length to the end, the left quarter, and pos
        // becomes the point at 75% of the length.
        arcPathMeasure.getSegment((1 - (useSunIcon ? sunPer : moonPer) * animSch) * arcLength, arcLength, arcPathHeightLine, true);
        arcPathMeasure.getPosTan((1 - (useSunIcon ? sunPer : moonPer) * animSch) * arcLength, pos, null);
        arcPathHeightLine.lineTo(pos[0], y);
        arcPathHeightLine.close();
        arcPaint.setColor(Color.TRANSPARENT);
        arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(this.arcPathHeightLine, arcPaint);

        //画线
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPathHeightLine.reset();
        arcPathMeasure.getSegment((1 - (useSunIcon ? sunPer : moonPer) * animSch) * arcLength, arcLength, arcPathHeightLine, true);
        arcPaint.setColor(arcColor);
        arcPaint.setPathEffect(null);
        canvas.drawPath(this.arcPathHeightLine, arcPaint);

        arcPaint.setColor(0x88eeeeee);
        arcPaint.setPathEffect(null);
        // The horizon sits one pixel below y, level with the arc's end points, and is inset by one
        // icon width on each side.
        canvas.drawLine(iconSize, y + 1, getWidth() - iconSize, y + 1, arcPaint);
        canvas.save();
        if (useSunIcon) {
            // Only the sun icon spins, one full turn at full progress, around its own centre; save
            // and restore keep the rotation out of later drawing.
            canvas.rotate(360 * sunPer * animSch, pos[0], pos[1]);
        }
        Drawable iconDrawable = useSunIcon ? sunIconDrawable : moonIconDrawable;
        iconDrawable.setBounds((int) (pos[0] - iconSize / 2), (int) (pos[1] - iconSize / 2),
                (int) (pos[0] + iconSize / 2), (int) (pos[1] + iconSize / 2));
        iconDrawable.draw(canvas);
        canvas.restore();
    }

    public void setArcColor(int arcColor) {
        this.arcColor = arcColor;
        // init runs again after the colour is stored, rebuilding the paints and icons and
        // resetting iconSize to its dp size.
        init();
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
