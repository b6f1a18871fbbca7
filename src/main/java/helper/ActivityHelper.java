package helper;

import android.app.Activity;

import util.ListUtils;

/**
 * Small activity helpers used by the click dispatchers: prepare hides the soft keyboard before a
 * search starts, isReady tells whether the screen can go on with a network action.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Hides the soft keyboard of the activity, so the search results are not covered. */
    public static void prepare(Activity activity) {
        ListUtils.hideKeyboard(activity);
    }

    /** True when the activity exists and the device has a network connection. */
    public static boolean isReady(Activity activity) {
        return activity != null && ListUtils.isNetworkAvailable(activity);
    }
}
