/*
 * Refreshes the location manager screen whenever the weather data source reports a change. It
 * copies the current city list into the adapter's own items list in place, then notifies the
 * adapter either wholesale or through a computed diff. Afterwards it updates city notifications,
 * stored preferences, the title and the empty view.
 */
package app.weather.callbacks2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

import app.weather.adapters.LocationAdapter;
import ads.UnitPreferences;
import tracking.EventTracker;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.util.ArrayList;

public final class LocationListObserver implements Observer {
    public final ActivityManagerLocation17 activity;

    public LocationListObserver(ActivityManagerLocation17 activityManagerLocation17) {
        this.activity = activityManagerLocation17;
    }

    @Override
    public final void onChanged(Object p1) {
        WeatherDataSource.ChangeEvent event = (WeatherDataSource.ChangeEvent) p1;
        // Events with cityId -1 are ignored entirely.
        if (event.cityId != -1) {
            ActivityManagerLocation17 act = this.activity;
            act.setCityNotification(WeatherDataSource.getCities());
            ArrayList<WeatherData> list = WeatherDataSource.getCities();

            LocationAdapter adapter = act.adapter;
            ArrayList items = adapter.items;
            // A size change, such as 3 cities becoming 4, rebuilds with notifyDataSetChanged; an
            // equal size, such as a reorder, goes through DiffUtil with move detection.
            if (list.size() != items.size()) {
                items.clear();
                items.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // The diff is computed before items is cleared because the callback reads that
                // same list as the old contents.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LocationAdapter.LocationDiffCallback(items, list), true);
                items.clear();
                items.addAll(list);
                diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
            }
            // The unit toggle is shown once any city exists but is not hidden here when none
            // remain.
            if (WeatherDataSource.getCityCount() > 0) {
                ((ActivityManagerBinding) act.viewBinding).viewTempUnit.setVisibility(View.VISIBLE);
            }
            UnitPreferences.setHasLocations(WeatherDataSource.getCityCount() > 0);
            EventTracker.onLocationsChanged();
            // fixedItemCount is 0 when a located city id is stored and -1 otherwise.
            act.fixedItemCount = UnitPreferences.getLocatedCityId() != -1 ? 0 : -1;
            act.updateTitle();
            // With no cities the empty view appears and receives a fresh EmptyCityTipsListener
            // each time.
            if (WeatherDataSource.getCityCount() > 0) {
                ((ActivityManagerBinding) act.viewBinding).locationEmptyView.setVisibility(View.GONE);
            } else {
                ((ActivityManagerBinding) act.viewBinding).locationEmptyView.setVisibility(View.VISIBLE);
                ((ActivityManagerBinding) act.viewBinding).locationEmptyView.setEmptyCityClickListener(new EmptyCityTipsListener(act));
            }

        }
    }
}
