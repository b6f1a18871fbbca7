package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import background.BackgroundManager;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityWeatherDetailBinding;

import adapter.WeatherDetailAdapter;

import listeners.DetailBackClickListener;

import livedata.WeatherLiveData;

import callbacks.DetailWeatherObserver;

public class ActivityWeatherDetail extends BaseActivity<ActivityWeatherDetailBinding> {

    public WeatherDetailAdapter weatherAdapter;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initView() {
        weatherAdapter = new WeatherDetailAdapter(this, true);
        mBinding.weatherMainRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind.
        mBinding.weatherMainRecycler.setItemViewCacheSize(20);
        mBinding.weatherMainRecycler.setDrawingCacheEnabled(true);
        mBinding.weatherMainRecycler.setDrawingCacheQuality(RecyclerView.DRAWING_CACHE_QUALITY_HIGH);
        mBinding.weatherMainRecycler.setAdapter(weatherAdapter);

        BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);
        // Registered after the adapter is attached, so the first weather value has a list to fill.
        WeatherLiveData.current.observe(this, new DetailWeatherObserver(this, 8));
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherDetail.class);
    }

    @Override
    public final void initEvent() {
        // Back handling lives in the listener, not in an onBackPressed override.
        mBinding.layoutTitleView.btnBack.setOnClickListener(new DetailBackClickListener(this, 14));
    }
}
