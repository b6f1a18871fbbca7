package forecast;

import java.util.HashMap;

import DataModels.DailyItem;

/**
 * The days shown by the daily screen's pages, by page position. Static, so a page fragment that the
 * pager recreates from saved state finds its day again; the daily screen empties it on destroy.
 */
public final class ForecastCache {
    public static final HashMap<Integer, DailyItem> cache = new HashMap<>();

    private ForecastCache() {
    }
}
