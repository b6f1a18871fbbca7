/*
 * On each animation frame, copies the animator's fraction into DayLightView.progress and redraws
 * the view. DayLightView registers it on its own one-second animator.
 */
package weather.widget;

import android.animation.ValueAnimator;

public final class DayLightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayLightView view;
    public DayLightAnimatorListener(DayLightView dayLightView) {
        this.view = dayLightView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        DayLightView dayLightView = this.view;
        dayLightView.progress = animation.getAnimatedFraction();
        dayLightView.invalidate();
    }
}
