package appcontext;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/**
 * The running application, for code without a context of its own.
 */
public final class AppContextHolder {
    public static ApplicationWeatherBase application;

    private AppContextHolder() {
    }
}
