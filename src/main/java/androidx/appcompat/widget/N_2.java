package androidx.appcompat.widget;

/**
 * The app's own outlined string helper (the build put it under this library package name; it is
 * not AppCompat code): starts a message as prefix, number, suffix.
 */
public final class N_2 {
    private N_2() {
    }

    public static StringBuilder b(String prefix, int value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
