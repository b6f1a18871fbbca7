package text;

/** String building helpers. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding prefix + value + suffix, ready for more appends. */
    public static StringBuilder of(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
