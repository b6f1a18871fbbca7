package pending;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

/**
 * Task posted on a screen's root view. Mode 1 shows the JMA report screen's card once it is
 * bound.
 */
public final class PendingActivityTask implements Runnable {
    public final int mode;
    public final Object target;

    public PendingActivityTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ActivityJmaReportBase<?> activity = (ActivityJmaReportBase<?>) target;
            ((ActivityJmaReportBaseBinding) activity.viewBinding).reportLayout.setVisibility(View.VISIBLE);
        }
    }
}
