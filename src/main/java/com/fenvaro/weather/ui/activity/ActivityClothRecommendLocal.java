/*
 * Clothing recommendation screen that keeps the base layout. When the base calls changeUiStyle, it
 * attaches an observer that updates the window background each time the shared weather-icon
 * LiveData emits.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityWeatherClothRecommendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherClothRecommendBase;

import app.weather.detail.WindowBackgroundObserver;

import weather.anim.ThunderIconListener;

public class ActivityClothRecommendLocal extends ActivityWeatherClothRecommendBase<ActivityWeatherClothRecommendBaseBinding> {
    public static final int CLOTH_RECOMMEND_INDEX = 0;

    @Override
    public final void changeUiStyle() {
        WindowBackgroundObserver task = new WindowBackgroundObserver(this, 1);
        // With this activity as the lifecycle owner, LiveData delivers only while the activity is
        // active and removes the observer when it is destroyed.
        ThunderIconListener.weatherIconLive.observe(this, task);
    }
}
