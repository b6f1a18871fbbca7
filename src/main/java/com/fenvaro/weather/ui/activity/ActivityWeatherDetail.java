/*
 * Lists current weather details in a vertical RecyclerView. initViews builds the adapter, tunes
 * the list's caching, applies the shared background and starts a DetailWeatherObserver (code 8) on
 * WeatherLiveData.current. initData wires the back button.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import background.BackgroundManager;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityWeatherDetailBinding;

import app.weather.ui.WeatherDetailAdapter;

import listeners.DetailBackClickListener;

import livedata.WeatherLiveData;

import callbacks.DetailWeatherObserver;

public class ActivityWeatherDetail extends BaseActivity<ActivityWeatherDetailBinding> {

    public WeatherDetailAdapter weatherAdapter;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initViews() {
        // The second argument, true, is passed to WeatherDetailAdapter as this screen's setting.
        weatherAdapter = new WeatherDetailAdapter(this, true);
        viewBinding.weatherMainRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Keeps up to 20 off-screen item views already bound, so scrolling back to them skips
        // rebinding.
        viewBinding.weatherMainRecycler.setItemViewCacheSize(20);
        viewBinding.weatherMainRecycler.setDrawingCacheEnabled(true);
        viewBinding.weatherMainRecycler.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        viewBinding.weatherMainRecycler.setAdapter(weatherAdapter);

        BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);
        // This activity is the lifecycle owner, so updates stop once it is destroyed.
        WeatherLiveData.current.observe(this, new DetailWeatherObserver(this, 8));
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherDetail.class);
    }

    @Override
    public final void initData() {
        // The back button uses DetailBackClickListener with code 14.
        viewBinding.layoutTitleView.btnBack.setOnClickListener(new DetailBackClickListener(this, 14));
    }
}
