/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package P2;

import java.util.HashMap;
import java.util.Map;

/** AnimState: property values kept for one target under a state tag. */
public class x_2 {
    public final Object target;
    public final C_2 tag;
    /** Property (S2.f_2) to value. */
    public final Map<Object, Object> c = new HashMap<>();

    public x_2(Object target, C_2 tag) {
        this.target = target;
        this.tag = tag;
    }
}
