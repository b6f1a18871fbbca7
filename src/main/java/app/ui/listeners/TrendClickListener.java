/*
 * Handles five clicks, chosen by type: picking radar layer 1, scrolling a trend screen's
 * visibility section back to the top, passing a click to the hourly fragment's ow layout, a back
 * press on the settings window, and passing a UvIndexTrendAction for the UV box to
 * AdManager.showAdOrRun.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivitySettingWindow;
import com.fenvaro.weather.ui.main_box.BoxViewUvIndex;
import com.fenvaro.weather.ui.main_box.UvIndexTrendAction;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import weather.ads.AdManager;

public final class TrendClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public TrendClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Selects layer 1, closes the menu and clears layerMenuOpen to match.
                layout.selectLayer(1);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            case 1: { int position = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ((ActivityWeatherTrendBaseBinding)((ActivityWeatherTrendBase) target).viewBinding).visibilityScroll.smoothScrollTo(0, 0);
                break;
            }
            // Runs the ow layout's own click handler in the hourly detail fragment, so this tap
            // behaves like tapping that layout.
            case 2: ((HourlyDetailFragment) target).binding.owLayout.callOnClick(); break;
            case 3: { int code = ActivitySettingWindow.REQUEST_CODE;
                ((ActivitySettingWindow) target).onBackPressed();
                break;
            }
            default: int flag = BoxViewUvIndex.DEFAULT_VALUE;
                BoxViewUvIndex index = (BoxViewUvIndex) target;
                // The box's own context is passed along with the action built for that box.
                AdManager.showAdOrRun(index.getContext(), new UvIndexTrendAction(index)); break;
        }
    }
}
