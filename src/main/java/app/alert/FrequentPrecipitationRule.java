/*
 * Raises the frequent-precipitation alert when the current hour has weather code 6 or 7 and most
 * of the first twelve hours both carry those codes and have high precipitation probability;
 * otherwise it returns null.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class FrequentPrecipitationRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        // Fewer than 24 hourly entries gives no alert, even though only the first 12 are read.
        if (hourlyList.size() < 24)
            return null;
        if (hourlyList.get(0).weatherCode == 6
                || hourlyList.get(0).weatherCode == 7) {
            int count = 0;
            for (int i = 0; i < 12; i++) {
                if (hourlyList.get(i).weatherCode == 6
                        || hourlyList.get(i).weatherCode == 7) {
                    ++count;
                }
            }
            // More than 9 of the 12 hours must match. Each of the 12 hours below 70% probability
            // then takes one off, whatever its code. For example, 11 matches with 3
            // low-probability hours leaves 8, which alerts, while 4 such hours leaves 7, which
            // does not.
            if (count > 9) {
                for (int i = 0; i < 12; i++) {
                    if (hourlyList.get(i).precipitationProbability < 70) {
                        --count;
                    }
                }
                if (count >= 8) {
                    return ResourceStrings.getString(R.string.frequent_precipitation);
                }
            }
        }
        return null;
    }
}
