/*
 * Hosts an AqiFragment for the current city. initData2 logs the "Air_Feed_Page" event to Umeng
 * analytics, adjusts the status bar and observes AppViewModel.getCurrent(). Each CityWeather it
 * delivers goes to showAqiFragment, which puts the city and a day/night flag into the fragment's
 * arguments and swaps the fragment into R.id.fragment.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import c.a.a.a.d.CityWeather;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import lib.shared.air.util.AdUtils;
import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.weather.main.event.PageTracker;
import d.d.f.e.h.AqiFragment;

import java.util.List;

import weather.forecast.channel.R;

public class AqiActivity extends BaseActivity
{

    /**
     * isLight stays true when there are no valid daily weathers. Otherwise
     * WeatherFormatter.isDaytime decides it from the first valid day.
     */
    private void showAqiFragment(CityWeather cityWeather)
    {
        final List<DailyWeatherEntity> weatherEntities = WeatherFormatter.getValidDailyWeathers(cityWeather.getDailyWeathers());
        boolean isLight = true;
        if (!NetworkUtils.isEmpty(weatherEntities))
        {
            isLight = WeatherFormatter.isDaytime(weatherEntities.get(0));
        }
        Fragment aqiFragment = new AqiFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its city under "cityEntity" and its flag under "isLight".
        bundle.putParcelable("cityEntity", cityWeather.getCity());
        bundle.putBoolean("isLight", isLight);
        aqiFragment.setArguments(bundle);
        // The fragment was constructed just above, so isAdded() is false and every emission
        // replaces the previous fragment.
        if (!aqiFragment.isAdded())
        {
            getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, aqiFragment)
                .commit();
        }
    }

    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, AqiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        PageTracker.i();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_aqi;
    }

    @Override
    public void afterViewsReady()
    {

    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void initData2()
    {
        pageContainer = findViewById(R.id.activity_root);
        MobclickAgent.onEvent(this, "Air_Feed_Page");
        AdUtils.setStatusBar(this, false, 0);
        // Observation starts here rather than in afterViewsReady, which is empty in this class.
        AppViewModel.getCurrent().observe(this, this::showAqiFragment);
    }

}
