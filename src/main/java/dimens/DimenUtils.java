/*
 * Converts dp to pixels with the system-wide display metrics; 10 dp at density 2.0 gives 20 px.
 */
package dimens;

import android.content.res.Resources;
import android.util.TypedValue;

/** dp to pixel conversion. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
