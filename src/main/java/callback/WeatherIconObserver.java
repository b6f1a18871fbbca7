package callback;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivitySmartInfoSetting;

/**
 * Gives the smart-info screen the window background of the current weather (a drawable id).
 */
public final class WeatherIconObserver implements Observer<Integer> {
    public final ActivitySmartInfoSetting activity;

    public WeatherIconObserver(ActivitySmartInfoSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer backgroundResId) {
        activity.getWindow().setBackgroundDrawableResource(backgroundResId);
    }
}
