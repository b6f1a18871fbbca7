/*
 * LiveData observer that sets an activity window's background from an integer drawable resource
 * id. Kind 0 targets ActivityWeatherHealthBase and ignores -1, which leaves the current background
 * in place. Every other kind targets ActivityManagerLocation17 and applies any value it receives.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

public final class HealthBackgroundObserver implements Observer
{
    public final int kind;
    public final BaseActivity activity;

    public HealthBackgroundObserver(BaseActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        switch (kind)
        {
            case 0: {
                Integer integer = (Integer) o;
                int DEFAULT_INDEX = ActivityWeatherHealthBase.DEFAULT_INDEX;
                ActivityWeatherHealthBase taskActivity = (ActivityWeatherHealthBase) this.activity;
                // A value of -1 is skipped, so it is never passed to
                // setBackgroundDrawableResource.
                if (integer != -1) {
                    taskActivity.getWindow().setBackgroundDrawableResource(integer);
                }
            }
            break;
            default: {
                Integer integer = (Integer) o;
                final String SHARED_VIEW_START = ActivityManagerLocation17.SHARED_VIEW_START;
                ((ActivityManagerLocation17) this.activity).getWindow().setBackgroundDrawableResource(integer);
            }
        }
    }
}
