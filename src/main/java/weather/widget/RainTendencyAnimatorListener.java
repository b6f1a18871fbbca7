/*
 * Redraws a RainTendencyCurveView on every animation frame. Unlike the other animator listeners
 * here, it does not copy the animated value into the view.
 */
package weather.widget;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.view.RainTendencyCurveView;

public final class RainTendencyAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RainTendencyCurveView view;

    public RainTendencyAnimatorListener(RainTendencyCurveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RainTendencyCurveView view = this.view;

        view.invalidate();
    }
}
