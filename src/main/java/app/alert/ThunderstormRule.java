/*
 * Warns of a thunderstorm arriving later. It needs at least 12 hourly entries and hours 0 and 1
 * without weather code 11. It then takes the first of hours 2 to 11 with code 11 and value 22
 * below 4, and stores that hour's time in the inherited time field.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class ThunderstormRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 12)
            return null;
        // If either of the first two hours already has code 11, no alert is raised.
        if (hourlyList.get(0).weatherCode != 11
                && hourlyList.get(1).weatherCode != 11) {
            for (int i = 2; i < 12; i++) {
                CurrentWeather hourlyItem = hourlyList.get(i);
                if (hourlyItem.weatherCode == 11
                        && toFloat(hourlyItem.getValue(22)) < 4) {
                    time = hourlyItem.time;
                    return ResourceStrings.getString(R.string.dry_thunderstorms);
                }
            }
        }
        return null;
    }
}
