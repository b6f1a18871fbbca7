/*
 * AQI screen whose content is driven by two observers on the shared radar-layer and weather-icon
 * LiveData, registered in initViews for this activity's lifecycle; initData sets nothing up.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityAqiBinding;

import launcher.ActivityLauncher;

import observers.RadarLayerObserver;

import weather.anim.ThunderIconListener;

import callback.AqiLayerObserver;
import callback.AqiWeatherIconObserver;

public class ActivityWeatherAqi extends BaseActivity<ActivityAqiBinding> {

    public static final int DEFAULT_MODE = 0;


    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherAqi.class);
    }

    /**
     * Adds the city as the "city_id" int extra; the other overload starts the screen without one.
     */
    public static void actionStart(Context context, int cityId) {
        Intent intent = new Intent(context, ActivityWeatherAqi.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        RadarLayerObserver.layerLive.observe(this, new AqiLayerObserver(this));
        ThunderIconListener.weatherIconLive.observe(this, new AqiWeatherIconObserver(this));
    }

    @Override
    public final void initData() {
    }

}
