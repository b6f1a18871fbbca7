/*
 * Counts clicks on the settings activity in its initialMode field and turns on the long-press test
 * actions, which check hasPendingChange. Starting from 0, the fourth click brings the count to 4,
 * sets hasPendingChange and shows a short toast, and the fifth wraps the count back to 0. Nothing
 * here clears hasPendingChange, so once set it stays set.
 */
package app.weather.callbacks;

import android.view.View;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class TestModeClickListener implements View.OnClickListener {
    public final ActivitySettingWindowBase owner;

    public TestModeClickListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final void onClick(View view) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        // The field is written before the range check, so at this point a value of 5 is briefly
        // stored before being reset.
        int i = activitySettingWindowBase.initialMode + 1;
        activitySettingWindowBase.initialMode = i;
        if (i > 4) {
            activitySettingWindowBase.initialMode = 0;
        } else if (i == 4) {
            activitySettingWindowBase.hasPendingChange = true;
            Toast.makeText(activitySettingWindowBase.getApplicationContext(), "長按標題測試模式已開啟", Toast.LENGTH_SHORT).show();
        }
    }
}
