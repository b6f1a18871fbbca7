/*
 * Draws a rise-to-set arc for the sun or the moon: a faint dashed half circle, the travelled part
 * solid, rise and set times under the two ends, and the icon at its point on the arc. Callers fill
 * in hasData, the times, progress and iconBitmap. They then call initAnimator and start the
 * animator, whose updates set shownProgress and redraw; until the first update, onDraw uses
 * progress.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * One body's day arc (sun or moon): a dashed half circle from rise (startTime) to set (endTime),
 * the travelled part solid, and the body's icon at progress (0 = rise, 1 = set). The animator moves
 * the icon from rise to its place.
 */
public class SingleSunMoonView extends View {
    public boolean hasData;
    public String startTime = "--:--";
    public String endTime = "--:--";
    /** Part of the arc travelled, 0..1. */
    public float progress;
    /**
     * Negative means no animation value has arrived yet, so onDraw falls back to the clamped
     * progress.
     */
    public float shownProgress = -1f;
    public Bitmap iconBitmap;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arc = new RectF();

    public SingleSunMoonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * density);
        paint.setColor(Color.WHITE);
        // Copies the solid stroke's width and colour first, so the dashed arc matches it apart
        // from alpha and dashes.
        dashPaint.set(paint);
        dashPaint.setAlpha(90);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{4f * density, 4f * density}, 0f));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11f * density);
    }

    public Bitmap loadBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /** Makes the animator that brings the icon from rise to progress. */
    public void initAnimator() {
        // Cancels any running animation so two animators do not both write shownProgress.
        if (animator != null) animator.cancel();
        // The end value is taken from progress now, so progress must be set before this call.
        // Values outside 0..1 are clamped.
        animator = ValueAnimator.ofFloat(0f, Math.max(0f, Math.min(1f, progress)));
        animator.setDuration(1000L);
        animator.addUpdateListener(animation -> {
            shownProgress = (Float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize() * 1.5f;
        // Insets the arc by half the icon's height, so the icon stays inside the view when it sits
        // at either end of the arc.
        float pad = paint.getStrokeWidth() + (iconBitmap != null ? iconBitmap.getHeight() / 2f : 0f);
        float width = getWidth() - 2 * pad;
        // The radius is limited by half the usable width and by the height left after the time
        // labels, so the half circle fits both ways.
        float radius = Math.min(width / 2f, getHeight() - textHeight - pad);
        if (radius <= 0) return;
        float cx = getWidth() / 2f;
        float cy = pad + radius;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arc, 180f, 180f, false, dashPaint);
        float p = shownProgress >= 0f ? shownProgress : Math.max(0f, Math.min(1f, progress));
        if (hasData && p > 0f) {
            // Both arcs start at 180 degrees, the left end. Because Android's y axis points down,
            // the sweep runs over the top, so p = 0.5 ends at the top.
            canvas.drawArc(arc, 180f, 180f * p, false, paint);
        }
        canvas.drawText(startTime, arc.left, cy + textHeight, textPaint);
        float endWidth = textPaint.measureText(endTime);
        canvas.drawText(endTime, arc.right - endWidth, cy + textHeight, textPaint);
        if (hasData && iconBitmap != null) {
            // p maps to an angle from pi to 2 pi: p = 0 is the left end at (cx - radius, cy), p =
            // 0.5 gives cos 0 and sin -1, the top, and p = 1 is the right end.
            double angle = Math.PI * (1 + p);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            canvas.drawBitmap(iconBitmap, x - iconBitmap.getWidth() / 2f, y - iconBitmap.getHeight() / 2f, null);
        }
    }
}
