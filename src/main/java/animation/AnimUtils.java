package animation;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import animator.PropertyAnimator;

/** The property animator of a target, one per target. */
public final class AnimUtils {

    // Weak values: an animator holds its target, and a running animation keeps its animator alive.
    private static final Map<Object, WeakReference<PropertyAnimator>> ANIMATORS = new WeakHashMap<>();

    private AnimUtils() {
    }

    public static PropertyAnimator animatorFor(Object target) {
        synchronized (ANIMATORS) {
            WeakReference<PropertyAnimator> ref = ANIMATORS.get(target);
            PropertyAnimator animator = ref != null ? ref.get() : null;
            if (animator == null) {
                animator = new PropertyAnimator(target);
                ANIMATORS.put(target, new WeakReference<>(animator));
            }
            return animator;
        }
    }
}
