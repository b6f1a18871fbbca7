/*
 * Observes weather updates for two screens, chosen by mode. Mode 0 shows a city pager fragment for
 * the observed city on the air-quality screen. Any other mode builds a health-index query and
 * hands it, after a short delay, to a delayed task bound to the health activity. The activity is
 * cast according to the mode on each update.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAqiBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

import ads.UnitPreferences;
import app.aqi.AqiCityPagerFragment;
import model.HealthIndexQuery;
import tasks.DelayedUiTask;
import fenvaro.lib.weather.weather_data.WeatherData;

public final class AqiDataObserver implements androidx.lifecycle.Observer {

    public final int mode;
    public final BaseActivity activity;

    public AqiDataObserver(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity base = this.activity;
        switch (this.mode) {
            case 0: {
                WeatherData weatherData = (WeatherData) value;
                int i = ActivityWeatherAqiBase.DEFAULT_CODE;
                ActivityWeatherAqiBase fragmentActivity = (ActivityWeatherAqiBase) base;
                fragmentActivity.getClass();
                // In this mode a null update leaves the container unchanged, unlike the health
                // branch, which falls back to the saved city.
                if (weatherData != null) {
                    int cityId = weatherData.city.id;
                    Fragment cityPagerFragment = new AqiCityPagerFragment();
                    Bundle bundle = new Bundle();
                    // The key "CITY_ID" differs in case from the "cityId" key used for the alarm
                    // fragment, and the pager fragment must read this exact key.
                    bundle.putInt("CITY_ID", cityId);
                    cityPagerFragment.setArguments(bundle);
                    // The fragment was created just above, so isAdded is false here and the
                    // transaction runs on every non-null update.
                    if (!cityPagerFragment.isAdded()) {
                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        FragmentTransaction frameLayout = fragmentManager.beginTransaction();
                        // replace drops any pager already in the container, so each non-null
                        // update rebuilds it for the newest city.
                        frameLayout.replace(R.id.aqi_city_pager_container, cityPagerFragment, (String) null);
                        frameLayout.commitAllowingStateLoss();
                    }
                }
                break;
            }
            default: {
                WeatherData weatherData = (WeatherData) value;
                int i2 = ActivityWeatherHealth.defaultIndex;
                ActivityWeatherHealth compatActivity = (ActivityWeatherHealth) base;
                compatActivity.getClass();
                HealthIndexQuery weather = new HealthIndexQuery();
                if (weatherData != null) {
                    weather.setCityId(weatherData.city.id);
                } else {
                    // Without data, the city id comes from the stored selection, so a query is
                    // issued on every update in this mode.
                    weather.setCityId(UnitPreferences.getSelectedCityId());
                }
                (new Handler()).postDelayed(new DelayedUiTask(compatActivity, 1, weather), 100L);
                break;
            }
        }
    }
}
