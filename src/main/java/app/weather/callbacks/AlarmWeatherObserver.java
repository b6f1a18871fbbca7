/*
 * Reacts to LiveData updates for one of two screens, with the mode fixed at construction. The same
 * observer class serves the weather alarm activity and the health activity, so the mode and the
 * activity's real type must match, or the casts in onChanged throw ClassCastException. Each update
 * is handled as soon as it arrives, and nothing is kept between calls beyond the two final fields.
 */
package app.weather.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

import app.soldenor.SoldeNorRemindFragment;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Mode 0 puts a SoldeNorRemindFragment for the observed city on the alarm screen. Other modes
 * set the health window background from an Integer drawable id.
 */
public final class AlarmWeatherObserver implements androidx.lifecycle.Observer {

    /**
     * Picks the branch in onChanged: 0 expects a WeatherData value and an ActivityWeatherAlarmBase
     * host, and any other value expects an Integer and an ActivityWeatherHealth host.
     */
    public final int mode;
    public final BaseActivity activity;

    public AlarmWeatherObserver(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        BaseActivity base = this.activity;
        switch (this.mode) {
            case 0: {
                WeatherData weatherData = (WeatherData) value;
                int i = ActivityWeatherAlarmBase.DEFAULT_CODE;
                ActivityWeatherAlarmBase alarmBase = (ActivityWeatherAlarmBase) base;
                alarmBase.getClass();
                // A null update is ignored, so the container keeps whatever fragment it already
                // shows.
                if (weatherData != null) {
                    int cityId = weatherData.city.id;
                    Bundle bundle = new Bundle();
                    // The city id reaches the fragment under the key "cityId", and the fragment
                    // must read that exact key.
                    bundle.putInt("cityId", cityId);
                    Fragment fragment = new SoldeNorRemindFragment();
                    fragment.setArguments(bundle);
                    try {
                        // A destroyed activity is skipped so that nothing is committed to a
                        // FragmentManager that can no longer run transactions; any other failure
                        // is caught and printed below instead of escaping the observer.
                        if (!alarmBase.isDestroyed()) {
                            FragmentManager fragmentManager = alarmBase.getSupportFragmentManager();
                            fragmentManager.getClass();
                            FragmentTransaction frameLayout = fragmentManager.beginTransaction();
                            // replace removes any fragment already in the container, so repeated
                            // updates leave only the newest city's fragment.
                            frameLayout.replace(com.fenvaro.weather.R.id.alarm_weather_container, fragment, (String) null);
                            // commitAllowingStateLoss lets the commit run even after the activity
                            // has saved its state; the change may then be missing from a later
                            // state restore.
                            frameLayout.commitAllowingStateLoss();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                Integer drawableResId = (Integer) value;
                int i2 = ActivityWeatherHealth.defaultIndex;
                ActivityWeatherHealth activityWeatherHealth = (ActivityWeatherHealth) base;
                // A null Integer throws NullPointerException when it is unboxed here.
                activityWeatherHealth.getWindow().setBackgroundDrawableResource(drawableResId);
                break;
            }
        }
    }
}
