package tasks;

import java.util.List;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import DataModels.DailyItem;

/**
 * mode 1 (posted by WeatherDailyUiUpdater after the days are shown): opens the page of the day the
 * screen was started for (dailyId; the first day without a match), hides the loading bar and
 * counts the positioning in scrollCount, so later tab taps scroll smoothly.
 */
public final class DailyScrollTask implements Runnable {
    public final ActivityWeatherDaily activity;
    public final int mode;
    public final List list;

    public DailyScrollTask(ActivityWeatherDaily activity, int mode, List list) {
        this.activity = activity;
        this.mode = mode;
        this.list = list;
    }

    @Override
    public void run() {
        ActivityWeatherDaily a = activity;
        if (a.isFinishing()) {
            return;
        }
        int position = 0;
        if (list != null && a.dailyId != null) {
            for (int i = 0; i < list.size(); i++) {
                DailyItem day = (DailyItem) list.get(i);
                if (day != null && a.dailyId.equals(day.id)) {
                    position = i;
                    break;
                }
            }
        }
        if (list != null && !list.isEmpty()) {
            a.viewBinding.dailyPager.setCurrentItem(position, false);
        }
        a.viewBinding.dailyLoadingBar.setVisibility(View.GONE);
        a.scrollCount++;
    }
}
