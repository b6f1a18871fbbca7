/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package P2;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/** Folme: the entry point. */
public class b_2 {
    private static final Map<Object, Map<C_2, x_2>> STATES = new WeakHashMap<>();

    /** useValue: the state style that animates named float properties of the targets. */
    public static IStateStyle b(Object... targets) {
        return new IStateStyle(targets);
    }

    /** getState: the AnimState kept for a target under a state tag, made on first use. */
    public static x_2 a(Object target, C_2 tag) {
        synchronized (STATES) {
            Map<C_2, x_2> byTag = STATES.get(target);
            if (byTag == null) {
                byTag = new HashMap<>();
                STATES.put(target, byTag);
            }
            x_2 state = byTag.get(tag);
            if (state == null) {
                state = new x_2(target, tag);
                byTag.put(tag, state);
            }
            return state;
        }
    }
}
