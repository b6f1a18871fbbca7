/*
 * Flags a heat wave when the first three hourly temperatures reach the fixed threshold of 35. It
 * needs at least 24 hourly entries and ignores the daily list.
 */
package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

public final class HeatWarningRule extends AlertRule {

    /**
     * Compared directly against CurrentWeather.temperature, so it is in the same units; it is set
     * once in the constructor.
     */
    public final int heatThreshold;

    public HeatWarningRule() {
        heatThreshold = 35;
    }

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 24)
            return null;
        if (hourlyList.get(0).temperature >= heatThreshold) {
            double t1 = hourlyList.get(1).temperature;
            double t2 = hourlyList.get(2).temperature;
            // Hours 0 and 1 may equal the threshold, but hour 2 must exceed it: 35, 35, 36 alerts
            // while 35, 35, 35 does not.
            if (t1 >= heatThreshold && t2 > heatThreshold) {
                return ResourceStrings.getString(R.string.heat_wave);
            }
        }
        return null;
    }
}
