package refresh;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * City list changes (added 1, removed 2, loaded 3, order 5) rebuild the pages; a single place's
 * update (4) reaches its page through the page's own update callback, unless the pages do not
 * match the city list yet (the first event the screen sees).
 */
public final class DataChangeObserver implements Observer<WeatherDataSource.ChangeEvent> {
    public final ActivityWeatherMain activity;

    public DataChangeObserver(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(WeatherDataSource.ChangeEvent event) {
        if (event == null) return;
        if (event.type == 4 && activity.pagerAdapter != null
                && activity.pagerAdapter.getCount() == WeatherDataSource.getCityCount()) return;
        activity.isCityChanged = true;
        activity.updateWeatherPager();
    }
}
