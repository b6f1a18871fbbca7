/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package R2;

/** An animation target that redraws itself; Folme calls invalidateSelf() after each frame that changed one of its properties. */
public interface d_2 {
    void invalidateSelf();
}
