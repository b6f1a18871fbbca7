package d.d.b.a;

import com.fenvaro.weather.R;

/**
 * Mipmap ids of this module, taken from the app's R.
 */
public final class i_2 {
    public static final int ic_daily_moonrise = R.mipmap.ic_daily_moonrise;
    public static final int ic_daily_sunrise = R.mipmap.ic_daily_sunrise;

    private i_2() {
    }
}
