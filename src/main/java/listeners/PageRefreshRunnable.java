package listeners;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

/**
 * Delayed main-screen page work. 4: after the city manager returns with changes, rebuild the pages
 * and reselect the stored city.
 */
public final class PageRefreshRunnable implements Runnable {
    public final ActivityWeatherMain activity;
    public final int type;

    public PageRefreshRunnable(ActivityWeatherMain activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        if (activity.isDestroyed()) return;
        if (type == 4) {
            activity.isCityChanged = true;
            activity.updateWeatherPager();
        }
    }
}
