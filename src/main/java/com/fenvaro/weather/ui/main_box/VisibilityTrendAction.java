/*
 * When its onDone callback fires, it starts ActivityWeatherTrend with the fixed code 7, using the
 * context of the visibility box it holds.
 */
package com.fenvaro.weather.ui.main_box;

import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import weather.ads.AdManager;

public final class VisibilityTrendAction implements AdManager.DismissCallback {
    public final BoxViewVisibility boxView;

    public VisibilityTrendAction(BoxViewVisibility boxViewVisibility) {
        this.boxView = boxViewVisibility;
    }

    @Override // weather.ads.AdManager.DismissCallback
    public final void onDone() {
        ActivityWeatherTrend.actionStart(this.boxView.getContext(), 7);
    }
}
