/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 4, using the
 * context of the wind box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class WindTrendAction implements AdManager.DismissCallback {
    public final BoxViewWind boxView;

    public WindTrendAction(BoxViewWind boxViewWind) {
        this.boxView = boxViewWind;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 4);
    }
}
