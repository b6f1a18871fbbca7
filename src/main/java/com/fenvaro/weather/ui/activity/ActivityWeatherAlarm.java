/*
 * Weather alarm screen built on ActivityWeatherAlarmBase. Its changeUiStyle hook subscribes an
 * observer to the shared weather-icon LiveData for this activity's lifecycle, and actionStart
 * launches it through ActivityLauncher.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import app.weather.callbacks.MsnRadarObserver;

import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;

import launcher.ActivityLauncher;

import weather.anim.ThunderIconListener;

public class ActivityWeatherAlarm extends ActivityWeatherAlarmBase<ActivityWeatherAlarmBaseBinding> {

    public static final int DEFAULT_MODE = 0;



    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherAlarm.class);
    }

    @Override
    public void changeUiStyle() {
        ThunderIconListener.weatherIconLive.observe(this, new MsnRadarObserver(this, 1));
    }

}
