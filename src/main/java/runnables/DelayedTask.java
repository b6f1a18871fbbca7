package runnables;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import density.DensityUtils;

/**
 * Runnable posted once the setting window is laid out. Mode 1 gives the three time wheels of an
 * ActivitySettingWindowBase equal widths: four fifths of the screen, minus a 30 dp margin, split
 * three ways.
 */
public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            ActivitySettingWindowBase<?> activity = (ActivitySettingWindowBase<?>) target;
            int width = (int) ((activity.getResources().getDisplayMetrics().widthPixels * 4 / 5 - DensityUtils.dpToPx(30.0F)) / 3.0F);
            activity.hourWheel.getLayoutParams().width = width;
            activity.minuteWheel.getLayoutParams().width = width;
            activity.amPmWheel.getLayoutParams().width = width;
            activity.amPmWheel.requestLayout();
        }
    }
}
