package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Resource ids of this module, taken from the app's R.
 */
public final class DrawableRes {
    public static final int lightning_1 = R.drawable.lightning_1;
    public static final int lightning_2 = R.drawable.lightning_2;
    public static final int lightning_3 = R.drawable.lightning_3;

    private DrawableRes() {
    }
}
