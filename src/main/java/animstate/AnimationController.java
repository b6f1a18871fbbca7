/*
 * Wraps the one PropertyAnimator that AnimUtils keeps for the target. Each to or setTo call builds
 * a fresh AnimationRequest, so chains from separate calls share no queue.
 */
package animstate;

import animation.AnimUtils;
import animconfig.AnimationParams;
import animconfig.AnimationRequest;
import animator.PropertyAnimator;

/** Starts property animations of one target (see {@link PropertyAnimator}). */
public class AnimationController {

    private final PropertyAnimator animator;

    public AnimationController(Object target) {
        this.animator = AnimUtils.animatorFor(target);
    }

    public AnimationRequest to(String property, float value, AnimationParams<?> params) {
        return new AnimationRequest(animator).to(property, value, params);
    }

    public AnimationRequest to(String property, float value) {
        return new AnimationRequest(animator).to(property, value);
    }

    public AnimationRequest setTo(String property, float value) {
        return new AnimationRequest(animator).setTo(property, value);
    }

    /**
     * Naming no properties stops every animation of the target.
     */
    public void cancel(String... properties) {
        animator.cancel(properties);
    }
}
