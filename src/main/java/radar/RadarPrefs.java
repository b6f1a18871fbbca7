package radar;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/** The radar web view's own preferences (its layer and similar page settings). */
public final class RadarPrefs {

    public static final SharedPreferences preferences =
            ApplicationWeatherBase.getInstance().getSharedPreferences("RadarWebView", Context.MODE_PRIVATE);

    private RadarPrefs() {
    }
}
