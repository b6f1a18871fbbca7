/*
 * Chains property animations on one shared PropertyAnimator. to() drops any queued steps and
 * starts at once, while then() waits in the queue while a step runs. Each run's end callback
 * starts the next queued step, but only if it still belongs to the latest run. busy stays true
 * until the queue empties.
 */
package animconfig;

import java.util.ArrayDeque;
import java.util.Objects;

import animator.PropertyAnimator;

/**
 * A chain of property animations of one target: {@link #to} starts at once, {@link #then} runs
 * after the animation before it has ended.
 */
public class AnimationRequest {

    private final PropertyAnimator animator;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean busy;
    /**
     * Each run takes a new number, so end callbacks from replaced runs do nothing.
     */
    private int generation;
    private String currentProperty;

    public AnimationRequest(PropertyAnimator animator) {
        this.animator = animator;
    }

    public AnimationRequest setTo(String property, float value) {
        // A cancelled animation never runs its end callback, so setTo on the property now running
        // would stall the chain. Bumping generation and calling next() moves it on by hand.
        boolean cancelsChain = busy && Objects.equals(property, currentProperty);
        animator.setTo(property, value);
        if (cancelsChain) {
            generation++;
            next();
        }
        return this;
    }

    public AnimationRequest to(String property, float value) {
        return to(property, value, null);
    }

    public AnimationRequest to(String property, float value, AnimationParams<?> params) {
        // Pending then() steps are dropped, so to() restarts the chain.
        queue.clear();
        busy = true;
        run(property, value, params);
        return this;
    }

    public AnimationRequest then(String property, float value, AnimationParams<?> params) {
        Runnable step = () -> run(property, value, params);
        if (busy) {
            queue.add(step);
        } else {
            busy = true;
            step.run();
        }
        return this;
    }

    private void run(String property, float value, AnimationParams<?> params) {
        final int gen = ++generation;
        currentProperty = property;
        animator.animate(property, value,
                params != null ? params.ease : null,
                params != null ? params.delay : 0L,
                params != null ? params.listeners : null,
                () -> {
                    if (gen == generation) {
                        next();
                    }
                });
    }

    private void next() {
        Runnable step = queue.poll();
        if (step != null) {
            step.run();
        } else {
            // With the queue empty, the next then() runs at once instead of waiting.
            busy = false;
        }
    }
}
