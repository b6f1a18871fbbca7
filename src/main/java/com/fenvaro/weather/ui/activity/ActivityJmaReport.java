/*
 * JMA report screen built on the shared report base. Besides a static launcher, its only hook is
 * changeUi, which registers an observer on the shared weather-icon LiveData, scoped to this
 * activity's lifecycle.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import app.weather.callbacks.JmaReportClickListener;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import weather.anim.ThunderIconListener;

import launcher.ActivityLauncher;

public class ActivityJmaReport extends ActivityJmaReportBase<ActivityJmaReportBaseBinding> {
    public static final int JMA_REPORT_INDEX = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityJmaReport.class);
    }

    @Override
    public final void changeUi() {
        JmaReportClickListener task = new JmaReportClickListener(this, 1);
        ThunderIconListener.weatherIconLive.observe(this, task);
    }

}
