/*
 * Handles LiveData changes for three activities, chosen by the constructor id. Id 0 sets an
 * Integer drawable resource as the MSN radar activity's window background. Id 1 attaches the
 * shared windy radar card for the given WeatherData's city to the second windy radar activity's
 * radarLayout, falling back to the stored current-city data when the value is null. Any other id
 * takes a Boolean VIP state for the main pager activity. It acts only when that state differs from
 * isVipEnabled: it switches the banner handling, stores the new state, then refreshes each page's
 * list adapter.
 */
package app.weather.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;
import com.fenvaro.weather.databinding.ActivityMainBinding;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.util.ArrayList;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import radar.RadarHolder;

public final class WindyRadarObserver implements androidx.lifecycle.Observer {
    public final int id;
    public final BaseActivity owner;

    public WindyRadarObserver(BaseActivity activity, int i) {
        this.id = i;
        this.owner = activity;
    }

    @Override 
    public final void onChanged(Object obj) {
        int i = this.id;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                ((ActivityMsnRadarBase) baseActivity).getWindow().setBackgroundDrawableResource(num.intValue());
                return;
            case 1:
                WeatherData weatherData = (WeatherData) obj;
                ActivityWeatherWindyRadarBase2 activityWeatherWindyRadarBase2 = (ActivityWeatherWindyRadarBase2) baseActivity;
                if (weatherData != null) {
                    // RadarHolder.windyRadarCard is the same static card that RadarLoadObserver
                    // attaches to the first windy radar activity.
                    RadarHolder.windyRadarCard.attach(weatherData.city.id, ((ActivityWeatherRadarBaseBinding) activityWeatherWindyRadarBase2.viewBinding).radarLayout);
                    return;
                }
                // Nothing is attached when the value is null and WeatherDataSource has no data for
                // the current city id.
                WeatherData currentWeather = WeatherDataSource.getWeatherData(UnitPreferences.getCurrentCityId());
                if (currentWeather != null) {
                    RadarHolder.windyRadarCard.attach(currentWeather.city.id, ((ActivityWeatherRadarBaseBinding) activityWeatherWindyRadarBase2.viewBinding).radarLayout);
                    return;
                }
                return;
            default:
                Boolean bool = (Boolean) obj;
                ActivityWeatherMain activityWeatherMain = (ActivityWeatherMain) baseActivity;
                boolean booleanValue = bool.booleanValue();
                // Comparing against the stored flag turns repeated identical values into no-ops,
                // such as the latest value redelivered when the observer becomes active again, so
                // the ad and the pages are not reset.
                if (activityWeatherMain.isVipEnabled != booleanValue) {
                    // true shows the ad in adContainer through adController. false asks
                    // adController to refresh the ad into the binding's layoutBanner.
                    if (bool.booleanValue()) {
                        activityWeatherMain.adController.showAd(activityWeatherMain.adContainer);
                    } else {
                        activityWeatherMain.adController.refreshAd(activityWeatherMain, ((ActivityMainBinding) activityWeatherMain.viewBinding).layoutBanner);
                    }
                    // The new state is stored after the ad call, so the next delivery is compared
                    // against it.
                    activityWeatherMain.isVipEnabled = bool.booleanValue();
                    ArrayList weatherList = WeatherDataSource.getWeatherDataList();
                    // The loop stops at the shorter of the page count and the weather list. With 3
                    // pages and 2 cities, only pages 0 and 1 are refreshed, and the weather list
                    // serves only as that bound.
                    for (int i4 = 0; i4 < activityWeatherMain.pagerAdapter.pages.size() && i4 < weatherList.size(); i4++) {
                        RecyclerView.Adapter adapter = activityWeatherMain.pagerAdapter.getPage(i4).adapter;
                        // Pages that have no adapter yet are skipped.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
