/*
 * Runnable that calls refreshData on the constellation activity. HoroscopeTask posts it to the UI
 * thread after the next-month horoscope lists have been refilled.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

public final class ConstellationRefreshTask implements Runnable
{
    public final ActivityConstellationBase activity;

    public ConstellationRefreshTask(ActivityConstellationBase activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        final String CURRENT_CONSTELLATION_TYPE = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
        activity.refreshData();
    }
}
