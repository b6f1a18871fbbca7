/*
 * Applies a drawable id from LiveData as the air-quality activity's window background, and treats
 * -1 as leaving the background as it is.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherAqiBase;

public final class AqiWindowBackgroundObserver implements androidx.lifecycle.Observer {
    public final ActivityWeatherAqiBase activity;

    public AqiWindowBackgroundObserver(ActivityWeatherAqiBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer legendAperture = (Integer) value;
        int i = ActivityWeatherAqiBase.DEFAULT_CODE;
        ActivityWeatherAqiBase compatActivity = this.activity;
        compatActivity.getClass();
        // For example, a value of -1 skips the call, and any other value goes straight to
        // setBackgroundDrawableResource; a null value throws when it is unboxed.
        if (legendAperture.intValue() != -1) {
            compatActivity.getWindow().setBackgroundDrawableResource(legendAperture.intValue());
        }
    }
}
