package weather.anim;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.fenvaro.weather.dynamic.detail.Snowy;

public final class SnowAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public long startTime;

    public Snowy snowy;

    public float currentSize;

    public long playTime;

    public LinearInterpolator endInterpolator;

    public LinearInterpolator interpolator;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.currentSize = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        if (this.snowy != null) {
            this.snowy.setSize(this.currentSize);
        }
    }

}
