/*
 * Animator update listener that feeds animateTo's float sweep into the arc view's sweepAngle. It
 * then calls postInvalidate, which schedules a redraw from any thread.
 */
package app.ui.arc;

import android.animation.ValueAnimator;

public final class ArcSweepListener implements ValueAnimator.AnimatorUpdateListener {

    public final app.ui.arc.AqiArcView arcView;

    public ArcSweepListener(app.ui.arc.AqiArcView arcView) {
        this.arcView = arcView;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animatedFraction) {
        app.ui.arc.AqiArcView arcView = this.arcView;
        arcView.sweepAngle = (Float) animatedFraction.getAnimatedValue();
        arcView.postInvalidate();
    }
}
