/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 8, using the
 * context of the UV index box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class UvIndexTrendAction implements AdManager.DismissCallback {
    public final BoxViewUvIndex boxView;

    public UvIndexTrendAction(BoxViewUvIndex boxViewUvIndex) {
        this.boxView = boxViewUvIndex;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 8);
    }
}
