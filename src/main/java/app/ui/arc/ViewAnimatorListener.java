/*
 * One update listener shared by two kinds of view and chosen by an integer type. Type 0 treats the
 * view as a SingleColumnarView and passes the animation's fraction to setSch. Any other type
 * treats it as a WindDirectionView, stores the animated value and invalidates the view.
 */
package app.ui.arc;

import android.animation.ValueAnimator;
import android.view.View;

import com.fenvaro.air.widget.SingleColumnarView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int viewType;
    public final View targetView;

    public ViewAnimatorListener(View view, int type) {
        this.viewType = type;
        this.targetView = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View view = targetView;
        switch (viewType) {
            // The fraction runs from 0 to 1 after interpolation, so the animator's own value range
            // does not matter for this case.
            case 0:
                SingleColumnarView columnarView = (SingleColumnarView) view;
                columnarView.setSch(animation.getAnimatedFraction());
                break;
            default:
                // The view must match its type or this cast throws ClassCastException. The Float
                // cast also requires a float animator.
                WindDirectionView windDirectionView = (WindDirectionView) view;
                windDirectionView.animatedValue = (Float) animation.getAnimatedValue();
                windDirectionView.invalidate();
                break;
        }
    }
}
