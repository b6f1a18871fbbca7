/*
 * Swaps two views with a vertical scale animation and keeps at most one running swap per view.
 * animateSwap cancels any swap still tied to either view through the shared static map, registers
 * the new AnimatorSet for both views, and its end listener drops those entries afterwards. The
 * instance fields are only stored and returned by their accessors and play no part in the
 * animation.
 */
package widget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.WeakHashMap;

public class ScaleSwapLayout extends FrameLayout {
    public long disSunRiseAndSetTime;
    public SimpleDateFormat dateFormat = null;
    public int sunriseOffset;
    public int sunsetOffset;
    /**
     * Both views of a swap map to the same AnimatorSet, which cancelSwap looks up in order to stop
     * it.
     */
    private static final Map<View, AnimatorSet> runningSwaps = new WeakHashMap<>();

    public ScaleSwapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shrinks hideView vertically, then grows showView in its place.
     * If hideView is already gone, showView is simply made visible.
     */
    public static void animateSwap(final View showView, final View hideView) {
        // Visibility 8 is View.GONE; an INVISIBLE hideView still goes through the animation.
        if (hideView.getVisibility() == 8) {
            showView.setVisibility(View.VISIBLE);
        } else {
            showView.clearAnimation();
            hideView.clearAnimation();
            // An older swap that still targets either view is stopped before the new scale values
            // are set.
            cancelSwap(showView);
            cancelSwap(hideView);
            showView.setVisibility(View.VISIBLE);
            showView.setScaleY(0.0F);
            hideView.setScaleY(1.0F);
            // Hide and show each take 500 ms and run one after the other, so a swap lasts 1000 ms.
            // showView is visible but at scale 0 during the first half.
            final ObjectAnimator showAnimator = ObjectAnimator.ofFloat(showView, "scaleY", new float[]{0.0F, 1.0F});
            showAnimator.setDuration(500L);
            ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(hideView, "scaleY", new float[]{1.0F, 0.0F});
            hideAnimator.setDuration(500L);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hideView.setVisibility(View.GONE);
                }
            });
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(new Animator[]{hideAnimator, showAnimator});
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // An ended or cancelled swap is forgotten, so the map holds no view after it.
                    if (runningSwaps.get(showView) == animation) runningSwaps.remove(showView);
                    // An entry is removed only while it still points to this set, so an older
                    // set's end never drops a newer swap registered for the same view.
                    if (runningSwaps.get(hideView) == animation) runningSwaps.remove(hideView);
                }
            });
            // The set is registered before start so that a swap begun right afterwards can find
            // and cancel it.
            runningSwaps.put(showView, animatorSet);
            runningSwaps.put(hideView, animatorSet);
            animatorSet.start();
        }
    }

    /**
     * The entry is removed before cancelling, so the cancelled set's end listener finds no entry
     * of its own left to remove.
     */
    private static void cancelSwap(View view) {
        AnimatorSet running = runningSwaps.remove(view);
        if (running != null) {
            running.cancel();
        }
    }

    public long getDisSunRiseAndSetTime() {
        return this.disSunRiseAndSetTime;
    }

    public void setDisSunRiseAndSetTime(long time) {
        this.disSunRiseAndSetTime = time;
    }

    public void setSimpleDateFormat(SimpleDateFormat format) {
        this.dateFormat = format;
    }
}
