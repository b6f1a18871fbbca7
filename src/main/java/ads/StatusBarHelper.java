package ads;

import android.content.Context;

/**
 * The height of the system status bar.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
