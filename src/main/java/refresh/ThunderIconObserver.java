package refresh;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

/**
 * The background drawable of the selected page's weather (ThunderIconListener.iconForCode) becomes
 * the window background behind the animated layers.
 */
public final class ThunderIconObserver implements Observer<Integer> {
    public final ActivityWeatherMain activity;

    public ThunderIconObserver(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer drawableRes) {
        if (drawableRes == null || drawableRes == 0 || activity.isDestroyed()) return;
        activity.getWindow().setBackgroundDrawableResource(drawableRes);
    }
}
