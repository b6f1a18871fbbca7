/*
 * Shared click listener whose type picks the action and the class of the target. Type 0 scrolls a
 * trend activity's feels-like chart back to the start, 1 counts taps on the settings window, and 2
 * opens ActivityUvIndexInfo for a TempChartBinder's marker under the key wind_dialog. Any other
 * value hands a MoonPhaseAction for a BoxViewMoon to AdManager.showAdOrRun. Each target is cast
 * only when clicked, so a mismatched pair fails only then.
 */
package app.weather.callbacks;

import util.DialogKeyPair;
import android.view.View;
import android.widget.Toast;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivitySettingWindow;
import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.ui.main_box.BoxViewMoon;
import weather.ads.AdManager;
import app.weather.callbacks2.TempChartBinder;

public final class WeatherCardClickListener implements View.OnClickListener {
    private final int type;
    private final Object target;

    public WeatherCardClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ActivityWeatherTrendBase act = (ActivityWeatherTrendBase) target;
                int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ((ActivityWeatherTrendBaseBinding) act.viewBinding).feelLikeScroll.smoothScrollTo(0, 0);
                break;
            case 1:
                // The fourth tap enables test mode; further taps reset the counter.
                ActivitySettingWindow settingWindow = (ActivitySettingWindow) target;
                // Trace from 0: taps one to three only count up, and the fourth sets hasChanged
                // and shows the toast. The fifth raises the counter to 5, which is over 4, so it
                // drops back to 0 and the toast needs four more taps.
                int idx = settingWindow.selectedIndex + 1;
                settingWindow.selectedIndex = idx;
                if (idx <= 4) {
                    if (idx == 4) {
                        // This listener never clears hasChanged, so it stays true after the
                        // counter resets.
                        settingWindow.hasChanged = true;
                        Toast.makeText(
                                        settingWindow.getApplicationContext(),
                                        "長按標題測試模式已開啟",
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    settingWindow.selectedIndex = 0;
                }
                break;
            case 2:
                TempChartBinder binder = (TempChartBinder) target;
                ActivityUvIndexInfo.actionStart(binder.activityRef.get(),
                        new DialogKeyPair<>(binder.marker, "wind_dialog"));
                break;
            default:
                BoxViewMoon boxView = (BoxViewMoon) target;
                int i2 = BoxViewMoon.DEFAULT_VALUE;
                com.fenvaro.weather.ui.main_box.MoonPhaseAction moonAction =
                        new com.fenvaro.weather.ui.main_box.MoonPhaseAction(boxView);
                AdManager.showAdOrRun(boxView.getContext(), moonAction);
                break;
        }
    }
}
