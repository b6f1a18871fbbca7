/*
 * Handles four clicks, chosen by type: picking radar layer 0, triggering the location screen's
 * search button, passing a click to the hourly fragment's wb layout, and passing a SunInfoAction
 * for the sun box to AdManager.showAdOrRun.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import com.fenvaro.weather.ui.main_box.BoxViewSun;
import com.fenvaro.weather.ui.main_box.SunInfoAction;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import weather.ads.AdManager;

public final class WeatherClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public WeatherClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Selects layer 0, closes the menu and clears layerMenuOpen to match.
                layout.selectLayer(0);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            case 1: { String action = ActivityLocationBase.ACTION_NEXT;
                ((ActivityLocationBaseBinding)((ActivityLocationBase) target).viewBinding).goSearchBtn.callOnClick();
                break;
            }
            case 2: ((HourlyDetailFragment) target).binding.wbLayout.callOnClick(); break;
            default: int flag = BoxViewSun.DEFAULT_VALUE;
                BoxViewSun sun = (BoxViewSun) target;
                // Uses the sun box's context together with a SunInfoAction built for that box.
                AdManager.showAdOrRun(sun.getContext(), new SunInfoAction(sun)); break;
        }
    }
}
