/*
 * Feeds a RecyclerView for one day's forecast: three fixed rows (header, weather data list,
 * sun/moon) come first, then one row for each entry in hourlyList. onCreateViewHolder picks a
 * DailyViewHolder subclass by view type and attaches its view binding. onBindViewHolder gives
 * every holder this adapter, then calls bindToggle and after it bindDetails with the shared data
 * and showDay flag. showDay is the day/night state shared with the header, whose switch flips it
 * and asks for rows 1 and 2 to rebind. data must be set before anything shows, since while it is
 * null the count is zero.
 */
package weather.daily;

import ads.UnitFormatter;
import ads.ViewAndDateUtils;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutDailyItemHeaderBinding;
import com.fenvaro.weather.databinding.LayoutDailyItemHourListBinding;
import com.fenvaro.weather.databinding.LayoutDailyItemSunMoonBinding;
import com.fenvaro.weather.databinding.LayoutDailyItemWeatherDataListBinding;

import java.text.SimpleDateFormat;
import java.util.List;

public final class DailyAdapter extends RecyclerView.Adapter {

    /**
     * Day/night mode handed to every holder on bind; the header's switch toggles it, so rebinding
     * the data and sun/moon rows follows the new mode.
     */
    public boolean showDay = true;
    /**
     * This order fixes the positions of the fixed rows: 0 header, 1 weather data, 2 sun/moon; the
     * header's notifyItemRangeChanged(1, 2) relies on it.
     */
    public final int[] viewTypes = {
            DailyViewHolder.TYPE_HEADER,
            DailyViewHolder.TYPE_WEATHER_DATA,
            DailyViewHolder.TYPE_SUN_MOON,
    };

    /**
     * The day being shown; while null the list has no rows and binding does nothing.
     */
    public DailyItem data;
    /**
     * Optional hourly rows placed after the fixed rows; null means none.
     */
    public List<CurrentWeather> hourlyList = null;

    public final SimpleDateFormat timeFormat = ViewAndDateUtils.getShortTimeFormat();

    @Override
    public int getItemCount() {
        // Example: 3 fixed rows and 24 hourly entries give 27 rows; with hourlyList null the count
        // is 3.
        if (data == null) return 0;
        return hourlyList == null ? viewTypes.length : viewTypes.length + hourlyList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the fixed rows is hourly, e.g. position 5 gives TYPE_HOURLY and
        // later reads hourlyList index 2.
        return position < viewTypes.length ? viewTypes[position] : DailyViewHolder.TYPE_HOURLY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder viewHolder = (DailyViewHolder) holder;
        if (data == null) return;
        // The back reference lets the header flip showDay and request a rebind of the other rows.
        viewHolder.adapter = this;
        // bindToggle runs before bindDetails: it stores data in the hourly holder and sets the
        // listeners that capture data and the mode.
        viewHolder.bindToggle(data, showDay);
        viewHolder.bindDetails(data, showDay);
        if (viewHolder instanceof HourlyViewHolder) {
            HourlyViewHolder hourlyHolder = (HourlyViewHolder) viewHolder;
            // Offset past the fixed rows, e.g. position 3 reads hourlyList index 0.
            CurrentWeather item = hourlyList.get(position - viewTypes.length);
            hourlyHolder.binding.tvTime.setText(timeFormat.format(item.time));
            hourlyHolder.binding.tvTemp.setText(UnitFormatter.formatTemperatureDegrees(item.temp));
            hourlyHolder.binding.tvWeatherDesc.setText(item.desc);
            hourlyHolder.binding.ivWeatherIcon.setImageResource(item.iconRes);
            // A new listener on each bind captures the current item, so a recycled row opens the
            // entry it now shows.
            hourlyHolder.binding.getRoot().setOnClickListener(new HourlyItemClickListener(hourlyHolder, item));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        DailyViewHolder holder = null;
        // Each case inflates without attaching to the parent, since RecyclerView attaches rows
        // itself, and sets the holder's binding field that its bind methods read.
        switch (viewType) {
            case DailyViewHolder.TYPE_HEADER:
                View headerView = inflater.inflate(R.layout.layout_daily_item_header, parent, false);
                HeaderViewHolder headerHolder = new HeaderViewHolder(headerView);
                // The header starts in day mode, matching the initial showDay of true.
                headerHolder.dayShown = true;
                holder = headerHolder;
                holder.binding = LayoutDailyItemHeaderBinding.bind(headerView);
                break;
            case DailyViewHolder.TYPE_HOURLY:
                View hourlyView = inflater.inflate(R.layout.layout_daily_item_hour_list, parent, false);
                holder = new HourlyViewHolder(hourlyView);
                holder.binding = LayoutDailyItemHourListBinding.bind(hourlyView);
                break;
            case DailyViewHolder.TYPE_WEATHER_DATA:
                View dataView = inflater.inflate(R.layout.layout_daily_item_weather_data_list, parent, false);
                WeatherDataViewHolder dataHolder = new WeatherDataViewHolder(dataView);
                dataHolder.expanded = false;
                dataHolder.showDay = true;
                holder = dataHolder;
                holder.binding = LayoutDailyItemWeatherDataListBinding.bind(dataView);
                break;
            // Any other type, in practice TYPE_SUN_MOON, gets the sun/moon row.
            default:
                View sunMoonView = inflater.inflate(R.layout.layout_daily_item_sun_moon, parent, false);
                holder = new SunMoonViewHolder(sunMoonView);
                holder.binding = LayoutDailyItemSunMoonBinding.bind(sunMoonView);
                break;
        }
        return holder;
    }
}
