package com.fenvaro.weather.base.ui.activity;

import radar.RadarHolder;

import observers.RadarLayerObserver;

import app.weather.callbacks.JmaVolcanoObserver;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * JMA volcano screen: the shared volcano scene is attached to the card layout while the screen
 * lives, and the current city's data binds it (JmaVolcanoObserver).
 */
public abstract class ActivityJmaVolcanoBase<T extends ActivityJmaVolcanoBaseBinding> extends BaseActivity<T> {
    public static final int defaultFlag = 0;
    public static final int initFlag = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RadarHolder.volcano.detach(viewBinding.volcanoLayout);
    }

    @Override
    public void initViews() {
        changeUi();
        RadarHolder.volcano.attach(viewBinding.volcanoLayout);
        RadarLayerObserver.INSTANCE.observe(this, new JmaVolcanoObserver(this));
    }

    @Override
    public void initData() {
    }

    public abstract void changeUi();
}
