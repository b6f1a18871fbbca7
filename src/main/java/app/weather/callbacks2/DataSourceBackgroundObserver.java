/*
 * LiveData observer that takes each emitted Integer as a drawable resource id and sets it as the
 * data-source activity window's background.
 */
package app.weather.callbacks2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;

public final class DataSourceBackgroundObserver implements Observer {
    public final ActivityWeatherDataSource activity;

    public DataSourceBackgroundObserver(ActivityWeatherDataSource activityWeatherDataSource) {
        this.activity = activityWeatherDataSource;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null emission fails at intValue() with NullPointerException, so only non-null resource
        // ids may be posted.
        Integer num = (Integer) obj;
        int defaultIndex = ActivityWeatherDataSource.defaultIndex;
        this.activity.getWindow().setBackgroundDrawableResource(num.intValue());
    }
}
