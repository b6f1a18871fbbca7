/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package P2;

/** A state tag for AnimState lookups. */
public final class C_2 {
    /** The target's default state. */
    public static final C_2 i = new C_2();
}
