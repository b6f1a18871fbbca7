package strings;

/** String building helpers. */
public final class PathBuilder {

    private PathBuilder() {
    }

    /** Appends the value and the suffix to the builder and returns its text. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
