/*
 * Shows the saved cities as rows, reading WeatherDataSource.getCities() on every count and every
 * bind instead of keeping a copy. That shared list therefore decides both the row count and each
 * row's content, and a change to it needs a notify call on this adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.databinding.LayoutManageLocationItemBinding;

import ads.UnitFormatter;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The saved cities of the manage screen: one row per city with its name, local time and current
 * temperature.
 */
public final class CityManageAdapter extends RecyclerView.Adapter<CityManageAdapter.CityHolder> {
    public final LayoutInflater inflater;

    public CityManageAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return WeatherDataSource.getCities().size();
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(LayoutManageLocationItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        WeatherData city = WeatherDataSource.getCities().get(position);
        holder.binding.itemTvName.setText(city.locationInfo.name);
        // The row clock gets the zone's ID string; LocationInfo.fill() sets timeZone from
        // timeZoneId, or to the device default when that is null.
        holder.binding.itemTime.setTimeZone(city.locationInfo.timeZone.getID());
        // A city that has no current conditions yet shows "--" in place of a temperature.
        holder.binding.tvDailyTemp.setText(city.currentLocation == null ? "--"
                : UnitFormatter.formatTemperatureDegrees(city.currentLocation.temperature));
    }

    public static final class CityHolder extends RecyclerView.ViewHolder {
        public final LayoutManageLocationItemBinding binding;

        public CityHolder(LayoutManageLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
