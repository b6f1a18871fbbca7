package util;

import DataModels.DailyItem;
import DataModels.LocationInfo;
import utils.ThemeResolver;

/** Binds a place's day to the time of day its row shows (see {@link ThemeResolver}). */
public final class DailyBinder {

    private DailyBinder() {
    }

    public static int bind(LocationInfo location, DailyItem day) {
        return ThemeResolver.resolve(location, day);
    }
}
