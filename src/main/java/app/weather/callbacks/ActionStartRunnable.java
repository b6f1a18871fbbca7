/*
 * Runnable that calls actionStart(2) on the stored activity, then posts an h_2 built from that
 * activity and 1 to run 500 ms later, using a Handler bound to the calling thread's Looper.
 */
package app.weather.callbacks;

import android.os.Handler;

import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;

public final class ActionStartRunnable implements Runnable {
    private final ActivityLocationBase activity;

    public ActionStartRunnable(ActivityLocationBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String str = ActivityLocationBase.ACTION_NEXT;
        ActivityLocationBase act = activity;
        act.actionStart(2);
        new Handler().postDelayed(new androidx.appcompat.app.h_2(act, 1), 500L);
    }
}
