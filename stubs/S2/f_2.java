/* Stand-in for the Xiaomi Folme animation library (miuix.animation, not served by any registry), under the obfuscated package and
 * class names the app's code uses. Only the members the app calls. */
package S2;

/** ValueProperty: a named float property of an animation target. */
public class f_2<T> {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && ((f_2<?>) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
