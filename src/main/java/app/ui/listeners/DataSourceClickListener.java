/*
 * Handles three clicks: reloading the radar at the layout's stored coordinates, forwarding a click
 * to the detail fragment's wwo layout, and moving the main screen to its next weather data source.
 * The last branch removes the update listeners, advances the source number with wraparound and
 * sets the matching label. It then selects that source and calls refresh.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.databinding.ActivityMainBinding;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import app.weather.detail.WeatherDetailFragment;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

public final class DataSourceClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public DataSourceClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Uses the layout's own latitude and longitude fields, so it reloads the current
                // place rather than a new one.
                layout.showRadar(layout.latitude, layout.longitude); break;
            case 1: ((WeatherDetailFragment) target).binding.wwoLayout.callOnClick(); break;
            default: Object lock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                // Runs before the source number changes, so the listeners are already removed for
                // the whole switch and refresh below.
                main.removeAllUpdateListeners();
                // Cycle through data sources 1..3
                int source = main.dataSourceType + 1;
                main.dataSourceType = source;
                // Wraps past 3 back to 1: 1 becomes 2, 2 becomes 3, and 3 becomes 4, which is
                // reset to 1.
                if (source > 3) {
                    main.dataSourceType = 1;
                }
                // Read again after the wrap, so the label and the selector both see the final
                // value.
                source = main.dataSourceType;
                if (source == 1) {
                    ((ActivityMainBinding)main.viewBinding).weatherMainDatasourceTv.setText("DATASOURCE_ACCU_WEATHER");
                } else if (source == 2) {
                    ((ActivityMainBinding)main.viewBinding).weatherMainDatasourceTv.setText("DATASOURCE_WORLD_WEATHER_ONLINE");
                } else if (source == 3) {
                    ((ActivityMainBinding)main.viewBinding).weatherMainDatasourceTv.setText("DATASOURCE_WEATHER_BIT");
                }
                // The new source is selected first, and only then is refresh() called.
                WeatherDataSource.WeatherSourceSelector.select(main.dataSourceType);
                WeatherDataSource.refresh();
                break;
        }
    }
}
