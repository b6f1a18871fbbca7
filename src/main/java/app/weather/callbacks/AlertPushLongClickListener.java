/*
 * On a long press, and only once the settings activity's hasPendingChange flag is set, this
 * schedules a GiftSwitchTask with id 0 to run 5000 ms later and shows a long toast announcing it.
 * It returns false in every case, so the press is not reported as consumed.
 */
package app.weather.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class AlertPushLongClickListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase owner;

    public AlertPushLongClickListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final boolean onLongClick(View view) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        if (!activitySettingWindowBase.hasPendingChange) {
            return false;
        }
        // new Handler() binds to the Looper of the thread delivering the long click, so the task
        // later runs on that same thread.
        new Handler().postDelayed(new GiftSwitchTask(0, activitySettingWindowBase), 5000L);
        Toast.makeText(activitySettingWindowBase, "After 5s show alert push notification or dialog", Toast.LENGTH_LONG).show();
        return false;
    }
}
