/*
 * Click listener whose integer type, fixed at construction, picks one of three actions on the
 * stored activity: showing the Mars daily list, scrolling the wind-speed trend back to its start,
 * or running the settings window's back handling.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

public final class ActivityClickListener implements View.OnClickListener {
    private final int type;
    private final BaseActivity activity;

    /**
     * The activity's real class must match its type: 0 needs ActivityMarsNow, 1 needs
     * ActivityWeatherTrendBase, and any other value needs ActivitySettingWindow, or the cast in
     * onClick throws ClassCastException.
     */
    public ActivityClickListener(BaseActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ActivityMarsNow act = (ActivityMarsNow) this.activity;
                int i = ActivityMarsNow.DEFAULT_INDEX;
                ActivityMarsNowBinding binding = (ActivityMarsNowBinding) act.viewBinding;
                binding.rvMarsDaily.setVisibility(View.VISIBLE);
                break;
            case 1:
                ActivityWeatherTrendBase trendAct = (ActivityWeatherTrendBase) activity;
                int i2 = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ((ActivityWeatherTrendBaseBinding) trendAct.viewBinding).windSpeedScroll.smoothScrollTo(0, 0);
                break;
            default:
                int i3 = ActivitySettingWindow.REQUEST_CODE;
                ActivitySettingWindow act3 = (ActivitySettingWindow) activity;
                act3.onBackPressed();
                break;
        }
    }
}
