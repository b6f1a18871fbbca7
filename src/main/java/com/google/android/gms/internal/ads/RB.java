package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * The app's outlined log helper, which the build tool placed under this package name.
 */
public final class RB {
    private RB() {
    }

    /**
     * Appends value to builder and logs the whole text under tag.
     */
    public static String b(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        String message = builder.toString();
        Log.d(tag, message);
        return message;
    }
}
