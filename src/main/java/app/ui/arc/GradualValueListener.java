/*
 * Animator update listener that writes each animated Integer into the gradual arc view's value and
 * calls postInvalidate. The animator must produce ints, or the cast throws.
 */
package app.ui.arc;

import android.animation.ValueAnimator;

import com.fenvaro.air.widget.GradualAqiArcView;

public final class GradualValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final GradualAqiArcView arcView;

    public GradualValueListener(GradualAqiArcView arcView) {
        this.arcView = arcView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animatedFraction) {
        GradualAqiArcView arcView = this.arcView;
        arcView.value = (Integer) animatedFraction.getAnimatedValue();
        arcView.postInvalidate();
    }
}
