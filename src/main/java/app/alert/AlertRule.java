package app.alert;

import DataModels.CurrentWeather;
import DataModels.DailyItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * One quick-tip rule of the main header: looks at the next hours (and days) of a place and returns
 * the tip text when its condition is met, else null. {@link #time} is the hour the rule found.
 */
public abstract class AlertRule {

    /** Start time (epoch ms) of the hour that triggered the tip; 0 when none. */
    public long time;
    /** Time zone of the place being checked. */
    public TimeZone timeZone;

    public abstract String checkAlert(ArrayList<CurrentWeather> hourlyList, ArrayList<DailyItem> dailyItems);

    public final String evaluate(TimeZone timeZone, List<CurrentWeather> hourlyList, List<DailyItem> dailyItems) {
        this.timeZone = timeZone;
        this.time = 0;
        return checkAlert(hourlyList == null ? new ArrayList<>() : new ArrayList<>(hourlyList),
                dailyItems == null ? new ArrayList<>() : new ArrayList<>(dailyItems));
    }

    /** The API sends element values as text; anything unreadable counts as 0. */
    public static float toFloat(String value) {
        if (value == null) return 0f;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
