package swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

/**
 * Ends a snap of a swipe row: the row counts as open when it came to rest at a scroll position
 * other than 0, and the stop-polling position follows the new scroll.
 */
public final class SwipeAnimatorListener extends AnimatorListenerAdapter {
    public final SwipeItemViewLayout layout;
    public final int destination;

    public SwipeAnimatorListener(SwipeItemViewLayout layout, int destination) {
        this.layout = layout;
        this.destination = destination;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.menuOpen = destination != 0;
        layout.scrollPosition = layout.getScrollX();
    }
}
