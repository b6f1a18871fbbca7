/* Stand-in for the Xiaomi Folme animation library's IIntValueProperty (miuix.animation.property, not served by any registry),
 * under the package and class name the app's code uses: a property whose value is an int (a color, for instance). */
package view.attrs;

public interface ViewAccessor {
    int readValue(Object target);

    void writeValue(int value, Object target);
}
