package app.weather.adapters;

import android.view.View;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

import ads.UnitPreferences;
import tracking.EventTracker;
import events.LaunchCallback;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Android View.OnClickListener for a city row in the
 * city-manager screen: moves the shared-view transition
 * names to the tapped row, stores the tapped position
 * and closes the screen.
 */
public final class CityClickListener implements View.OnClickListener {
    /**
     * Row holder whose rootView takes the shared transition names and whose adapter leads to the
     * host activity.
     */
    public final LocationAdapter.LocationHolder owner;
    public final WeatherData city;
    public final int index;

    public CityClickListener(LocationAdapter.LocationHolder owner,
                      WeatherData city, int index) {
        this.owner = owner;
        this.city  = city;
        this.index = index;
    }

    /**
     * Click handler: when the city list allows it, hands
     * the shared views to this row, stores the position,
     * and either notifies the listeners and finishes with
     * result 22 or goes back with result 20.
     *
     * @param view the clicked city tile
     */
    @Override
    public void onClick(View view) {
        LocationAdapter.LocationHolder h = this.owner;
        String sharedViewStart = ActivityManagerLocation17.SHARED_VIEW_START;
        ActivityManagerLocation17 a = h.getAdapter().activityListener.activity;
        // Taps take effect only when no row has its swipe menu open.
        if (((ActivityManagerBinding) a.viewBinding).locationRecycler.findMenuOpenItemView() == null) {
            WeatherData c = this.city;
            int cityId = c.cityInfo.id;
            // The names "weather_main_root" and "city_name_tv" are first taken off the root stored
            // on the activity, then set on this row. Storing the row as the activity's root means
            // the next tap moves them off it again.
            if (a.isSharedViewStart) {
                View joinView = a.rootView;
                if (joinView != null) {
                    joinView.setTransitionName("");
                    a.rootView.findViewById(
                            R.id.tv_home_name)
                            .setTransitionName("");
                }
                View holderRoot = h.rootView;
                holderRoot.setTransitionName(
                        "weather_main_root");
                holderRoot.findViewById(
                        R.id.tv_home_name)
                        .setTransitionName(
                                "city_name_tv");
                a.rootView = holderRoot;
            }
            // Stored before either exit, so both the result-22 and result-20 paths leave the same
            // position behind.
            UnitPreferences.setSelectedPosition(this.index);
            if (a.isOrderChanged) {
                a.setResult(22);
                // Listeners get the city id before finish() runs.
                for (LaunchCallback callback :
                        EventTracker.listeners) {
                    callback.onCitySelected(cityId);
                }
                a.finish();
            } else {
                a.setResult(20);
                a.onBackPressed();
            }
        }
    }
}
