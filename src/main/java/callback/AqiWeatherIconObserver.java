package callback;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;

/**
 * Sets the AQI screen's window background to the drawable of the current weather icon; -1 keeps
 * the current background.
 */
public final class AqiWeatherIconObserver implements Observer<Integer> {

    public final ActivityWeatherAqi activity;

    public AqiWeatherIconObserver(ActivityWeatherAqi activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer background) {
        if (background != null && background != -1) {
            activity.getWindow().setBackgroundDrawableResource(background);
        }
    }
}
