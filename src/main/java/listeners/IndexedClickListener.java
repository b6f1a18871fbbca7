package listeners;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import tracker.LocationTracker;

/**
 * index picks the branch. Index 1: the locate-me button of ActivityWeatherManageBase spins while
 * the device location is searched; the data source posts the located place.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    public IndexedClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1: {
                ActivityWeatherManageBase<?> a = (ActivityWeatherManageBase<?>) owner;
                a.viewBinding.locationBtn.startAnimation(a.rotateAnimation);
                LocationTracker.start();
                break;
            }
            default:
                break;
        }
    }
}
