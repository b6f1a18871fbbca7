/*
 * Draws an air-quality gauge: a 260-degree track that starts at 140 degrees, a dashed inner track,
 * a value arc coloured by band, a cursor dot at the arc's end, an "AQI" label and the number.
 * animateTo starts two animators. ArcSweepListener writes sweepAngle and ArcValueListener writes
 * value, and each of them posts an invalidate. onDraw reads both fields and lays out every shape
 * from the current view size. Colours come from styled attributes, or from colour resources when
 * an attribute is absent, and the setters change them for the next draw.
 */
package app.ui.arc;

import com.fenvaro.weather.R;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.res.AqiStyleable;
import density.DensityUtils;

import java.util.Locale;

public class AqiArcView extends FrameLayout {
    public final Paint backgroundPaint;
    public final Paint dashedPaint;
    public int arcDefBackgroundColor;
    public int arcDotColor;
    public float arcLeft;
    public float arcRight;
    public float arcTop;
    public float arcBottom;
    public final Paint valuePaint;
    public final Paint cursorPaint;
    public final Paint textPaint;
    public float centerY;
    public float centerX;
    public int unusedColor;
    public int aqiValueTextColor;
    public float cursorRadius;
    /**
     * Degrees covered by the value arc, measured from the track's start at 140 degrees; the grey
     * remainder fills the rest of the 260.
     */
    public float sweepAngle = 0F;
    /**
     * A value of -1 means no reading yet, which draws as "--" with the level_1 colours. While
     * animating, each frame overwrites this field.
     */
    public int value = -1;
    public final int maxValue = 500;
    public static final int ORIGIN = 0;
    public int lastValue;
    public long startTime;
    public int aqiTextColor;
    /**
     * Space between the arc and the view's sides, 14 dp in pixels. It is also the dashed track's
     * extra inset and the cursor's downward shift.
     */
    public final float radiusPx;
    /**
     * Stroke width of the value arc. The cursor dot's radius is derived from it.
     */
    public final float valueStrokeWidth;

    public AqiArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AqiArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        radiusPx = DensityUtils.dpToPx(14);
        valueStrokeWidth = DensityUtils.dpToPx(10);
        textBounds = new Rect();
        // The numbers passed to getColor below are positions in the AqiStyleable.AQI_ARC_VIEW
        // array. Reordering that array changes which attribute feeds each colour.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AqiStyleable.AQI_ARC_VIEW);
        aqiTextColor = typedArray.getColor(3, getResources().getColor(R.color.aqi_arc_label_text));
        aqiValueTextColor = typedArray.getColor(4, getResources().getColor(R.color.aqi_arc_value_text));
        unusedColor = typedArray.getColor(1, getResources().getColor(R.color.aqi_arc_unused));
        arcDotColor = typedArray.getColor(2, getResources().getColor(R.color.aqi_arc_track_dash));
        arcDefBackgroundColor = typedArray.getColor(0, getResources().getColor(R.color.aqi_arc_track_background));
        // The TypedArray must not be read after recycle, so every colour is copied into a field
        // first.
        typedArray.recycle();
        this.setBackgroundColor(0);
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setAntiAlias(true);
        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setStrokeWidth(DensityUtils.dpToPx(2));
        dashedPaint.setStyle(Paint.Style.STROKE);
        // Dashes are 6 px drawn followed by a 6 px gap, in raw pixels that do not scale with
        // density.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));
        dashedPaint.setColor(arcDotColor);
        backgroundPaint.setStrokeJoin(Paint.Join.ROUND);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(DensityUtils.dpToPx(3));
        backgroundPaint.setColor(arcDefBackgroundColor);
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setStrokeJoin(Paint.Join.ROUND);
        valuePaint.setStrokeCap(Paint.Cap.ROUND);
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(valueStrokeWidth);
        cursorPaint = new Paint();
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(55.0F * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5F);
    }

    /**
     * The sweep always restarts from 0 degrees, but the number counts from the current value. The
     * sweep uses the default easing while the number moves linearly, so the two do not move in
     * lockstep. On a first call value is -1, so "--" shows until the count reaches 0.
     */
    public final void animateTo(float angle, int value, long time) {
        ValueAnimator anim = ValueAnimator.ofFloat(0F, angle);
        anim.setDuration(time);
        anim.setTarget(sweepAngle);
        anim.addUpdateListener(new ArcSweepListener(this));
        anim.start();
        ValueAnimator anim2 = ValueAnimator.ofInt(this.value, value);
        anim2.setDuration(time);
        anim2.setInterpolator(new LinearInterpolator());
        anim2.addUpdateListener(new ArcValueListener(this));
        anim2.start();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius;
        // "radius" is the smaller side and is used as the arc's bounding diameter. For a 300x200
        // view with radiusPx 28 it is 200, which gives left 78, right 222, top 56 and bottom 214,
        // and cursorRadius 72.
        if (getWidth() > getHeight()) {
            radius = getHeight();
        } else {
            radius = getWidth();
        }
        centerX = (float) getWidth() / 2.0f;
        centerY = (float) getHeight() / 2.0f;
        arcLeft = centerX - radius / 2 + radiusPx;
        arcRight = centerX + radius / 2 - radiusPx;
        arcTop = radiusPx * 2;
        arcBottom = radiusPx / 2 + radius;
        cursorRadius = (arcRight - arcLeft) / 2;
        backgroundPaint.setColor(arcDefBackgroundColor);
        // The grey track starts where the value arc ends and spans what is left. At sweep 100, the
        // value covers 140 to 240 and the grey covers 240 to 400, which is 40 past a full turn.
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 140 + sweepAngle, 260 - sweepAngle, false, backgroundPaint);
        dashedPaint.setColor(arcDotColor);
        // The dashed track is inset radiusPx further on every side and always spans the full 260
        // degrees, whatever the value.
        canvas.drawArc(arcLeft + radiusPx, arcTop + radiusPx, arcRight - radiusPx, arcBottom - radiusPx, 140, 260, false, dashedPaint);
        // The colour comes from the currently animated value, so the arc changes band while the
        // number counts up.
        setValueArcColor(value);
        canvas.drawArc(arcLeft, arcTop, arcRight, arcBottom, 140, sweepAngle, false, valuePaint);
        // The cursor's x is shifted 4 px left below 50 and 4 px right above 550; otherwise it is
        // unchanged.
        int t = 0;
        if (value < 50) {
            t = 4;
        }
        if (value > 550) {
            t = -4;
        }
        // The cursor sits at angle sweep+140 on a circle of cursorRadius around the view centre,
        // and is then moved down by radiusPx.
        double finalAngle = Math.toRadians(sweepAngle + 140);
        float[] circleCoords = {(float) (centerX + Math.cos(finalAngle) * cursorRadius) - t, (float) (centerY + Math.sin(finalAngle) * cursorRadius) - (-this.radiusPx)};
        cursorPaint.setColor(Color.WHITE);
        // A white dot 6 px larger is drawn first, and the coloured dot drawn over it leaves a
        // white ring. setCursorColor replaces the white only after that.
        canvas.drawCircle(circleCoords[0], circleCoords[1], valueStrokeWidth / 1.5f + 6, cursorPaint);
        setCursorColor(value);
        canvas.drawCircle(circleCoords[0], circleCoords[1], valueStrokeWidth / 1.5f, cursorPaint);
        textPaint.setTextSize(14.0F * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(aqiTextColor);
        canvas.drawText("AQI", centerX, arcTop + radius / 4, textPaint);
        textPaint.setFakeBoldText(false);
        // Any negative value shows "--" instead of a number.
        String text = value >= 0 ? String.valueOf(value) : "--";
        textPaint.setTextSize(radius / 4);
        // The number's size is a quarter of the diameter. Its measured height moves the baseline
        // down, so the top of the text sits near radius/3 below arcTop.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        textPaint.setColor(aqiValueTextColor);
        canvas.drawText(text, centerX, arcTop + radius / 3 + textBounds.height(), textPaint);
    }

    /**
     * A Rect reused on every draw; getTextBounds overwrites it for the current text.
     */
    public final Rect textBounds;

    /**
     * None of these setters invalidates the view, so a change shows only on the next draw.
     */
    public void setArcDotColor(int arcDotColor) {
        this.arcDotColor = arcDotColor;
    }

    public void setArcDefBackgroundColor(int arcDefBackgroundColor) {
        this.arcDefBackgroundColor = arcDefBackgroundColor;
    }

    public void setAqiTextColor(int aqiTextColor) {
        this.aqiTextColor = aqiTextColor;
    }

    public void setAqiValueTextColor(int aqiValueTextColor) {
        this.aqiValueTextColor = aqiValueTextColor;
    }

    /**
     * The bands are: below 0 gives level_1, 0 to 50 gives level_2, and each further step of 50 up
     * to 250 moves one level higher; above 250 gives level_7. For example, 120 falls in level_4.
     */
    public void setCursorColor(int value) {
        if (value < 0) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_1));
        } else if (value <= 50) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_2));
        } else if (value <= 100) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_3));
        } else if (value <= 150) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_4));
        } else if (value <= 200) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_5));
        } else if (value <= 250) {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_6));
        } else {
            cursorPaint.setColor(getResources().getColor(R.color.color_aqi_level_7));
        }
    }

    /**
     * Uses the same thresholds as setCursorColor. Keep the two in step so the dot matches the arc.
     */
    public void setValueArcColor(int value) {
        if (value < 0) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_1));
        } else if (value <= 50) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_2));
        } else if (value <= 100) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_3));
        } else if (value <= 150) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_4));
        } else if (value <= 200) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_5));
        } else if (value <= 250) {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_6));
        } else {
            valuePaint.setColor(getResources().getColor(R.color.color_aqi_level_7));
        }
    }
}
