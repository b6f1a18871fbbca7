/*
 * Animator update listener that writes each animated Float into the gradual arc view's sweepAngle
 * and calls postInvalidate. The animator must produce floats, or the cast throws.
 */
package app.ui.arc;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.GradualAqiArcView;

public final class GradualSweepListener implements ValueAnimator.AnimatorUpdateListener {

    public final GradualAqiArcView arcView;

    public GradualSweepListener(GradualAqiArcView arcView) {
        this.arcView = arcView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animatedFraction) {
        GradualAqiArcView arcView = this.arcView;
        arcView.sweepAngle = (Float) animatedFraction.getAnimatedValue();
        arcView.postInvalidate();
    }
}
