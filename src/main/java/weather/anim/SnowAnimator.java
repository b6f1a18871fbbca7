/*
 * A ValueAnimator that, once registered as its own update listener, copies each frame's animated
 * float into value and passes it to setSize on the Snowy target when one is set.
 */
package weather.anim;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.fenvaro.weather.dynamic.detail.Snowy;

public final class SnowAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public long forwardDuration;

    public Snowy target;

    public float value;

    public long reverseDuration;

    public LinearInterpolator reverseInterpolator;

    public LinearInterpolator forwardInterpolator;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value is cast to Float, so the animator must run over float values.
        this.value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (this.target != null) {
            this.target.setSize(this.value);
        }
    }

}
