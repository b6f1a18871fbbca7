/*
 * Null-tolerant array membership test using Objects.equals, so a null array gives false and a null
 * element matches a null value.
 */
package arrayutil;

import java.util.Objects;

/** Array helpers. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> boolean contains(T[] array, T value) {
        if (array == null) {
            return false;
        }
        for (T item : array) {
            if (Objects.equals(item, value)) {
                return true;
            }
        }
        return false;
    }
}
