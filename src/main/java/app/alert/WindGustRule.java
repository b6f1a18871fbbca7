/*
 * Alerts on a later hour with weather code 8 or 9 whose value 28 exceeds 60, and records that
 * hour's time. It returns null when the current hour already has one of those codes or when fewer
 * than 24 entries exist.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class WindGustRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 24)
            return null;
        if (hourlyList.get(0).weatherCode == 8
            || hourlyList.get(0).weatherCode == 9) {
            return null;
        }
        // Scans hours 1 to 23 and stops at the first match, so a later hour never replaces an
        // earlier one's time.
        for (int i = 1; i < 24; i++) {
            CurrentWeather hourlyItem = hourlyList.get(i);
            int wc = hourlyItem.weatherCode;
            if ((wc == 8
                    || wc == 9) && toFloat(hourlyItem.getValue(28)) > 60) {
                time = hourlyItem.time;
                return ResourceStrings.getString(R.string.sleet_hail);
            }
        }
        return null;
    }
}
