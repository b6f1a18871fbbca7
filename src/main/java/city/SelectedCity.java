package city;

import androidx.lifecycle.MutableLiveData;

import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * The city of the main screen's current page, for the screens and cards that follow it.
 */
public final class SelectedCity {
    public static final MutableLiveData<WeatherData> liveData = new MutableLiveData<>();

    private SelectedCity() {
    }
}
