/*
 * Copies each animator tick's fraction into the view's animationFraction and redraws, so drawing
 * places items by animation progress from 0 to 1.
 */
package app.daylight;

import android.animation.ValueAnimator;

public final class DaylightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DaylightView daylightView;

    public DaylightAnimationListener(DaylightView daylightView) {
        this.daylightView = daylightView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float progress = animation.getAnimatedFraction();
        this.daylightView.animationFraction = progress;
        daylightView.invalidate();
    }
}
