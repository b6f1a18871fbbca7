/*
 * Static helpers for the city list: a fade-out animation, a permission check that delegates to
 * ScreenUnits.check, and a request for both location permissions under request code 1001.
 */
package common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.ActivityCompat;

import util.ScreenUnits;

/** View and permission helpers of the city list. */
public final class AppUtils {

    /**
     * The request code that the permission result handler must match; it differs from the 1000
     * used by LocationHelper.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1001;

    private AppUtils() {
    }

    /** Fades the view out over 300 ms. */
    public static void fadeOut(View view) {
        if (view != null) {
            // Only alpha changes: after the fade the view is transparent but keeps its visibility
            // and its space in the layout.
            view.animate().alpha(0f).setDuration(300L).start();
        }
    }

    public static boolean hasLocationPermission(Context context) {
        return ScreenUnits.check(context);
    }

    public static void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }
}
