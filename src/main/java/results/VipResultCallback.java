package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import vipstatus.VipStatusChecker;

/**
 * Result of the VIP purchase page opened by a screen (kind 0: the main screen): after a purchase
 * the subscription is checked again, which updates the app's VIP state.
 */
public final class VipResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Activity activity;

    public VipResultCallback(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            VipStatusChecker checker = new VipStatusChecker(activity);
            try {
                checker.checkVipStatus();
            } finally {
                checker.release();
            }
        }
    }
}
