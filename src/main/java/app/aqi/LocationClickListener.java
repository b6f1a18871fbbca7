package app.aqi;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

/**
 * Locate-me button of the city manager (kind 3): marks the screen as waiting for a fix, so the
 * location-state observer shows the result, and starts device location (asking for the
 * permission when it is not granted yet).
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LocationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        ActivityManagerLocation17 activity = (ActivityManagerLocation17) this.target;
        activity.isLocating = true;
        activity.startLocation(true);
    }
}
