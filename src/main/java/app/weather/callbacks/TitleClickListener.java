/*
 * Click handler with two jobs, chosen by the constructor id. Id 0 runs the same click counter as
 * TestModeClickListener on the settings activity, so clicks from both listeners add to one
 * initialMode count. Any other id opens ActivityWeatherAqi from the current weather activity
 * through ActivityNavigator.
 */
package app.weather.callbacks;

import android.view.View;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

import util.ActivityNavigator;

public final class TitleClickListener implements View.OnClickListener {
    public final int id;
    public final BaseActivity owner;

    public TitleClickListener(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) baseActivity;
                int i2 = activitySettingWindowBase.initialMode + 1;
                activitySettingWindowBase.initialMode = i2;
                // From 4, the next click makes 5 and resets the count to 0 without touching
                // hasPendingChange. Four more clicks then reach 4 again and show the toast again.
                if (i2 > 4) {
                    activitySettingWindowBase.initialMode = 0;
                    return;
                } else {
                    if (i2 == 4) {
                        // The flag is set before the toast is shown, so the long-press listeners
                        // see it even if the toast fails to appear.
                        activitySettingWindowBase.hasPendingChange = true;
                        Toast.makeText(activitySettingWindowBase.getApplicationContext(), "長按標題測試模式已開啟", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
            default:
                ActivityWeatherCurrent activityWeatherCurrent = (ActivityWeatherCurrent) baseActivity;
                ActivityNavigator.start(activityWeatherCurrent, ActivityWeatherAqi.class);
                return;
        }
    }
}
