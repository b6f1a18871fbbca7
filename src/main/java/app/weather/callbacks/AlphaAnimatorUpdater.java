/*
 * Fades a drawable out over an animation by mapping the animated fraction to an alpha that runs
 * from 255 down to 0.
 */
package app.weather.callbacks;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable owner;

    public AlphaAnimatorUpdater(Drawable drawable) {
        this.owner = drawable;
    }

    @Override 
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Fraction 0.25 gives (1 - 0.25) * 255 = 191.25, which the cast truncates to 191.
        int i = (int) ((1.0f - valueAnimator.getAnimatedFraction()) * 255.0f);
        this.owner.setAlpha(i);
    }
}
