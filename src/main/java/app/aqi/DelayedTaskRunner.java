/*
 * Runnable that is posted to run later and does one of two jobs, chosen by kind. Kind 0 applies a
 * location's time zone to an AQI daily list and rebinds that list's current selection. Any other
 * kind binds earthquake radar content for the given weather data and then posts a guide step half
 * a second later. The callback and data arguments are cast per kind. Kind 0 needs an
 * AqiDailyHolder with a LocationInfo, and any other kind needs an ActivityWeatherEarthquakeBase
 * with a WeatherData or null.
 */
package app.aqi;

import android.view.KeyEvent;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

import java.util.TimeZone;

import app.graphics.shape.ShapeGroup;
import app.ui.guide.GuideTask;
import cards.CardViewHelper;
import fenvaro.lib.weather.weather_data.WeatherData;
import forecast.ui.ForecastAdapter;
import radar.RadarHolder;
import DataModels.LocationInfo;

public final class DelayedTaskRunner implements Runnable
{
    public final int kind;
    /**
     * Receiver of the task, held loosely typed and cast inside run according to kind.
     */
    public final KeyEvent.Callback callback;
    /**
     * Payload for the task. Only the default branch accepts null for it.
     */
    public final Object data;

    public DelayedTaskRunner(KeyEvent.Callback callback, Object data, int kind)
    {
        this.kind     = kind;
        this.callback = callback;
        this.data     = data;
    }

    @Override
    public void run()
    {
        switch (this.kind)
        {
            case 0:
                AqiDailyHolder holder = (AqiDailyHolder)this.callback;
                ForecastAdapter adapter = holder.adapter;
                TimeZone timeZone = ((LocationInfo)this.data).timeZone;
                // A null time zone leaves both formats on whatever zone they already had.
                if (timeZone != null) {
                    // The date format and the weekday format get the same zone, so a row's date
                    // and its day name always agree.
                    adapter.dateFormat.setTimeZone(timeZone);
                    adapter.weekdayFormat.setTimeZone(timeZone);
                }
                // Reselects the current position so the adapter's data is re-read from dataMap, which
                // may have changed. Unlike the click handlers, this assumes dataMap is not null.
                int position = holder.adapter.selectedPosition;
                ShapeGroup item = holder.dataMap.get(position);
                holder.adapter.selectedPosition = position;
                holder.adapter.data = item;
                holder.adapter.notifyDataSetChanged();
                break;
            default:
                int initialValue = ActivityWeatherEarthquakeBase.DEFAULT_CODE;
                final ActivityWeatherEarthquakeBase activity = (ActivityWeatherEarthquakeBase) callback;
                WeatherData weatherData = (WeatherData) this.data;
                // With no weather data, nothing is bound and no guide task is posted.
                if (weatherData != null) {
                    // Binding happens before the card styling, and the guide task is posted on the
                    // root view last, to run 500 ms later.
                    RadarHolder.instance.bind(weatherData.locationInfo.id, ((ActivityWeatherEarthQuakeBaseBinding)activity.viewBinding).earthQuakeFragment);
                    CardViewHelper.apply(((ActivityWeatherEarthQuakeBaseBinding)activity.viewBinding).earthQuakeFragment, -1);
                    ((ActivityWeatherEarthQuakeBaseBinding)activity.viewBinding).activityRoot.postDelayed(new GuideTask(activity,1), 500L);
                }
        }
    }
}
