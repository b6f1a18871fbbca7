/*
 * Radar screen that runs the base initViews first and then applies the shared background to its
 * root view.
 */
package com.fenvaro.weather.ui.activity;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;

public class ActivityWeatherRadar2<T extends ActivityWeatherRadarBaseBinding> extends ActivityWeatherWindyRadarBase2<T> {
    @Override
    public void initViews() {
        super.initViews();
        BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);
    }
}
