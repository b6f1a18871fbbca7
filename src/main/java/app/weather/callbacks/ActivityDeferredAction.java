/*
 * Runnable that runs one of two actions on a stored activity, chosen by the kind passed to the
 * constructor. Kind 0 casts the activity to ActivityConstellationBase. Every other kind casts it
 * to ActivitySearchLocation; HoroscopeTask posts kind 1 to the UI thread after it has loaded and
 * sorted the city list.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

public final class ActivityDeferredAction implements Runnable
{
    public final int kind;
    public final BaseActivity activity;

    public ActivityDeferredAction(BaseActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        switch (kind)
        {
            case 0:
                {
                    final String CURRENT_CONSTELLATION_TYPE = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
                    ActivityConstellationBase taskActivity = (ActivityConstellationBase) this.activity;
                    // this action always ends in a NullPointerException
                    throw null;
                }
            default:
                {
                    ActivitySearchLocation taskActivity = (ActivitySearchLocation) this.activity;
                    // The sorted allCities list goes into the adapter before the recycler is made
                    // visible.
                    taskActivity.citiesAdapter.setNewData(taskActivity.allCities);
                    taskActivity.viewBinding.searchRecycler.setVisibility(View.VISIBLE);
                }
        }
    }
}
