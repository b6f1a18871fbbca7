/*
 * View base that holds a public ValueAnimator and a progress value for subclasses to use, with
 * overridable hooks for per-frame work and duration.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class AnimatedView extends View {

    public ValueAnimator animator;
    public float progress = 0f;

    public AnimatedView(Context context) {
        super(context);
    }

    // Hook for subclasses; does nothing by default.
    public void onAnimationFrame(ValueAnimator animation) {
    }

    public int getAnimDuration() {
        return 1000;
    }

    /**
     * The animator must be assigned before this is called, because this class never creates one. A
     * running animation is cancelled first, so each call starts over from the beginning.
     */
    public final void restartAnimator() {
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.start();
    }

    public ValueAnimator getValueAnimator() {
        return animator;
    }
}
