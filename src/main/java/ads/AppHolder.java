package ads;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/**
 * The running application, set by {@link UnitPreferences#init}.
 */
public final class AppHolder {
    public static ApplicationWeatherBase application;
}
