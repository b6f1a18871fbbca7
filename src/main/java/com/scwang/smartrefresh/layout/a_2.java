/*
 * Holds a Runnable whose type, fixed at construction, picks one of two actions on the stored
 * callback object. Type 0 hands the callback to SmartRefreshLayout.b. Any other type queues
 * radar-saving work for the main weather activity on a background thread.
 */
package com.scwang.smartrefresh.layout;

import app.ui.runnable.SaveRadarRunnable;

import android.view.KeyEvent;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import concurrent.AppExecutors;

public final class a_2 implements Runnable {
    public final int type;
    public final KeyEvent.Callback callback;

    /**
     * The callback must be a SmartRefreshLayout when type is 0 and an ActivityWeatherMain
     * otherwise, or run() fails with a ClassCastException.
     */
    public a_2(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // type 0 targets the refresh layout, any other type the main activity
        switch (this.type) {
            case 0:
                SmartRefreshLayout.b((SmartRefreshLayout) callback);
                return;
            default:
                Object dataLock = ActivityWeatherMain.dataLock;
                ActivityWeatherMain activityWeatherMain = (ActivityWeatherMain) callback;
                activityWeatherMain.getClass();
                // Submits a SaveRadarRunnable built with code 2 to the shared background executor,
                // so the work runs off the thread that called run().
                AppExecutors.getInstance().backgroundExecutor.execute(new SaveRadarRunnable(2, activityWeatherMain));
                return;
        }
    }
}
