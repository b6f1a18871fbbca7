/*
 * Reveals the hourly pager at the position chosen by HourlyDataLoader: it jumps to
 * pendingPosition, shows the pager and app bar, and removes the scroll hint view.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

public final class HourlyScrollRunnable implements Runnable {
    public final ActivityWeatherHourly activity;

    public HourlyScrollRunnable(ActivityWeatherHourly activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityWeatherHourly a = activity;
        // Passing false jumps without a smooth scroll, so the pager is already on that page when
        // it becomes visible.
        a.viewPager.setCurrentItem(a.pendingPosition, false);
        a.viewPager.setVisibility(View.VISIBLE);
        a.appBarLayout.setVisibility(View.VISIBLE);
        a.scrollHintView.setVisibility(View.GONE);
    }
}
