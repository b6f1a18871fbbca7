/*
 * Smart-info settings screen. initViews sets the title and subscribes observers to the shared
 * weather-icon and radar-layer LiveData for this activity's lifecycle, and initData gives the back
 * button its click listener.
 */
package com.fenvaro.weather.ui.activity;

import app.ui.listeners.SunMoonClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.ActivitySmartInfoSettingBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.RadarLayerObserver;

import weather.anim.ThunderIconListener;

import callback.SmartInfoLayerObserver;
import callback.WeatherIconObserver;

public class ActivitySmartInfoSetting extends BaseActivity<ActivitySmartInfoSettingBinding> {

    public static final int DEFAULT_MODE = 0;



    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.smart_info_setting));
        // Observing with this activity as owner stops updates automatically when it is destroyed.
        ThunderIconListener.weatherIconLive.observe(this, new WeatherIconObserver(this));
        RadarLayerObserver.layerLive.observe(this, new SmartInfoLayerObserver(this));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new SunMoonClickListener(4, this));
    }

}
