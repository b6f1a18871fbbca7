/*
 * Copies nine drawable ids from the app's R into constants of this module, so its code can name
 * the rounded rectangle, uv and blue side shapes without importing R; the values are the same ints
 * R holds.
 */
package weather.common.base.app;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class DrawableRes {
    public static final int background_rect_shape_24_eeeeee = R.drawable.background_rect_shape_24_eeeeee;
    /**
     * The uv shapes are numbered 1 to 6, and nothing here chooses between them.
     */
    public static final int background_rect_shape_uv_1 = R.drawable.background_rect_shape_uv_1;
    public static final int background_rect_shape_uv_2 = R.drawable.background_rect_shape_uv_2;
    public static final int background_rect_shape_uv_3 = R.drawable.background_rect_shape_uv_3;
    public static final int background_rect_shape_uv_4 = R.drawable.background_rect_shape_uv_4;
    public static final int background_rect_shape_uv_5 = R.drawable.background_rect_shape_uv_5;
    public static final int background_rect_shape_uv_6 = R.drawable.background_rect_shape_uv_6;
    public static final int shape_rangle_left_blue = R.drawable.shape_rangle_left_blue;
    public static final int shape_rangle_right_blue = R.drawable.shape_rangle_right_blue;

    /**
     * The private constructor keeps the class from being created.
     */
    private DrawableRes() {
    }
}
