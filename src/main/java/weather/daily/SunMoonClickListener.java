/*
 * Opens a sun or moon detail screen when the sun/moon row is tapped, using the location looked up
 * by the item's locationId and the item's time. Nothing happens when no weather data exists for
 * that id.
 */
package weather.daily;

import android.content.Intent;
import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.DailyItem;
import DataModels.LocationInfo;

public final class SunMoonClickListener implements View.OnClickListener {
    /**
     * 在日月升降小部件被点击后，需要跳转到更详细的升降月信息界面
     * {@link SunInfoActivity} 是日出日落的日升月落信息界面。
     * {@link MoonPhaseActivity} 是月相的日升月落信息界面。
     */
    public final DailyItem item;
    /**
     * true opens the sun screen, false the moon-phase screen; the holder passes its day flag here.
     */
    public final boolean showSunInfo;

    public SunMoonClickListener(DailyItem item, boolean showSunInfo) {
        this.item = item;
        this.showSunInfo = showSunInfo;
    }

    @Override
    public void onClick(View view) {
        // Looked up at click time, so the location stored at that moment is used.
        WeatherData weather = WeatherDataSource.getWeatherData(item.locationId);
        if (weather == null) {
            return;
        }
        LocationInfo location = weather.location;
        if (showSunInfo) {
            SunInfoActivity.startAction(view.getContext(),
                    location.cityName, location.latitude, location.longitude, item.time, location.timeZone);
        } else {
            // The moon screen only builds an Intent, which is started here, while the sun screen
            // starts itself.
            Intent intent = MoonPhaseActivity.getActionIntent(view.getContext(), location.latitude, location.longitude, item.time, location.timeZone);
            view.getContext().startActivity(intent);
        }
    }
}
