package com.fenvaro.weather.ui.activity;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase2;

public class ActivityWeatherRadar2 extends ActivityWeatherWindyRadarBase2<ActivityWeatherRadarBaseBinding> {
    @Override
    public void initViews() {
        super.initViews();
        BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);
    }
}
