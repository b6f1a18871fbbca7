/*
 * Drives a ChartBar's grow animation: on each frame it copies the animated value into the bar's
 * progress and redraws the bar.
 */
package weather.widget;

import android.animation.ValueAnimator;

import com.fenvaro.weather.view.widget.view.ChartBar;

public final class ChartBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartBar chartBar;

    public ChartBarAnimatorListener(ChartBar chartBar) {
        this.chartBar = chartBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ChartBar chartBar = this.chartBar;
        float ratio = (float) animation.getAnimatedValue();

        // Clamps the value to 0..1, so an overshooting interpolator value such as 1.08 draws as 1.
        if (ratio > 1f) {
            ratio = 1;
        } else if (ratio < 0) {
            ratio = 0;
        }

        chartBar.progress = ratio;
        chartBar.invalidate();
    }
}
