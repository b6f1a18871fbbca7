package utils;

import DataModels.DailyItem;
import DataModels.LocationInfo;

/**
 * The time of day of a place, as used by the animated background (code = time code * 20 +
 * weather code): 0 day, 1 around sunrise, 2 around sunset, 3 night.
 */
public final class ThemeResolver {

    public static final int DAY = 0;
    public static final int SUNRISE = 1;
    public static final int SUNSET = 2;
    public static final int NIGHT = 3;

    /** Sunrise and sunset periods last from half an hour before to half an hour after. */
    private static final long TWILIGHT_MS = 30L * 60L * 1000L;

    private ThemeResolver() {
    }

    /** The time code for now at the place, from the day's sunrise and sunset (day when unknown). */
    public static int resolve(LocationInfo location, DailyItem day) {
        return resolve(location, day, System.currentTimeMillis());
    }

    public static int resolve(LocationInfo location, DailyItem day, long now) {
        if (day == null || day.sunriseTime <= 0 || day.sunsetTime <= 0) {
            return DAY;
        }
        if (Math.abs(now - day.sunriseTime) <= TWILIGHT_MS) {
            return SUNRISE;
        }
        if (Math.abs(now - day.sunsetTime) <= TWILIGHT_MS) {
            return SUNSET;
        }
        // The times are instants, so they compare in any time zone; a day's sunrise and sunset
        // may belong to the previous or next local day, so only the time of day matters.
        long dayMs = 24L * 60L * 60L * 1000L;
        long offset = location != null && location.timeZone != null ? location.timeZone.getOffset(now) : 0L;
        long nowOfDay = Math.floorMod(now + offset, dayMs);
        long riseOfDay = Math.floorMod(day.sunriseTime + offset, dayMs);
        long setOfDay = Math.floorMod(day.sunsetTime + offset, dayMs);
        boolean isDay = riseOfDay <= setOfDay
                ? nowOfDay >= riseOfDay && nowOfDay < setOfDay
                : nowOfDay >= riseOfDay || nowOfDay < setOfDay;
        return isDay ? DAY : NIGHT;
    }
}
