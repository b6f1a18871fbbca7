/*
 * Shows a radar screen whose back button finishes it, whose window background follows resource ids
 * emitted by the radar settings live data, and whose layout is handed to the shared radar card
 * helper under this activity's lifecycle.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import launcher.ActivityLauncher;

import observers.RadarSettingsObserver;
import observers.RadarLayerObserver;

import radar.RadarHolder;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public class ActivityWeatherWindyRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {
    public static final int DEFAULT_MODE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityWeatherWindyRadarBase.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(v -> finish());
        // Each emitted value is used as a drawable resource id for the window background.
        RadarSettingsObserver.liveData.observe(this, app -> getWindow().setBackgroundDrawableResource(app));
        RadarHolder.cardViewHelper.attach(viewBinding.radarLayout, getLifecycle());
        RadarLayerObserver.liveData.observe(this, status -> {
        });
    }

    @Override
    public final void initData() {

    }
}
