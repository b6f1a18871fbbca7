/*
 * A page callback that, when a page is selected, takes the daily forecast at that position and
 * updates the wind direction view with a description, a formatted direction and a speed. Positions
 * outside the list are ignored.
 */
package app.weather.callbacks2;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.ui.activity.ActivityWindDirection;

import java.util.List;

public final class WindDirectionPageListener extends ViewPager2.OnPageChangeCallback {

    public final ActivityWindDirection activity;
    public final List forecasts;

    public WindDirectionPageListener(ActivityWindDirection activity, List forecasts) {
        this.activity = activity;
        this.forecasts = forecasts;
    }

    @Override
    public void onPageSelected(int position) {
        if (forecasts.size() > position && position >= 0) {
            DataModels.DailyItem forecast = (DataModels.DailyItem) forecasts.get(position);
            // Indexes 15, 14 and 13 fill descItem, speedItem and dirItem. Index 16 is tried when
            // 15 is missing, and the description is empty when both are missing.
            DataModels.AirIndexItem descItem = forecast.getAirIndex(15);
            DataModels.AirIndexItem speedItem = forecast.getAirIndex(14);
            DataModels.AirIndexItem dirItem = forecast.getAirIndex(13);

            String desc;
            if (descItem != null) {
                desc = descItem.value;
            } else {
                DataModels.AirIndexItem fallback = forecast.getAirIndex(16);
                if (fallback != null) desc = fallback.value;
                else desc = "";
            }
            // The view is updated only when both direction and speed exist; otherwise it keeps the
            // previous page's values.
            if (dirItem != null && speedItem != null) {
                String dir = ads.UnitFormatter.formatSpeedWithUnit(dirItem.value);
                // The speed text is parsed as a float; non-numeric text throws
                // NumberFormatException.
                float speed = Float.parseFloat(speedItem.value);
                this.activity.windDirectionView.update(desc, dir, speed);
            }
        }
    }
}
