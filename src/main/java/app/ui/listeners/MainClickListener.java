/*
 * Handles four clicks, chosen by type: picking radar layer 4, opening the trend dialog for a trend
 * screen, switching the detail fragment to data source 2, or passing a MainSettingsListener for
 * the main screen to AdManager.showAdOrRun.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;

import app.weather.detail.WeatherDetailFragment;
import app.weather.refresh.MainSettingsListener;
import dialog.TrendDialog;
import weather.ads.AdManager;

public final class MainClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * Cast in each branch to the class that branch expects; the type and the target must be paired
     * to match.
     */
    public final Object target;
    
    public MainClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // The same layer steps as in the sibling listeners, here with layer 4; the flag is
                // cleared after closeLayerMenu().
                layout.selectLayer(4);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            case 1: { int position = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ActivityWeatherTrendBase base = (ActivityWeatherTrendBase) target;
                base.getClass();
                // The dialog receives the activity through a WeakReference.
                TrendDialog.show(new WeakReference<>(base));
                break;
            }
            case 2: WeatherDetailFragment detail = (WeatherDetailFragment) target;
                // Records source 2 on the activity before the fragment switches, the same order
                // the source 3 and 4 branches use elsewhere.
                detail.activity.newDataSource = 2;
                detail.selectDataSource(2);
                break;
            default: Object lock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                main.getClass();
                // The listener is built for the main activity and passed to showAdOrRun, with that
                // same activity as the context.
                MainSettingsListener listener = new MainSettingsListener(main);
                AdManager.showAdOrRun(main, listener);
                break;
        }
    }
}
