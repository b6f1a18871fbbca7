package callback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;

import app.aqi.AqiCityPagerFragment;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Places the AQI pages of the observed city (the current city's WeatherData) into the screen's
 * fragment container. Null weather data adds no fragment.
 */
public final class AqiLayerObserver implements Observer<WeatherData> {

    public final ActivityWeatherAqi activity;

    public AqiLayerObserver(ActivityWeatherAqi activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        if (weatherData == null) {
            return;
        }
        Fragment cityPagerFragment = new AqiCityPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CITY_ID", weatherData.city.id);
        cityPagerFragment.setArguments(bundle);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_aqi, cityPagerFragment, null)
                .commitAllowingStateLoss();
    }
}
