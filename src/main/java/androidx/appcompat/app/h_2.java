package androidx.appcompat.app;

import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;

/**
 * The app's own delayed follow-up steps, grouped in one Runnable (the build put the group under
 * this library package name; it is not AppCompat code). The kind picks the step and the type the
 * target must have: 1 finishes the location screen once the next screen has been started, 2 lets
 * the trend screen scroll to the chart it was opened for once all charts are filled.
 */
public final class h_2 implements Runnable {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((ActivityLocationBase) target).finish();
                return;
            default:
                ((ActivityWeatherTrendBase) target).scrollToPosition();
                return;
        }
    }
}
