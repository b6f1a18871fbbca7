package app.weather.emptycity;

import android.view.View;

import com.fenvaro.weather.view.widget.empty_city.CityLoadListener;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import DataModels.AlertItem;

/**
 * Handles a click on a city of the grid.
 *
 * <p>At most once per second, cancels the pending request, notifies the
 * empty-city click listener and starts a new request for the city via
 * {@link WeatherDataSource#fetchCity}.
 */
public final class CityItemClickListener implements View.OnClickListener {

    public final EmptyCityTipsView.HotCityAdapter adapter;
    public final AlertItem city;

    public CityItemClickListener(EmptyCityTipsView.HotCityAdapter adapter, AlertItem city) {
        super();
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public void onClick(@SuppressWarnings("unused") View v) {
        var owner = this.adapter.owner;
        // Clicks made before the adapter has an owner, or with no click listener set, are ignored.
        if (owner != null) {
            var view = owner.view;
            // Math.abs also lets a click through when the clock has moved backwards by a second or
            // more. Example: with the last request at 5000 ms, a click at 5600 is dropped and one
            // at 6000 is accepted.
            if (view.clickListener != null &&
                    Math.abs(view.lastRequestTime - System.currentTimeMillis()) >= 1000) {
                view.lastRequestTime = System.currentTimeMillis();
                var pendingTask = view.pendingTask;
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                view.clickListener.onLocationSearchClick();
                view.pendingTask = WeatherDataSource.fetchCity(city, null, false, false, 0, new CityLoadListener(view));
                return;
            }
        }
    }
}
