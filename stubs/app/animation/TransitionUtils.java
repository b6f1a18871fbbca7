/* Stand-in for the Xiaomi Folme animation library's Folme target registry (miuix.animation.Folme, not served by any registry),
 * under the package and class name the app's code uses. Only the members the app calls: the target made for a view and the
 * animation state kept for a target. Nothing in the app registers a target here, so both lookups find none. */
package app.animation;

import android.os.CancellationSignal;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class TransitionUtils {
    private static final Map<View, TransitionBase> targets = new WeakHashMap<>();
    public static final Registry states = new Registry();

    /** The target already made for the view, or null; creator is not used by this stand-in. */
    public static TransitionBase findTransition(View view, Object creator) {
        synchronized (targets) {
            return targets.get(view);
        }
    }

    /** The animation state kept for one target; cancelHandle stops what it still has pending. */
    public static final class TransitionState {
        public CancellationSignal cancelHandle;
    }

    public static final class Registry {
        private final Map<Object, TransitionState> byTarget = new WeakHashMap<>();

        /** The state kept for the target, or null (also for a null target). */
        public synchronized Object lookup(Object target) {
            return target == null ? null : byTarget.get(target);
        }
    }
}
