/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package O2;

/** UpdateInfo: one property's value during a transition. */
public class g_2 {
    public final String property;
    public final float value;

    public g_2(String property, float value) {
        this.property = property;
        this.value = value;
    }
}
