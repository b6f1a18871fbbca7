/*
 * Shows text as a Toast of short duration. Toast needs a thread with a Looper, usually the main
 * thread.
 */
package ads;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
