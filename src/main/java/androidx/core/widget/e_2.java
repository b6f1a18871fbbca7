package androidx.core.widget;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import config.NetworkConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's own background steps, grouped in one Runnable (the build put the group under this
 * library package name; it is not androidx.core code). Kind 1, run on the network executor, asks
 * the weather web API (base URL from {@link NetworkConfig}) for today's astronomy data; the answer
 * goes to the screen's {@link ActivityTodayAstronomicalBase.ResponseCallback}.
 */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                ActivityTodayAstronomicalBase activity = (ActivityTodayAstronomicalBase) target;
                Request request = new Request.Builder()
                        .url(NetworkConfig.baseUrl() + "astronomy?date=" + activity.getTodayDateString())
                        .build();
                new OkHttpClient().newCall(request).enqueue(new ActivityTodayAstronomicalBase.ResponseCallback(activity));
                return;
            }
        }
    }
}
