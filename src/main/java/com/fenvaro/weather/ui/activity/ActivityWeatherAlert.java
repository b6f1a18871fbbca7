package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.graphics.Color;

import colors.ImmersiveStyles;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;

import common.SettingManager;

import di.ImmersiveColorInfo;

import launcher.ActivityLauncher;

import location.CityItem;
import location.LocationManager;

import theme.ThemeManager;

/**
 * Alert screen coloured after the current city.
 */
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
    public final void initView() {
        super.initView();
        // Without a current city, the base layout is kept with no city colours.
        final CityItem item = LocationManager.getCity(SettingManager.getCurrentCityId());
        if (item == null) {
            return;
        }
        final ImmersiveColorInfo immersiveColorInfo = ImmersiveStyles.instance;
        immersiveColorInfo.applyCity(mView.alertLayout, item.cityData.cityId);
        // #AAEEEEEE is a light grey at alpha 0xAA (170/255, about 67% opaque) laid over the city
        // colours.
        immersiveColorInfo.applyMaskColor(mView.alertLayout, Color.parseColor("#AAEEEEEE"));
    }
}
