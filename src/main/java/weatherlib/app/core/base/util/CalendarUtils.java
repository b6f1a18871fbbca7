package weatherlib.app.core.base.util;

import java.util.Calendar;
import java.util.TimeZone;

/** Calendar questions about epoch-millisecond times. */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    /** Whether both times fall on the same calendar day in the zone. */
    public static boolean isSameDay(long time1, long time2, TimeZone zone) {
        Calendar c1 = Calendar.getInstance(zone);
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance(zone);
        c2.setTimeInMillis(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
