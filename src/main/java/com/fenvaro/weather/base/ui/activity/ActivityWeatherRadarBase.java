/*
 * Shows the radar screen. initViews wires the back button, observes the radar settings and radar
 * layer data for as long as this activity's lifecycle lasts, and attaches the shared RadarHolder
 * helper to the radar layout with that lifecycle. initData does nothing, and actionStart opens
 * this activity from any Context.
 */
package com.fenvaro.weather.base.ui.activity;

import app.aqi.NavClickListener;

import android.annotation.SuppressLint;
import android.content.Context;

import app.weather.callbacks.WindowBackgroundObserver;
import app.weather.callbacks.RadarObserver;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.RadarLayerSource;
import observers.RadarSettingsObserver;

import radar.RadarHolder;

public class ActivityWeatherRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {

    public static final int defaultMode = 0;

    public static void actionStart(Context context) {
        launcher.ActivityLauncher.start(context, ActivityWeatherRadarBase.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new NavClickListener(1, this));

        RadarSettingsObserver.data.observe(this, new WindowBackgroundObserver(this, 0));

        RadarHolder.helper.attach(viewBinding.radarLayout, getLifecycle());

        RadarLayerSource.data.observe(this, new RadarObserver(this));
    }

    @Override
    public final void initData() {

    }
}
