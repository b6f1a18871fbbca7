/*
 * Handles a tap on an hourly row by opening the hourly weather screen for the item's city, passing
 * the time of the day the holder was last bound to, or 0 when it holds no day.
 */
package weather.daily;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import DataModels.CurrentWeather;

public final class HourlyItemClickListener implements View.OnClickListener {

    public final HourlyViewHolder holder;
    public final CurrentWeather item;

    public HourlyItemClickListener(HourlyViewHolder holder, CurrentWeather item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityWeatherHourly.actionStart(holder.itemView.getContext(), item.cityId, holder.data == null ? 0L : holder.data.time);
    }
}
