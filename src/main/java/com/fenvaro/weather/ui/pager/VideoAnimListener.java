/*
 * Receives playback callbacks from the main screen's thunder animation view and only logs them
 * under the activity's log tag. onVideoConfigReady always returns true, and frame callbacks do
 * nothing.
 */
package com.fenvaro.weather.ui.pager;

import android.util.Log;

import render.gl.AnimConfig;

import videocallback.VideoAnimCallback;

public final class VideoAnimListener implements VideoAnimCallback {

    @Override
    public final void onVideoStart() {
        Log.d("ActivityWeatherMainV", "onVideoStart: ");
    }

    @Override
    public final boolean onVideoConfigReady(AnimConfig config) {
        Log.d("ActivityWeatherMainV", "onVideoConfigReady: ");
        return true;
    }

    @Override
    public final void onVideoFrame(int frameIndex, AnimConfig config) {}

    @Override
    public final void onFailed(int code, String errorMsg) {
        Log.d("ActivityWeatherMainV", "onFailed: ");
    }

    @Override
    public final void onVideoDestroy() {

        Log.d("ActivityWeatherMainV", "onVideoDestroy: ");
    }

    @Override
    public final void onVideoComplete() {
        Log.d("ActivityWeatherMainV", "onVideoComplete: ");
    }

}
