/*
 * Starts loading the astronomy screen's data when a Boolean LiveData turns true; false and null
 * updates do nothing.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import model.AstronomyPicture;

public final class AstronomicalVisibilityObserver implements androidx.lifecycle.Observer {
    public final ActivityTodayAstronomicalBase activity;

    public AstronomicalVisibilityObserver(ActivityTodayAstronomicalBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean loaded = (Boolean) value;
        AstronomyPicture picture = ActivityTodayAstronomicalBase.astronomyData;
        ActivityTodayAstronomicalBase fragmentActivity = this.activity;
        // The null check before unboxing keeps a null value from throwing; every true update calls
        // loadData again, so repeated true values reload each time.
        if (loaded != null && loaded) {
            fragmentActivity.loadData();
        }
    }
}
