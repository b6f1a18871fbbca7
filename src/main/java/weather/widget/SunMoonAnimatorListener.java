/*
 * On each animation frame, copies the animator's fraction into SingleSunMoonView.progress and
 * invalidates the view. Setting the field first means the scheduled redraw reads the new value.
 */
package weather.widget;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

public final class SunMoonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SingleSunMoonView view;
    public SunMoonAnimatorListener(SingleSunMoonView view) {
        this.view = view;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SingleSunMoonView view = this.view;
        view.progress = animation.getAnimatedFraction();
        view.invalidate();
    }
}
