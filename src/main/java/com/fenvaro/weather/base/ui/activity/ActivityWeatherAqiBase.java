/*
 * Base screen for air-quality data. In initViews it observes RadarLayerObserver for the data and
 * RadarSettingsObserver for the window background. The static actionStart helpers launch it, with
 * or without a city id. initData does nothing, and unlike its sibling classes this one is
 * concrete.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import app.weather.callbacks.AqiDataObserver;
import app.weather.callbacks.AqiWindowBackgroundObserver;

import launcher.ActivityLauncher;

import observers.RadarLayerObserver;
import observers.RadarSettingsObserver;

import com.fenvaro.weather.base.databinding.ActivityWeatherAqiBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public class ActivityWeatherAqiBase<T extends ActivityWeatherAqiBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initViews() {
        RadarLayerObserver.INSTANCE.observe(this, new AqiDataObserver(this, 0));
        RadarSettingsObserver.INSTANCE.observe(this, new AqiWindowBackgroundObserver(this));
    }

    @Override
    public final void initData() {}

    /**
     * Launches through ActivityLauncher with no extras, so no city_id extra is set.
     */
    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherAqiBase.class);
    }

    /**
     * Builds the Intent directly so it can attach the id under the "city_id" key before starting.
     */
    public static void actionStart(Context context, int cityId) {
        Intent intent = new Intent(context, ActivityWeatherAqiBase.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }
}
