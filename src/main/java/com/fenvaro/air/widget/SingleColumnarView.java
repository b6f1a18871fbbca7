/*
 * Draws one centred, round-ended bar standing on the view's bottom edge, coloured with the
 * resource AdUtils gives for value, with value written just above the bar's top. The bar's height
 * is ratio (clamped to 0..1) times sch times the height left after reserving room for the label.
 * The animator runs 0 to 1 over 600 ms but is not started here; sch defaults to 1, so without a
 * run the bar is drawn at full height.
 */
package com.fenvaro.air.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import app.ui.arc.ViewAnimatorListener;
import density.DensityUtils;
import lib.shared.air.util.AdUtils;

/**
 * One AQI forecast column: a bar whose height is ratio of the view (below the value label),
 * coloured by the AQI level of value. The animator grows the bar from 0 to ratio.
 */
public class SingleColumnarView extends View {
    public int selectedPosition;
    public float ratio;
    public int value;
    public float sch = 1.0F;
    public final ValueAnimator animator;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();

    public SingleColumnarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dpToPx(12));
        animator = ValueAnimator.ofFloat(0F, 1F);
        animator.setDuration(600L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ViewAnimatorListener(this, 0));
    }

    /** Animation progress from 0 to 1; the bar is drawn at ratio times this. */
    public void setSch(float sch) {
        this.sch = sch;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize() * 1.5F;
        // Half the width or 16 dp, whichever is smaller; a corner radius of half this width gives
        // the bar rounded ends.
        float barWidth = Math.min(getWidth() / 2.0F, DensityUtils.dpToPx(16));
        float available = getHeight() - textHeight;
        // For example, with height 200 px and text size 36 px, 54 px is reserved and 146 px is
        // available. Ratio 0.5 at sch 1 gives a 73 px bar with its top at 127 and the label
        // baseline at 109.
        float barHeight = available * Math.max(0F, Math.min(1F, ratio)) * sch;
        float left = (getWidth() - barWidth) / 2.0F;
        float top = getHeight() - barHeight;
        barRect.set(left, top, left + barWidth, getHeight());
        barPaint.setColor(ContextCompat.getColor(getContext(), AdUtils.getAqiColorRes(value)));
        canvas.drawRoundRect(barRect, barWidth / 2.0F, barWidth / 2.0F, barPaint);
        canvas.drawText(String.valueOf(value), getWidth() / 2.0F, top - textPaint.getTextSize() / 2.0F, textPaint);
    }
}
