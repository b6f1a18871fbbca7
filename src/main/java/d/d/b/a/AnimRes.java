package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class AnimRes {
    public static final int flash_thunder = R.anim.flash_thunder;

    private AnimRes() {
    }
}
