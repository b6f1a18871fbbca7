/*
 * Casts each emitted value to Integer and sets it as the search activity's window background
 * drawable resource; a null emission cannot be unboxed.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

public final class WindowBackgroundObserver implements Observer {
    public final ActivitySearchLocation activity;

    public WindowBackgroundObserver(ActivitySearchLocation activitySearchLocation) {
        this.activity = activitySearchLocation;
    }

    @Override
    public final void onChanged(Object p1) {
        this.activity.getWindow().setBackgroundDrawableResource(((Integer) p1).intValue());
    }
}
