/*
 * Shows one row per forecast day in the city list, and each row holds its own vertical nested list
 * of hourly entries. On bind, the adapter takes the day at that position and looks up the city's
 * weather data by the day's city id. It then gives the nested DailyAdapter the hourly entries from
 * the day's time onward, capped at 24, with times formatted in the city's time zone.
 */
package app.weather.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import lists.ForecastLists;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import weather.daily.DailyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for per-city forecast items in the city list,
 * each row hosting a nested RecyclerView of hourly entries.
 */
public final class CityForecastAdapter
        extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to DailyItem on bind; a null element produces a row with an
     * empty hourly list.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    public LayoutInflater inflater;

    /**
     * Returns the number of forecast items held by the adapter.
     *
     * @return the count of forecast items
     */
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class CityForecastHolder
            extends RecyclerView.ViewHolder {
        public final RecyclerView recycler;
        public final DailyAdapter adapter;

        public CityForecastHolder(View itemView) {
            super(itemView);
            // Each holder owns its own nested list and DailyAdapter, so rows never share hourly
            // data.
            RecyclerView recyclerView = (RecyclerView)
                    itemView.findViewById(R.id.forecast_recycler_view);
            this.recycler = recyclerView;
            Context context = itemView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.adapter = new DailyAdapter();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        View inflate = this.inflater.inflate(R.layout.item_manager_city_forecast, parent, false);
        return new CityForecastHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityForecastHolder viewHolder = (CityForecastHolder) holder;
        DailyItem daily =
                (DailyItem)
                        this.items.get(
                                position);
        DailyAdapter hourlyAdapter = viewHolder.adapter;
        // The day is assigned even when it is null; the hourly list is cleared and only filled when
        // matching weather data with hourly entries exists.
        hourlyAdapter.data = daily;
        // Reset on every bind so a recycled holder never keeps the previous day's hours when the
        // lookup below finds nothing.
        hourlyAdapter.hourlyList = new ArrayList();
        if (daily != null) {
            WeatherData weatherData =
                    WeatherDataSource.findByCityId(
                            daily.cityId);
            if (weatherData != null) {
                hourlyAdapter.timeFormat.setTimeZone(weatherData.cityInfo.timeZone);
                ArrayList<CurrentWeather> hourlyItems = weatherData.getHourlyList();
                if (!hourlyItems.isEmpty()) {
                    // Example: with 30 hourly entries from the day's start time on, the cap below
                    // keeps the first 24 and drops the remaining 6.
                    List fromTime = ForecastLists.startingAt(hourlyItems, daily.time);
                    hourlyAdapter.hourlyList = fromTime;
                    // at most 24 hourly entries
                    if (fromTime != null
                            && !fromTime.isEmpty()
                            && hourlyAdapter.hourlyList.size() > 24) {
                        hourlyAdapter.hourlyList =
                                hourlyAdapter.hourlyList.subList(0, 24);
                    }
                }
            }
        }
        // Reattaching the adapter after its fields were replaced makes the nested list lay out the
        // new hours; nothing else notifies the nested adapter of the change.
        viewHolder.recycler.setAdapter(viewHolder.adapter);
    }
}
