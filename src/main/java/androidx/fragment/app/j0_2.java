package androidx.fragment.app;

import android.content.Context;

/**
 * The app's statistics-event hook (the build put it under this library package name; it is not
 * Fragment code). The app has no statistics back end, so it records nothing.
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void a(Context context) {
    }
}
