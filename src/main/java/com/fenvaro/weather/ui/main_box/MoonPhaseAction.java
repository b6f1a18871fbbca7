/*
 * Opens MoonPhaseActivity for the moon box's location when its onDone callback fires. onDone reads
 * the box's weatherData and stops if it is null. Otherwise it builds the intent from that
 * location's latitude, longitude, time zone and the current time, and starts it from the box's
 * context.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.LocationInfo;

import weather.ads.AdManager;

public final class MoonPhaseAction implements AdManager.DismissCallback {
    public final BoxViewMoon boxView;

    public MoonPhaseAction(BoxViewMoon boxViewMoon) {
        this.boxView = boxViewMoon;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        BoxViewMoon boxViewMoon = this.boxView;
        WeatherData weatherData = boxViewMoon.weatherData;
        if (weatherData == null) {
            return;
        }
        LocationInfo locationInfo = weatherData.location;
        boxViewMoon.getContext().startActivity(MoonPhaseActivity.getActionIntent(boxViewMoon.getContext(), locationInfo.latitude, locationInfo.longitude, System.currentTimeMillis(), locationInfo.timeZone));
    }
}
