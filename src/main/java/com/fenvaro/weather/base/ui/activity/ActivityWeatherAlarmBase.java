/*
 * Base screen for alert settings. initViews sets the title, lets the subclass apply its style
 * through changeUiStyle, then observes RadarLayerObserver with an AlarmWeatherObserver. initData
 * wires the back button.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.callbacks.AlarmWeatherObserver;
import app.weather.callbacks.BackPressClickListener;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.RadarLayerObserver;

public abstract class ActivityWeatherAlarmBase<T extends ActivityWeatherAlarmBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.alert_settings));
        // Runs before the observer is registered, so the subclass style is in place before
        // observer callbacks update the views.
        changeUiStyle();
        RadarLayerObserver.INSTANCE.observe(this, new AlarmWeatherObserver(this, 0));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new BackPressClickListener(this, 1));
    }

    public abstract void changeUiStyle();
}
