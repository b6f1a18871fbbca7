package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityJmaReport;

/**
 * Observer of the JMA report screen. Mode 1 sets the window background to the observed drawable
 * resource id; -1 keeps the current background.
 */
public final class JmaReportClickListener implements Observer<Integer> {
    public final ActivityJmaReport activity;
    public final int mode;

    public JmaReportClickListener(ActivityJmaReport activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Integer background) {
        if (mode == 1 && background != null && background != -1) {
            activity.getWindow().setBackgroundDrawableResource(background);
        }
    }
}
