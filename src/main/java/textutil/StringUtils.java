/*
 * Joins three strings in order; Java's + writes any null argument as "null".
 */
package textutil;

/** String helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
