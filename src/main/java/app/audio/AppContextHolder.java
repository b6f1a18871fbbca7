package app.audio;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import e5.g_2;

/**
 * Holds the application object. loadSound passes one to Q4.B_2 for each new player.
 */
public final class AppContextHolder implements g_2.a_2 {
    public final ApplicationWeatherBase context;

    public AppContextHolder(ApplicationWeatherBase context) {
        this.context = context;
    }
}
