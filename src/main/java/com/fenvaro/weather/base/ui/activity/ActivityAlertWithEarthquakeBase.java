package com.fenvaro.weather.base.ui.activity;

import app.weather.callbacks.EarthquakeAlertObserver;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.RadarLayerObserver;

/**
 * Alert screen that shows the current city's alert card (with its earthquake part) in alertLayout.
 * changeUiStyle runs before the observer is registered, so subclass styling is in place first.
 */
public abstract class ActivityAlertWithEarthquakeBase<T extends ActivityAlertWithEarthquakeBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public void initViews() {
        changeUiStyle();
        RadarLayerObserver.INSTANCE.observe(this, new EarthquakeAlertObserver(this, 0));
    }

    @Override
    public void initData() {
    }

    public abstract void changeUiStyle();
}
