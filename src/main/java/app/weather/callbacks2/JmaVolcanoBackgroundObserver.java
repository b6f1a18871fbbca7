/*
 * An Observer that sets ActivityJmaVolcano's window background to each drawable resource id it
 * receives.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;

public final class JmaVolcanoBackgroundObserver implements Observer {
    public final ActivityJmaVolcano activity;

    public JmaVolcanoBackgroundObserver(ActivityJmaVolcano activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object backgroundResId) {
        int flag = ActivityJmaVolcano.JMA_VOLCANO_INDEX;
        // The value must be an Integer; any other type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        activity.getWindow().setBackgroundDrawableResource(((Integer) backgroundResId).intValue());
    }
}
