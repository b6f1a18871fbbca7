/*
 * A page callback for hourly items. On selection it stores the item at that position in the
 * activity's hourlyItem, then refreshes the wind direction view from whatever hourlyItem holds.
 */
package app.weather.callbacks2;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.ui.activity.ActivityWindDirection;

import java.util.List;

public final class WindDirectionPageSelector extends ViewPager2.OnPageChangeCallback {
    public final ActivityWindDirection activity;

    public final List forecasts;

    public WindDirectionPageSelector(ActivityWindDirection activity, List forecasts) {
        this.activity = activity;
        this.forecasts = forecasts;
    }

    @Override
    public void onPageSelected(int position) {
        List list = this.forecasts;
        ActivityWindDirection a = this.activity;
        // An out-of-range position leaves hourlyItem unchanged, so the refresh below still uses
        // the previously stored item.
        if (list.size() > position && position >= 0) {
            a.hourlyItem = (DataModels.CurrentWeather) this.forecasts.get(position);
        }
        // hourlyItem is null only until some valid page has been stored, and then nothing is
        // updated.
        if (a.hourlyItem != null) {
            DataModels.AirIndexItem airDesc = a.hourlyItem.getAirIndex(15);
            DataModels.AirIndexItem airSpeed = a.hourlyItem.getAirIndex(14);
            DataModels.AirIndexItem airDir = a.hourlyItem.getAirIndex(13);
            String description;
            // Index 16 is tried when 15 is missing, and the description is empty when both are
            // missing.
            if (airDesc != null) {
                description = airDesc.value;
            } else {
                DataModels.AirIndexItem airFallback = a.hourlyItem.getAirIndex(16);
                if (airFallback != null) {
                    description = airFallback.value;
                } else {
                    description = "";
                }
            }
            // The view is updated only when both the index-13 and index-14 items exist; otherwise
            // it keeps its previous values.
            if (airDir != null && airSpeed != null) {
                String formatText = ads.UnitFormatter.formatSpeedWithUnit(airDir.value);
                // The speed text is parsed as a float; non-numeric text throws
                // NumberFormatException.
                float speedValue = Float.parseFloat(airSpeed.value);
                a.windDirectionView.update(description, formatText, speedValue);
            }
        }
    }
}
