package util;

/** String building helpers. */
public final class StringFormatHelper {

    private StringFormatHelper() {
    }

    /** Appends the value and the suffix to the builder and returns the text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
