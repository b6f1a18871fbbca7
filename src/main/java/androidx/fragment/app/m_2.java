package androidx.fragment.app;

import android.util.Log;

/**
 * The app's own outlined debug-log helper (the build put it under this library package name; it
 * is not Fragment code): appends the number to the message and logs it under the tag.
 */
public final class m_2 {
    private m_2() {
    }

    public static void a(StringBuilder message, int value, String tag) {
        message.append(value);
        Log.d(tag, message.toString());
    }
}
