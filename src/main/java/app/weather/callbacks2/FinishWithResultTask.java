/*
 * Reports result 274 to the caller, then exits through onBackPressed so the activity's own back
 * handling still runs.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

/**
 * Runnable that sets result code 274 and closes ActivitySettingWindow.
 */
public final class FinishWithResultTask implements Runnable {
    public final ActivitySettingWindow activity;

    public FinishWithResultTask(final ActivitySettingWindow activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivitySettingWindow activity = this.activity;
        // Set before leaving, since the result is delivered when the activity finishes.
        activity.setResult(274);
        activity.onBackPressed();
    }
}
