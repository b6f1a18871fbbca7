package app.weather.callbacks2;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

/**
 * Runnable that performs a delayed scroll operation on a BaseActivity.
 * Mode 0: scroll RecyclerView to bottom (ActivityManagerLocation17).
 * Other modes: scroll to a specific Y offset (ActivityWeatherSettings).
 */
public final class DelayedScrollTask implements Runnable {
    public final int mode;
    public final BaseActivity activity;

    /**
     * mode picks which activity type run() casts to, so it must match the activity passed in.
     */
    public DelayedScrollTask(final BaseActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final BaseActivity ctx = this.activity;
        switch (this.mode) {
            case 0: {
                // Mode 0 requires an ActivityManagerLocation17; any other activity throws
                // ClassCastException.
                ActivityManagerLocation17 act = (ActivityManagerLocation17) ctx;
                ((ActivityManagerBinding) act.viewBinding)
                        .locationRecycler.smoothScrollToPosition(act.adapter.getItemCount() - 1);
                break;
            }
            // Every non-zero mode casts to ActivityWeatherSettings and scrolls to the stored
            // lastScrollY offset.
            default: {
                ((ActivityWeatherSettings) ctx).scrollLayout.scrollTo(0, ActivityWeatherSettings.lastScrollY);
                break;
            }
        }
    }
}
