package textutil;

/** URL and text helpers. */
public final class UrlUtils {

    private UrlUtils() {
    }

    /** The URL with the query part appended. */
    public static String append(String url, String param) {
        return url + param;
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
