/*
 * Converts dp and sp to pixels, reads the screen size, checks for empty collections or arrays, and
 * fits an activity's density to a design width. Overloads without a context read the system
 * display metrics, and those with one read that context's metrics. apply takes the width from the
 * application's metrics and writes new values into the activity's metrics, so only dimensions
 * resolved after it see the new density.
 */
package density;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Collection;

/** dp/sp to pixel conversion and the per-activity screen adaptation. */
public final class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp(float dp) {
        return dpToPx(dp);
    }

    public static float dp2px(float dp) {
        return dpToPx(dp);
    }

    public static float toPixels(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxWithContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * Rounds to the nearest pixel: 10.5 dp at density 1.5 is 15.75 px, which gives 16.
     */
    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Scales the activity's display density so that the screen width equals
     * {@link DensityConfig#designWidthDp}; text keeps the user's font scale.
     */
    public static void apply(Activity activity, DensityConfig config) {
        DisplayMetrics system = metrics();
        DisplayMetrics appMetrics = activity.getApplication() != null
                ? activity.getApplication().getResources().getDisplayMetrics() : system;
        // Leaves every metric unchanged when there is no config or a width of zero or less. This
        // also keeps the division below from producing a zero, infinite or negative density.
        if (config == null || config.designWidthDp <= 0 || appMetrics.widthPixels <= 0) {
            return;
        }
        // The user's font scale as the system applies it: a scaledDensity of 3.3 over a density of
        // 3.0 gives 1.1. A zero density falls back to 1.
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        // Example: a screen 1080 px wide with the 360 dp default gives density 3.0, scaledDensity
        // 3.0 times the font scale, and densityDpi 480.
        float density = appMetrics.widthPixels / config.designWidthDp;
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        activityMetrics.density = density;
        activityMetrics.scaledDensity = density * fontScale;
        activityMetrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
