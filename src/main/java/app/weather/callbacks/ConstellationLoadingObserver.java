/*
 * LiveData observer that calls loadData on the constellation activity only when it receives true.
 * False and null values are ignored.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

public final class ConstellationLoadingObserver implements Observer
{
    public final ActivityConstellationBase activity;

    public ConstellationLoadingObserver(ActivityConstellationBase activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        Boolean it = (Boolean) o;
        final String CURRENT_CONSTELLATION_TYPE = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
        ActivityConstellationBase taskActivity = this.activity;

        // The null check comes first because unboxing a null Boolean would throw.
        if (it != null && it) {
            taskActivity.loadData();
        }
    }
}
