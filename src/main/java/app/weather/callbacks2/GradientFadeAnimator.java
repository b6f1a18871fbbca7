/*
 * An animator update listener that fades a GradientDrawable out as the animation runs.
 */
package app.weather.callbacks2;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

public final class GradientFadeAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final GradientDrawable drawable;

    public GradientFadeAnimator(GradientDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        String str = ActivityManagerLocation17.SHARED_VIEW_START;
        // Alpha falls linearly from 255 at fraction 0 to 0 at fraction 1; fraction 0.5 gives
        // (int)(0.5 * 255) = 127.
        drawable.setAlpha((int) ((1.0F - animation.getAnimatedFraction()) * 255.0F));
    }
}
