/*
 * Handles the delete button on a city row. It closes the swipe, flags the managing activity as
 * changed, stops the adapter listening to the city's weather updates and removes the city from the
 * adapter. It then clears the city's saved state and fixes the notification city. Work after the
 * unregister step runs only when the adapter had items. Any exception is printed and swallowed,
 * and whatever steps already ran stay in place.
 */
package app.weather.adapters;

import android.view.View;

import androidx.preference.PreferenceManager;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

import ads.PreferenceAccessor;
import ads.PreferenceStore;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherSourceSelector;
import notification.NotificationScheduler;

import java.util.ArrayList;
import java.util.HashMap;

public final class DeleteCityClickListener implements View.OnClickListener {
    public final LocationAdapter.LocationHolder holder;
    public final WeatherData city;

    public DeleteCityClickListener(LocationAdapter.LocationHolder holder, WeatherData city, int position) {
        super();
        this.holder = holder;
        this.city = city;
    }

    @Override
    public final void onClick(View it) {
        SwipeItemViewLayout swipeLayout = this.holder.swipeLayout;
        swipeLayout.animateScrollTo(0);
        ActivityManagerLocation17 activity = this.holder.getAdapter().activityListener.activity;
        // The flags and result code 21 are set before anything can fail, so they stay set even if
        // the removal below throws.
        activity.isOrderChanged = true;
        activity.needsRefresh = true;
        activity.setResult(21);

        try {
            HashMap<WeatherData, LocationAdapter.WeatherUpdateCallback> listeners = activity.adapter.updateListeners;
            if (listeners != null) {
                LocationAdapter.WeatherUpdateCallback listener = listeners.get(this.city);
                if (listener != null) {
                    this.city.unregisterCallback(listener);
                }
            }
            // The copy is taken before removal, so the loop scans a stable snapshot. Because the
            // copy starts in the same order, the matched index is also the city's index in
            // adapter.items. Matching is by location id, and only the first match is removed.
            ArrayList remaining = new ArrayList(activity.adapter.items);
            if (!remaining.isEmpty()) {
                int city_id = this.city.locationInfo.id;
                for(int index = 0; index < remaining.size(); ++index){
                    if (city_id == ((WeatherData)remaining.get(index)).locationInfo.id) {
                        remaining.remove(index);
                        activity.adapter.items.remove(index);
                        activity.adapter.notifyDataSetChanged();
                        break;
                    }
                }

                // This compares against the stored selection, which the removal above does not
                // touch, so it tells whether the deleted city was the selected one.
                boolean change = city.locationInfo.id == UnitPreferences.getSelectedCityId();
                int id = city.locationInfo.id;
                ApplicationWeatherBase context = UnitPreferences.context;
                // Example: id 7 gives the key close_warning7. It is removed from the default
                // shared preferences and from the accessor's in-memory cache, so later reads see
                // neither.
                String key = "close_warning"+id;
                PreferenceAccessor accessor = PreferenceAccessor.Holder.INSTANCE;
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
                accessor.cache.remove(key);
                WeatherSourceSelector.Store.remove(city);

                // If the selected city was deleted, the first remaining city becomes the
                // notification city and row 0 is redrawn to show it. With no cities left, the id
                // is reset to -1.
                if (activity.adapter.getItemCount() > 0) {
                    if(change){
                        int index = ((WeatherData) activity.adapter.items.get(0)).locationInfo.id;
                        PreferenceStore.putInt(UnitPreferences.context, "setting_notify_city_id", index);
                        activity.adapter.notifyItemChanged(0);
                    }
                } else {
                    PreferenceStore.putInt(UnitPreferences.context, "setting_notify_city_id", -1);
                }

                // update other states
                UnitPreferences.setHasCities(activity.adapter.getItemCount() > 0);
                NotificationScheduler.schedule(ApplicationWeatherBase.getInstance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
