/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package O2;

import P2.t_2;

/** AnimConfig: how one "to" runs. */
public class a_2<T> {
    /** Delay before the animation starts, in ms. */
    public long a;
    /** Easing (EaseManager style). */
    public t_2.EaseStyle b;
    /** Starting speed in property units per second; Float.MAX_VALUE means "keep the current speed". Not used by this stand-in. */
    public float d = Float.MAX_VALUE;
}
