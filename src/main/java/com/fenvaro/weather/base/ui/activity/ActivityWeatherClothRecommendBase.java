/*
 * Base screen for clothing recommendations. initViews sets the title, runs the subclass hook
 * changeUiStyle, then observes RadarLayerObserver with a ClothRecommendObserver. initData attaches
 * the back-button listener.
 */
package com.fenvaro.weather.base.ui.activity;

import callbacks.ClothBackClickListener;
import callbacks.ClothRecommendObserver;

import observers.RadarLayerObserver;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherClothRecommendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWeatherClothRecommendBase<T extends ActivityWeatherClothRecommendBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.cloth_recommend));
        // Called before observing, so the subclass style is applied before any observer update
        // reaches the views.
        changeUiStyle();
        RadarLayerObserver.INSTANCE.observe(this, new ClothRecommendObserver(this));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new ClothBackClickListener(this, 0));
    }

    public abstract void changeUiStyle();
}
