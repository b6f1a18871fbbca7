/*
 * Writes debug messages to the Android log, appending the value to the message.
 */
package logging;

import android.util.Log;

/** Debug logging. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }
}
