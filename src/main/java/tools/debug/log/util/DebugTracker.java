package tools.debug.log.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Debug log lines of the weather service (tag "DebugTracker").
 */
public final class DebugTracker {

    private static final String TAG = "DebugTracker";

    private DebugTracker() {
    }

    /** The intent's action and extras as one line, "null" for no intent. */
    public static String describeIntent(Intent intent) {
        if (intent == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(String.valueOf(intent.getAction()));
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return sb.toString();
    }

    /** Logs that the city's weather was updated. */
    public static void onCityUpdated(int cityId) {
        Log.d(TAG, "city updated: " + cityId);
    }
}
