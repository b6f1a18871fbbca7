/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 9, using the
 * context of the pressure box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class PressureTrendAction implements AdManager.DismissCallback {
    public final BoxViewPressure boxView;

    public PressureTrendAction(BoxViewPressure boxViewPressure) {
        this.boxView = boxViewPressure;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 9);
    }
}
