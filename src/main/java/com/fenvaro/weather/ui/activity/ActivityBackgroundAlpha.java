/*
 * Sets the background-opacity screen's title. It also has an ActivityObserver, created with code
 * 3, follow BackgroundAlphaStore.alphaLiveData.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;

import background.BackgroundAlphaStore;

import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;

import observers.ActivityObserver;

import weather.forecast.channel.R;

public class ActivityBackgroundAlpha extends ActivityBackgroundAlphaBase<ActivityBackgroundAlphaBaseBinding> {
    public static final int DEFAULT_ALPHA = 0;

    @Override
    public final void initView() {
        mBinding.titleView.tvTitle.setText(getString(R.string.co_background_opacity));
        // This activity is the lifecycle owner, so the observer only gets updates while the screen
        // is started and is removed when it is destroyed.
        BackgroundAlphaStore.alphaLiveData.observe(this, new ActivityObserver(this, 3));
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityBackgroundAlpha.class);
    }

    @Override
    public final void initEvent() {
        // Adds nothing to the base behaviour.
        super.initEvent();
    }
}
