package com.fenvaro.weather.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.ui.listeners.RadarClickListener;
import app.weather.callbacks.MsnRadarObserver;
import city.SelectedCity;

/**
 * MSN radar screen (shared by app variants): MsnRadarObserver attaches the radar card for the
 * selected city (or the current one) into radarRoot; btnBack leaves (RadarClickListener type 1).
 */
public class ActivityMsnRadarBase extends BaseActivity<ActivityMsnRadarBinding> {
    /** The mode this screen opens in. */
    public static final int DEFAULT_MODE = 0;

    @Override
    public void initViews() {
        viewBinding.btnBack.setOnClickListener(new RadarClickListener(1, this));
    }

    @Override
    public void initData() {
        SelectedCity.liveData.observe(this, new MsnRadarObserver(this, 0));
    }
}
