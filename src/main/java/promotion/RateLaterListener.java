package promotion;

import android.app.Activity;

import net.fenvaro.android.xmlparser.widget.dialog.RateDialogHelper;

/**
 * Exit dialog listener for users who have not rated yet: leaving counts as "rate later".
 */
public final class RateLaterListener implements RateDialogHelper.Listener {
    public final Activity activity;

    public RateLaterListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRate() {
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
