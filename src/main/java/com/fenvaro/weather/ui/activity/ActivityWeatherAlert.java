/*
 * Shows the alert screen built on ActivityAlertWithEarthquakeBase; other code opens it through
 * actionStart. After the base views are set up, it loads the weather data for the current city and
 * tints the alert layout with that city's immersive colours plus a fixed mask colour.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.graphics.Color;

import colors.ImmersiveStyles;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;

import common.SettingManager;

import di.ImmersiveColorInfo;

import launcher.ActivityLauncher;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import theme.ThemeManager;

public class ActivityWeatherAlert extends ActivityAlertWithEarthquakeBase<ActivityAlertWithEarthquakeBaseBinding> {

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherAlert.class);
    }

    public static final int ALERT_TYPE_NONE = 0x0;

    @Override
    public void changeUiStyle() {
        ThemeManager.themeLiveData.observe(this, theme -> {
        });
    }

    @Override
    public final void initViews() {
        super.initViews();
        final WeatherData item = WeatherDataSource.getWeatherData(SettingManager.getCurrentCityId());
        // Without weather data for the current city, neither the city colours nor the mask are
        // applied.
        if (item == null) {
            return;
        }
        final ImmersiveColorInfo immersiveColorInfo = ImmersiveStyles.instance;
        immersiveColorInfo.applyCity(viewBinding.alertLayout, item.locationInfo.cityId);
        immersiveColorInfo.applyMaskColor(viewBinding.alertLayout, Color.parseColor("#AAEEEEEE"));
    }
}
