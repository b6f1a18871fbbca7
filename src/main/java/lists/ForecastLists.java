package lists;

import java.util.ArrayList;
import java.util.List;

import DataModels.CurrentWeather;

/**
 * Slices of forecast lists.
 */
public final class ForecastLists {

    private ForecastLists() {
    }

    /**
     * The hours from the one that holds time (the hour starting at or before it) to the end; an
     * empty list when every hour ends before time or the list is null.
     */
    public static List<CurrentWeather> startingAt(List<CurrentWeather> hours, long time) {
        ArrayList<CurrentWeather> result = new ArrayList<>();
        if (hours == null) {
            return result;
        }
        for (CurrentWeather hour : hours) {
            if (hour != null && hour.time + 3600000L > time) {
                result.add(hour);
            }
        }
        return result;
    }
}
