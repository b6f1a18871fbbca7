/*
 * Runnable that moves the daily activity's dailyPager to the stored position when run. The move is
 * animated only once the activity's scrollCount has reached 2 or more, so earlier scrolls jump
 * straight to the page.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.databinding.ActivityDaliyBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

public final class DailyPagerScroller implements Runnable {
    public final ActivityWeatherDaily activity;
    public final int position;

    public DailyPagerScroller(ActivityWeatherDaily activityWeatherDaily, int position) {
        this.activity = activityWeatherDaily;
        this.position = position;
    }

    @Override
    public final void run() {
        int defaultIndex = ActivityWeatherDaily.defaultIndex;
        ((ActivityDaliyBinding) this.activity.viewBinding).dailyPager.setCurrentItem(this.position, this.activity.scrollCount >= 2);
    }
}
