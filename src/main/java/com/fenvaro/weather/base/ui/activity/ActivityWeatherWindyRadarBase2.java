/*
 * Sets up a radar screen whose back button closes it. initViews registers observers on
 * RadarSettingsObserver.liveData and RadarLayerObserver.liveData, both tied to this activity's
 * lifecycle. Between those two registrations, it hands the radar layout and lifecycle to the
 * shared RadarHolder helper. initData is left empty.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import app.weather.callbacks.WindyRadarObserver;
import app.weather.callbacks.WindowBackgroundObserver2;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.RadarLayerObserver;
import observers.RadarSettingsObserver;
import launcher.ActivityLauncher;
import radar.RadarHolder;

public abstract class ActivityWeatherWindyRadarBase2<T extends ActivityWeatherRadarBaseBinding> extends BaseActivity<T> {

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherWindyRadarBase.class);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {

        viewBinding.btnBack.setOnClickListener(v -> finish());
        RadarSettingsObserver.liveData.observe(this, new WindowBackgroundObserver2(this));
        // The shared helper gets this activity's own layout and lifecycle, so it is bound once per
        // activity instance.
        RadarHolder.helper.bind(viewBinding.radarLayout, getLifecycle());
        RadarLayerObserver.liveData.observe(this, new WindyRadarObserver(this, 1));
    }

    /**
     * Final and empty, so subclasses cannot add data loading here; all setup runs in initViews.
     */
    @Override
    public final void initData() {
    }
}
