/*
 * Alerts about near-term precipitation when each of the first three hours has weather code 6 or 7
 * and a probability of at least 80. It needs at least 24 entries and otherwise returns null.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class RainOrSnowRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 24)
            return null;
        boolean rainOrSnow = true;
        // Stops at the first of hours 0 to 2 without code 6 or 7.
        for (int i = 0; i < 3; i++) {
            if (hourlyList.get(i).weatherCode != 6 && hourlyList.get(i).weatherCode != 7) {
                rainOrSnow = false;
                break;
            }
        }
        if (rainOrSnow) {
            // Runs only when all three codes matched. A probability of 79 in any of those hours
            // cancels the alert, while 80 passes.
            for (int i = 0; i < 3; i++) {
                if (hourlyList.get(i).precipitationProbability < 80) {
                    rainOrSnow = false;
                    break;
                }
            }
        }
        if (rainOrSnow) {
            return ResourceStrings.getString(R.string.precipitation_near_term);
        }
        return null;
    }
}
