/*
 * JMA volcano screen built on the shared volcano base. Besides a static launcher, its only hook is
 * changeUi, which attaches a background observer to the shared weather-icon LiveData that receives
 * updates only while this activity is active.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import app.weather.callbacks2.JmaVolcanoBackgroundObserver;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import weather.anim.ThunderIconListener;

import launcher.ActivityLauncher;

public class ActivityJmaVolcano extends ActivityJmaVolcanoBase<ActivityJmaVolcanoBaseBinding> {
    public static final int JMA_VOLCANO_INDEX = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityJmaVolcano.class);
    }

    @Override
    public final void changeUi() {
        JmaVolcanoBackgroundObserver task = new JmaVolcanoBackgroundObserver(this);
        ThunderIconListener.weatherIconLive.observe(this, task);
    }
}
