/*
 * Sends a click to a radar layer choice, a back press, a data source switch or the air quality
 * page, chosen by the type given at construction, and casts the untyped target to match.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import app.weather.detail.WeatherDetailFragment;
import util.ActivityNavigator;

public final class AqiClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * Holds whatever object the chosen branch casts to; a wrong pairing shows up only when the
     * view is clicked.
     */
    public final Object target;
    
    public AqiClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Picks layer 6, closes the menu and clears layerMenuOpen so the flag matches the
                // closed menu; the sibling listeners repeat these three steps with other layer
                // numbers.
                layout.selectLayer(6);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            case 1: { int mode = ActivityWeatherWindyRadarBase.DEFAULT_MODE;
                ((ActivityWeatherWindyRadarBase) target).onBackPressed();
                break;
            }
            case 2: WeatherDetailFragment detail = (WeatherDetailFragment) target;
                // The activity's newDataSource is set before selectDataSource(4) runs, so the
                // activity already records source 4 while the fragment switches.
                detail.activity.newDataSource = 4;
                detail.selectDataSource(4);
                break;
            default: Object lock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                main.getClass();
                ActivityNavigator.openPage(main, ActivityWeatherAqi.class);
                break;
        }
    }
}
