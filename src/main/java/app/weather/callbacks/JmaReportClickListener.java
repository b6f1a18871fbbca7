package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import ads.ViewAndDateUtils;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Mode 0 observes the current city's weather for the daily screen: its days go to the tab strip
 * and the pages. Mode 1 (JMA report screen) sets the window background to the observed drawable
 * resource id; -1 keeps the current background.
 */
public final class JmaReportClickListener implements Observer<Object> {
    public final BaseActivity<?> activity;
    public final int mode;

    public JmaReportClickListener(BaseActivity<?> activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        if (mode == 0) {
            WeatherData data = (WeatherData) value;
            ActivityWeatherDailyBase<?> daily = (ActivityWeatherDailyBase<?>) activity;
            // Tab dates are shown in the city's own time zone.
            daily.tabAdapter.dateFormat = ViewAndDateUtils.getShortDateFormat();
            daily.tabAdapter.dateFormat.setTimeZone(data.locationInfo.timeZone);
            daily.tabAdapter.items.clear();
            daily.tabAdapter.items.addAll(data.getDailyData());
            daily.pagerAdapter.setDays(data.getDailyData());
            return;
        }
        Integer background = (Integer) value;
        if (mode == 1 && background != null && background != -1) {
            activity.getWindow().setBackgroundDrawableResource(background);
        }
    }
}
