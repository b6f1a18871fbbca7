/*
 * Location screen built on ActivityLocationBase. It reports its own runtime class through
 * getActivityClass and sets a sunny-day drawable as the window background; its config and extras
 * hooks add nothing.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;

import weather.forecast.channel.R;

public class ActivityWeatherLocation extends ActivityLocationBase<ActivityLocationBaseBinding> {
    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherLocation.class);
    }

    @Override
    public final Class<? extends Activity> getActivityClass() {
        // getClass() returns the runtime class, so a subclass would report itself rather than this
        // class.
        return (Class<? extends Activity>) getClass();
    }

    @Override
    public final void initConfig() {

    }

    @Override
    public final void changeUi() {
        getWindow().getDecorView().setBackgroundResource(R.drawable.bg_day_sunny);
    }

    @Override
    public final void initLocationExtras() {

    }
}
