/*
 * Animator update listener that copies each animated Float into the target gauge's progress field
 * and invalidates the gauge so it redraws at that value.
 */
package app.ui.anim;

import android.animation.ValueAnimator;

import app.gauge.BaseGaugeView;

public final class SlideValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final BaseGaugeView target;

    public SlideValueListener(BaseGaugeView baseGaugeView) {
        this.target = baseGaugeView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BaseGaugeView baseGaugeView = target;
        // This cast needs a float animator such as one from ofFloat, because an int animator would
        // throw ClassCastException here.
        baseGaugeView.progress = (Float) valueAnimator.getAnimatedValue();
        baseGaugeView.invalidate();
    }
}
