/*
 * Handles six clicks, chosen by type: picking radar layer 5, starting the sun and moon view's
 * animator, back presses on the news and smart info screens, switching the detail fragment to data
 * source 3, and the main settings path through AdManager.showAdOrRun.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.ui.activity.ActivitySmartInfoSetting;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;

import app.weather.detail.WeatherDetailFragment;
import app.weather.refresh.MainSettingsListener;
import weather.ads.AdManager;

public final class SunMoonClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * Cast in each branch to one of six classes; a wrong pairing of type and target fails only
     * when clicked.
     */
    public final Object target;
    
    public SunMoonClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Selects layer 5, closes the menu and clears layerMenuOpen to match.
                layout.selectLayer(5);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            // Starts the animator held by the view itself.
            case 1: ((SingleSunMoonView) target).animator.start(); break;
            case 2: { int flag = ActivityMsnNewsBase.DEFAULT_MODE;
                ((ActivityMsnNewsBase) target).onBackPressed();
                break;
            }
            case 3: WeatherDetailFragment detail = (WeatherDetailFragment) target;
                // Stores source 3 on the activity before the fragment switches, the same order the
                // source 2 and 4 branches use.
                detail.activity.newDataSource = 3;
                detail.selectDataSource(3);
                break;
            case 4: { int mode = ActivitySmartInfoSetting.DEFAULT_MODE;
                ((ActivitySmartInfoSetting) target).onBackPressed();
                break;
            }
            default: Object lock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                main.getClass();
                // The same as MainClickListener's default branch: a MainSettingsListener for the
                // main activity is passed to showAdOrRun, with that activity as the context.
                MainSettingsListener listener = new MainSettingsListener(main);
                AdManager.showAdOrRun(main, listener);
                break;
        }
    }
}
