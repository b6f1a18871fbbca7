/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package R2;

import O2.g_2;

/** TransitionListener: overridden by listeners that follow a transition. */
public abstract class e_2 {
    /** onUpdate: a property of the transition changed. */
    public void b(g_2 info) {
    }
}
