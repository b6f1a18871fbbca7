package util;

import java.util.Calendar;

/** A shared calendar for date arithmetic on the main thread. */
public final class DateUtils {

    public static final Calendar calendar = Calendar.getInstance();

    private DateUtils() {
    }
}
