/*
 * Sets wvTime, wvMinu and wvAMPM to one shared width computed from the screen width.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import density.DensityUtils;

/**
 * Runnable that gives three columns equal widths derived from the screen width.
 */
public final class ColumnWidthTask implements Runnable {
    public final ActivitySettingWindow activity;

    public ColumnWidthTask(final ActivitySettingWindow activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivitySettingWindow activity = this.activity;
        // Four fifths of the screen, minus 30 dp, split three ways: with widthPixels 1080 and
        // dpToPx(30) = 90, (864 − 90) / 3 = 258 px.
        int width = (int) ((activity.getResources().getDisplayMetrics().widthPixels * 4 / 5 - DensityUtils.dpToPx(30.0F)) / 3.0F);
        activity.wvTime.getLayoutParams().width = width;
        activity.wvMinu.getLayoutParams().width = width;
        activity.wvAMPM.getLayoutParams().width = width;
        // Writing width into the existing LayoutParams does not trigger a layout by itself; this
        // call requests the pass.
        activity.wvAMPM.requestLayout();
    }
}
