package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** dp to pixel conversion and the screen size. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /** Converts a value in the given {@link TypedValue} unit (1 dp, 2 sp...) to pixels. */
    public static float toPixels(int unit, float value) {
        return TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
