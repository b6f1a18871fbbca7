package navigation;

import android.content.Context;

import util.ListUtils;

/** The check the data source window makes before it switches the source. */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * Whether a data source change can go on: it schedules nothing, but the screens reload the
     * new source's weather, which needs a network connection (as ActivityHelper.isReady checks for
     * the other data source screen).
     */
    public static boolean hasPermission(Context context) {
        return ListUtils.isNetworkAvailable(context);
    }
}
