/*
 * Shared base for the gauge views. The constructor builds a 0-to-1 animator and lets each subclass
 * reshape it through onAnimationFrame. It also prepares a round-capped stroke paint and a centred
 * label paint, both sized from dp. Drawing goes through a final onDraw, which calls the subclass's
 * drawContent only once the view has a nonzero size.
 */
package app.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import app.ui.anim.AnimatedView;
import app.ui.anim.SlideValueListener;
import density.DensityUtils;

import java.util.Locale;

public abstract class BaseGaugeView extends AnimatedView {
    public final float strokeWidth;
    public final Paint strokePaint, textPaint;
    public final float tickLength;

    public BaseGaugeView(Context context) {
        super(context);
        // Drawing code that scales by progress sees the full value until an animation runs.
        progress = 1.0f;
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(getAnimDuration());
        // This runs inside the base constructor, before any subclass constructor body, so an
        // override must work only on the animator passed in. It runs after the default duration is
        // set, so an override can replace it.
        onAnimationFrame(animator);
        animator.addUpdateListener(new SlideValueListener(this));
        setWillNotDraw(false);
        strokePaint = new Paint();
        textPaint = new Paint();
        tickLength = DensityUtils.dpToPx(9f);
        strokeWidth = DensityUtils.dpToPx(6f);
        setWillNotDraw(false);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtils.dpToPx(10f));
        // An alpha of 0xB3 gives white labels at about 70% opacity.
        int white = Color.parseColor("#B3FFFFFF");
        textPaint.setColor(white);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawContent can therefore place things by getWidth and getHeight on a laid-out view.
        if (getWidth() == 0 || getHeight() == 0) return;
        drawContent(canvas);
    }

    public abstract void drawContent(Canvas canvas);
}
