/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 6, using the
 * context of the feels-like box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class FeelsLikeTrendAction implements AdManager.DismissCallback {
    public final BoxViewFeellikeTemp boxView;

    public FeelsLikeTrendAction(BoxViewFeellikeTemp boxViewFeellikeTemp) {
        this.boxView = boxViewFeellikeTemp;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 6);
    }
}
