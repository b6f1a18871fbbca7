package util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats epoch milliseconds. */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The day of the time as yyyy-MM-dd in the default time zone. */
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /** The time in the given format (and its time zone). */
    public static String format(long time, DateFormat format) {
        return format.format(new Date(time));
    }
}
