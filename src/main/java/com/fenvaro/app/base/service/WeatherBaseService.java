package com.fenvaro.app.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * A long-running service that sets itself up once ({@link #initService()}), refreshes its city
 * first after {@link #getInitialDelay()} and then every {@link #getUpdateInterval()} milliseconds
 * ({@link #initCity()}), and lets go of its resources when destroyed ({@link #releaseService()}).
 */
public abstract class WeatherBaseService extends Service {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            initCity();
            handler.postDelayed(this, getUpdateInterval());
        }
    };

    public abstract long getInitialDelay();

    public abstract long getUpdateInterval();

    public abstract void initCity();

    public abstract void initService();

    public abstract void releaseService();

    @Override
    public void onCreate() {
        super.onCreate();
        initService();
        handler.postDelayed(updateRunnable, getInitialDelay());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(updateRunnable);
        releaseService();
        super.onDestroy();
    }
}
