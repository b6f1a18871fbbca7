/*
 * Handles five clicks, chosen by type: zooming out on the radar map, passing a click to the detail
 * fragment's wb layout, a back press on the UV index screen, opening the settings screen from the
 * main page, and refreshing every row of the temperature unit list.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import app.weather.detail.WeatherDetailFragment;
import util.ActivityNavigator;
import adapters.TempUnitAdapter;
import adapters.TempUnitAdapter.TempUnitViewHolder;

public final class MapZoomOutClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public MapZoomOutClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Marks user activity, then asks the radar page to run zoom_out() through a
                // javascript: URL.
                layout.onUserAction();
                layout.radarView.loadUrl("javascript:zoom_out();");
                break;
            case 1: ((WeatherDetailFragment) target).binding.wbLayout.callOnClick(); break;
            case 2: { int mode = ActivityUvIndexInfo.DEFAULT_MODE;
                ((ActivityUvIndexInfo) target).onBackPressed();
                break;
            }
            case 3: Object lock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                main.getClass();
                // Opens settings with ActivityNavigator.startPage, while the air quality listener
                // uses openPage.
                ActivityNavigator.startPage(main, ActivityWeatherSettings.class);
                break;
            // The holder is used only to reach its adapter; the whole adapter is refreshed, not
            // just this row.
            default: TempUnitAdapter adapter = ((TempUnitViewHolder) target).adapter;
                adapter.getClass();
                // Notifies every row, from position 0 for the list's full size, with the
                // "ChangedTempUnit" payload, so RecyclerView hands that payload to
                // onBindViewHolder for a partial rebind; an empty list gives a count of 0, and
                // nothing is rebound.
                adapter.notifyItemRangeChanged(0, adapter.items.size(), "ChangedTempUnit");
                break;
        }
    }
}
