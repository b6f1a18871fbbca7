/*
 * Animator update listener that copies animateTo's int animation into the arc view's value. The
 * Integer cast needs an ofInt animator, and postInvalidate schedules the redraw.
 */
package app.ui.arc;

import android.animation.ValueAnimator;

public final class ArcValueListener implements ValueAnimator.AnimatorUpdateListener {

    public final app.ui.arc.AqiArcView arcView;

    public ArcValueListener(app.ui.arc.AqiArcView arcView) {
        this.arcView = arcView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animatedFraction) {
        app.ui.arc.AqiArcView arcView = this.arcView;
        arcView.value = (Integer) animatedFraction.getAnimatedValue();
        arcView.postInvalidate();
    }
}
