package lib.weather.base.common;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class StyleRes {
    public static final int AppTheme_FullScreenDialogFragment_Anim = R.style.AppTheme_FullScreenDialogFragment_Anim;
    public static final int Setting_Dialog = R.style.Setting_Dialog;

    private StyleRes() {
    }
}
