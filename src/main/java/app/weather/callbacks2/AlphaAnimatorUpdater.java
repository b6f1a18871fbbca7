/*
 * Fades a drawable out as an animator runs, turning animation progress into the opposite opacity.
 */
package app.weather.callbacks2;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

/**
 * Update listener that applies an inverse alpha fraction to a drawable.
 */
public final class AlphaAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable drawable;

    public AlphaAnimatorUpdater(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float remaining = 1.0f - animation.getAnimatedFraction();
        // Fraction 0.25 gives 0.75 × 255 = 191.25, which truncates to alpha 191; fraction 1
        // reaches 0.
        drawable.setAlpha((int) (remaining * 255.0f));
    }
}
