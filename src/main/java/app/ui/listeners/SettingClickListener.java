/*
 * Handles three clicks, chosen by type: picking radar layer 3, overwriting the daily push time
 * setting and closing the settings window, or passing a WindTrendAction for the wind box to
 * AdManager.showAdOrRun.
 */
package app.ui.listeners;

import push.LogHelper;

import android.view.KeyEvent;
import android.view.View;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;
import com.fenvaro.weather.ui.main_box.BoxViewWind;
import com.fenvaro.weather.ui.main_box.WindTrendAction;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import ads.PreferenceStore;
import ads.UnitPreferences;
import weather.ads.AdManager;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * Typed as a key event callback; each branch casts it to GoWeatherRadarLayout,
     * ActivitySettingWindow or BoxViewWind.
     */
    public final KeyEvent.Callback target;
    
    public SettingClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Selects layer 3, closes the menu and clears layerMenuOpen to match.
                layout.selectLayer(3);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            case 1: { int code = ActivitySettingWindow.REQUEST_CODE;
                ActivitySettingWindow window = (ActivitySettingWindow) target;
                window.getClass();
                // The daily push time entry is overwritten in the shared unit preferences before
                // the window goes back, so leaving this way always replaces whatever time was
                // stored.
                PreferenceStore.putString(UnitPreferences.preferences, "setting_daily_push_time", "");
                LogHelper.log("");
                window.onBackPressed();
                break;
            }
            default: int flag = BoxViewWind.DEFAULT_VALUE;
                BoxViewWind wind = (BoxViewWind) target;
                AdManager.showAdOrRun(wind.getContext(), new WindTrendAction(wind)); break;
        }
    }
}
