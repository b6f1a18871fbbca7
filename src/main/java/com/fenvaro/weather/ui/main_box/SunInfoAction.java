/*
 * Opens SunInfoActivity for the sun box's location when its onDone callback fires. onDone stops if
 * the box's weatherData is null; otherwise it passes the city name, latitude, longitude, time zone
 * and the current time, starting from the box's context.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.LocationInfo;

import weather.ads.AdManager;

public final class SunInfoAction implements AdManager.DismissCallback {
    public final BoxViewSun boxView;

    public SunInfoAction(BoxViewSun boxViewSun) {
        this.boxView = boxViewSun;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        BoxViewSun boxViewSun = this.boxView;
        WeatherData weatherData = boxViewSun.weatherData;
        if (weatherData == null) {
            return;
        }
        LocationInfo locationInfo = weatherData.location;
        SunInfoActivity.startAction(boxViewSun.getContext(), locationInfo.cityName, locationInfo.latitude, locationInfo.longitude, System.currentTimeMillis(), locationInfo.timeZone);
    }
}
