package callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import java.util.Collections;

import app.weather.callbacks2.CountryFirstComparator;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Reads the city list of the search screen on the disk IO executor, sorts it country first and
 * shows it on the UI thread.
 */
public final class LoadCitiesTask implements Runnable {
    public final ActivityCitiesSearchBase<?> activity;

    public LoadCitiesTask(ActivityCitiesSearchBase<?> activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.allCities = WeatherDataSource.CityCatalog.getCities();
        Collections.sort(activity.allCities, new CountryFirstComparator());
        activity.runOnUiThread(() -> {
            activity.searchAdapter.updateData(activity.allCities);
            activity.viewBinding.searchRecycler.setVisibility(View.VISIBLE);
        });
    }
}
