/*
 * Draws an AQI gauge: a faint 270° track starting at 135° (lower left), a colour-graded arc over
 * it up to sweepAngle, and the number value centred inside. animateTo turns an index into a target
 * sweep, cancels any running run, and plays a sweep animator and a count animator together with
 * one duration and a decelerating curve; their update listeners are handed this view. onDraw reads
 * only sweepAngle and value, so those two fields decide what is shown.
 */
package com.fenvaro.air.widget;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ui.arc.GradualSweepListener;
import app.ui.arc.GradualValueListener;

/**
 * AQI gauge: a 270° arc shaded from good (green) to hazardous (maroon), filled up to the index
 * (scale 0..500) with the number in the middle. animateTo() sweeps the arc and counts the number up.
 */
public class GradualAqiArcView extends View {
    public static final float START_ANGLE = 135f;
    public static final float MAX_SWEEP = 270f;
    public static final int MAX_AQI = 500;

    public float sweepAngle;
    public int value;
    public int target;
    public ValueAnimator animator;
    private AnimatorSet animatorSet;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public GradualAqiArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(8f * density);
        trackPaint.setColor(Color.argb(60, 255, 255, 255));
        // Copies the stroke style, round cap, width and colour so the filled arc lines up with the
        // track; the shader set in onDraw then supplies its colours.
        arcPaint.set(trackPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28f * density);
        textPaint.setFakeBoldText(true);
    }

    /** Sweeps from 0 to the index over duration ms. */
    public void animateTo(int aqi, long duration) {
        // Negative input counts as 0. For example, aqi 250 gives 270 × 250 / 500 = 135°, half the
        // arc. Aqi 600 is capped at 500 for the sweep, so 270°, while the number still counts to
        // 600.
        target = Math.max(0, aqi);
        float sweep = MAX_SWEEP * Math.min(target, MAX_AQI) / MAX_AQI;
        // Stops a previous run so that two animations don't drive the same fields at once.
        if (animator != null) animator.cancel();
        if (animatorSet != null) animatorSet.cancel();
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(0f, sweep);
        sweepAnimator.addUpdateListener(new GradualSweepListener(this));
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, target);
        valueAnimator.addUpdateListener(new GradualValueListener(this));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(sweepAnimator, valueAnimator);
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        animator = sweepAnimator;
        animatorSet = set;
        set.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // Square side is the smaller dimension less two stroke widths, so the stroke, centred on
        // the oval, stays inside the view.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        if (size <= 0) return;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, START_ANGLE, MAX_SWEEP, false, trackPaint);
        // Positions are fractions of the circle clockwise from 3 o'clock, so green at 0.375 sits
        // at 135°, where the arc starts.
        arcPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(),
                new int[]{Color.parseColor("#7E0023"), Color.parseColor("#00E400"), Color.parseColor("#FFFF00"),
                        Color.parseColor("#FF7E00"), Color.parseColor("#FF0000"), Color.parseColor("#8F3F97"),
                        Color.parseColor("#7E0023")},
                new float[]{0f, 0.375f, 0.5f, 0.625f, 0.75f, 0.875f, 1f}));
        if (sweepAngle > 0f) {
            canvas.drawArc(oval, START_ANGLE, sweepAngle, false, arcPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent + descent moves the baseline down to
        // centre the digits. For example, ascent -26 and descent 7 put it 9.5 px below the centre.
        canvas.drawText(String.valueOf(value), oval.centerX(), oval.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
