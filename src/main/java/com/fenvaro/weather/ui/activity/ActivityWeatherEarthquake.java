/*
 * Shows the earthquake card for the current location. After the base setup, initViews fetches
 * weather data for the saved location id. If data is found it binds the card to that area, paints
 * the card white and runs EarthquakeVisibilityRunnable 500 ms later. changeUi subscribes an alert
 * observer to the weather icon LiveData.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.graphics.Color;

import app.weather.callbacks.EarthquakeAlertObserver;
import app.weather.callbacks2.EarthquakeVisibilityRunnable;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import ads.UnitPreferences;

import radar.RadarHolder;

import cards.CardViewHelper;

import weather.anim.ThunderIconListener;

import launcher.ActivityLauncher;

public class ActivityWeatherEarthquake extends ActivityWeatherEarthquakeBase<ActivityWeatherEarthQuakeBaseBinding> {
    public static final int defaultIndex = 0;

    @Override
    public final void initViews() {
        // The base setup runs before the card is bound.
        super.initViews();
        WeatherData weatherData = WeatherDataSource.getWeatherData(UnitPreferences.getLocationId());
        // With no data for the location id, nothing is bound and the delayed runnable is not
        // scheduled.
        if (weatherData != null) {
            RadarHolder.cardViewHelper.bind(weatherData.location.areaId, viewBinding.earthQuakeFragment);
            CardViewHelper.setCardBackgroundColor(viewBinding.earthQuakeFragment, Color.WHITE);
            viewBinding.activityRoot.postDelayed(new EarthquakeVisibilityRunnable(this), 500);
        }
    }

    @Override
    public final void changeUi() {
        ThunderIconListener.weatherIconLive.observe(this, new EarthquakeAlertObserver(this, 1));
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherEarthquake.class);
    }
}
