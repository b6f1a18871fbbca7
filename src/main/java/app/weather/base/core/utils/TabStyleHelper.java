package app.weather.base.core.utils;

import android.content.Context;
import android.provider.Settings;

/** Tab behaviour settings. */
public final class TabStyleHelper {

    private TabStyleHelper() {
    }

    /** Tabs scroll smoothly unless the user turned animations off. */
    public static boolean isSmoothScroll(Context context) {
        float scale = Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
        return scale != 0f;
    }
}
