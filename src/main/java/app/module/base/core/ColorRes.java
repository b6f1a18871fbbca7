/*
 * Re-exports colour ids from the app's R as constants, so module code has one place to refer to
 * them; each value is whatever the app's build assigns.
 */
package app.module.base.core;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class ColorRes {
    public static final int color_sub_text = R.color.color_sub_text;
    /**
     * Seven level colours follow, uv_level_0 through uv_level_6.
     */
    public static final int uv_level_0 = R.color.uv_level_0;
    public static final int uv_level_1 = R.color.uv_level_1;
    public static final int uv_level_2 = R.color.uv_level_2;
    public static final int uv_level_3 = R.color.uv_level_3;
    public static final int uv_level_4 = R.color.uv_level_4;
    public static final int uv_level_5 = R.color.uv_level_5;
    public static final int uv_level_6 = R.color.uv_level_6;

    private ColorRes() {
    }
}
