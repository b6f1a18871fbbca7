/*
 * Handles the favorite button on a city row. It scrolls the swipe layout back to 0, then posts a
 * CityIdChangeTask for the row's city and position to run 300 ms later on the same layout.
 */
package app.weather.adapters;

import android.view.View;

import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

import fenvaro.lib.weather.weather_data.WeatherData;

public final class SwipeResetClickListener implements View.OnClickListener {

    public final LocationAdapter.LocationHolder holder;
    public final WeatherData city;
    public final int position;

    public SwipeResetClickListener(LocationAdapter.LocationHolder holder, WeatherData city, int position) {
        this.holder = holder;
        this.city = city;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        holder.swipeLayout.animateScrollTo(0);
        SwipeItemViewLayout swipeLayout = holder.swipeLayout;
        swipeLayout.postDelayed(new CityIdChangeTask(holder,city, position), 300L);
    }
}
