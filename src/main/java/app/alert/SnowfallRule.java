package app.alert;

import com.fenvaro.weather.base.R;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;

import resutil.ResourceStrings;

/**
 * Snow now: hours 0-2 all carry the snow code 7 (the counterpart of RainOrSnowRule for snow alone).
 */
public final class SnowfallRule extends AlertRule {

    @Override
    public final String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems) {
        if (hourlyList.size() < 24)
            return null;
        for (int i = 0; i < 3; i++) {
            if (hourlyList.get(i).weatherCode != 7) {
                return null;
            }
        }
        time = hourlyList.get(0).time;
        return ResourceStrings.getString(R.string.snowfall);
    }
}
