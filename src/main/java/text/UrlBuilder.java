package text;

/** URL building helpers. */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The base URL followed by the path part. */
    public static String build(String base, Object path) {
        return base + path;
    }
}
