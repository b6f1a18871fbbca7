/*
 * Today's astronomy screen built on ActivityTodayAstronomicalBase. actionStart launches it through
 * ActivityLauncher, and initViews runs the base setup first, then observes the shared weather-icon
 * LiveData for this activity's lifecycle.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import app.weather.callbacks.ActivityDataObserver;

import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import launcher.ActivityLauncher;

import weather.anim.ThunderIconListener;

public class ActivityTodayAstronomical extends ActivityTodayAstronomicalBase<ActivityTodayAstronomicalBinding> {

    public static final int DEFAULT_MODE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityTodayAstronomical.class);
    }

    @Override
    public final void initViews() {
        super.initViews();
        ThunderIconListener.weatherIconLive.observe(this, new ActivityDataObserver(this, 2));
    }

}
