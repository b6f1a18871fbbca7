package tasks;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Color;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

/**
 * Posted 500 ms after the setting window is built (mode 1), once its enter transition has played:
 * brings the title to black over 300 ms, the reverse of the fade that onBackPressed plays on the
 * way out. A title that is already black does not change.
 */
public final class DelayedInitRunnable implements Runnable {
    public final ActivitySettingWindowBase<?> activity;
    public final int mode;

    public DelayedInitRunnable(ActivitySettingWindowBase<?> activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode != 1 || activity.isFinishing() || activity.titleView == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(activity.titleView, "textColor",
                activity.titleView.getCurrentTextColor(), Color.BLACK).setDuration(300L);
        animator.setEvaluator(new ArgbEvaluator());
        animator.start();
    }
}
