package com.fenvaro.weather.ui.activity;

import android.app.Activity;

import app.weather.callbacks.LocationWeatherObserver;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The app's launcher: splash, privacy and location permission (base classes), then the main
 * screen, or the first-run guide while no city is saved.
 */
public class ActivityWeatherLaunch extends ActivityWeatherLaunchBase {

    @Override
    public void createPrev() {
        WeatherDataSource.locationResults.observe(this, new LocationWeatherObserver(this));
    }

    @Override
    public boolean isEnableVipSale() {
        return false;
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getLocationClass() {
        return ActivityLocalGuide.class;
    }
}
