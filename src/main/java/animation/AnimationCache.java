package animation;

import animator.PropertyAnimator;

/** Follows touch positions with short property animations of a target. */
public final class AnimationCache {

    private final PropertyAnimator animator;

    private AnimationCache(Object target) {
        this.animator = AnimUtils.animatorFor(target);
    }

    public static AnimationCache of(Object target) {
        return new AnimationCache(target);
    }

    /** Moves the property toward the value. */
    public void put(String property, float value) {
        animator.animate(property, value, AnimInterpolator.create(6, 300f), 0L, null, null);
    }

    /** Brings the property back to the value at the end of a gesture. */
    public void finish(String property, float value) {
        animator.animate(property, value, AnimInterpolator.create(6, 600f), 0L, null, null);
    }

    /** Stops every animation of the target. */
    public void cancel() {
        animator.cancel();
    }
}
