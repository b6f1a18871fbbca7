package strings;

/** String building helpers. */
public final class StringHelper {

    private StringHelper() {
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
