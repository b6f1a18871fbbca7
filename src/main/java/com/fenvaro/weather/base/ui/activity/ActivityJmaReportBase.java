package com.fenvaro.weather.base.ui.activity;

import radar.RadarHolder;

import observers.RadarLayerObserver;

import app.weather.callbacks.JmaReportObserver;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * JMA report screen: the shared report scene is attached to the card layout while the screen
 * lives, and the current city's data binds it (JmaReportObserver).
 */
public abstract class ActivityJmaReportBase<T extends ActivityJmaReportBaseBinding> extends BaseActivity<T> {
    public static final int defaultFlag = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RadarHolder.jmaReport.detach(viewBinding.reportLayout);
    }

    @Override
    public void initViews() {
        changeUi();
        RadarHolder.jmaReport.attach(viewBinding.reportLayout);
        RadarLayerObserver.INSTANCE.observe(this, new JmaReportObserver(this));
    }

    @Override
    public void initData() {
    }

    public abstract void changeUi();
}
