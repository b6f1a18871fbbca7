package pool;

import android.view.View;

import java.util.ArrayList;

/** Hourly detail item views inflated ahead of time (DeferredTask 0) and taken by WeatherDetailAdapter. */
public final class ViewPool {
    public static final ArrayList<View> hourlyDetailViews = new ArrayList<>();

    private ViewPool() {
    }
}
