/*
 * Shows a radar view from WeatherConfig.radarProvider inside radarRoot, bound to this activity's
 * lifecycle. It observes current weather with an ActivityObserver (code 4) and applies the shared
 * background. onPause runs the back handling, so losing the foreground also triggers leaving the
 * screen.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import config.WeatherConfig;

import listeners.ActionClickListener;

import livedata.WeatherLiveData;

import observers.ActivityObserver;

public class ActivityMsnRadar extends BaseActivity<ActivityMsnRadarBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initView() {
        mBinding.btnBack.setOnClickListener(new ActionClickListener(this, 14));
        // The activity's lifecycle is handed to the provider along with the container it attaches
        // to.
        WeatherConfig.radarProvider.attach(mBinding.radarRoot, this.getLifecycle());
        WeatherLiveData.current.observe(this, new ActivityObserver(this, 4));
        BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityMsnRadar.class);
    }

    @Override
    public final void initEvent() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Leaving the screen closes the radar
    @Override
    public void onPause() {
        super.onPause();
        // onPause also fires when another activity partly covers this one, so that case leaves the
        // screen too.
        onBackPressed();
    }
}
