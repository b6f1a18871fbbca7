/*
 * On a long press, and only once the settings activity's hasPendingChange flag is set, this
 * schedules a DebugTask with id 1 on a new Handler to run 5000 ms later and shows a long toast
 * saying so. It returns false either way, so the long press is not reported as consumed.
 */
package app.weather.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import debug.DebugTask;

public final class TempPushLongClickListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase owner;

    public TempPushLongClickListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final boolean onLongClick(View view) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        if (!activitySettingWindowBase.hasPendingChange) {
            return false;
        }
        new Handler().postDelayed(new DebugTask(1, activitySettingWindowBase), 5000L);
        Toast.makeText(activitySettingWindowBase, "After 5s show temp push without compare value", Toast.LENGTH_LONG).show();
        return false;
    }
}
