/*
 * Starts the given intent from the daily activity once an ad is dismissed; being told the ad was
 * shown does nothing.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Intent;

import app.ads2.AdVisibilityListener;

public final class DailyStartCallback implements AdVisibilityListener {
    public DailyStartCallback(ActivityWeatherDaily daily, Intent intent) {
        this.daily = daily;
        this.intent = intent;
    }

    public final ActivityWeatherDaily daily;
    public final Intent intent;

    @Override
    public final void onAdDismissed() {
        // The launch waits for the dismissal callback rather than happening when the callback is
        // created.
        daily.startActivity(intent);
    }

    @Override
    public final void onAdShown() {
        // ignored
    }
}
