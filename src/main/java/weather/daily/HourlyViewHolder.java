/*
 * Holder for an hourly row whose texts and icon DailyAdapter sets directly; it only keeps the day
 * from bindToggle so its click listener can read that day's time.
 */
package weather.daily;

import android.view.View;

import androidx.annotation.NonNull;

import com.fenvaro.weather.databinding.LayoutDailyItemHourListBinding;

import DataModels.DailyItem;

public final class HourlyViewHolder extends DailyViewHolder<LayoutDailyItemHourListBinding> {

    public DailyItem data;

    public HourlyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindToggle(DailyItem data, boolean day) {
        this.data = data;
    }

    @Override
    public void bindDetails(DailyItem data, boolean day) {
    }
}
