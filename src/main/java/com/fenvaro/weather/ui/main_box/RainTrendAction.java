/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 5, using the
 * context of the rain box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class RainTrendAction implements AdManager.DismissCallback {
    public final BoxViewRain boxView;

    public RainTrendAction(BoxViewRain boxViewRain) {
        this.boxView = boxViewRain;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 5);
    }
}
