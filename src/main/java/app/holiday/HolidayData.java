package app.holiday;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates ("yyyy-MM-dd") the holiday tips know: New Year's Day and Christmas of this year and the next.
 */
public final class HolidayData {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final String[] holidays;
    public static final String[] dates;

    static {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        holidays = new String[]{year + "-01-01", year + "-12-25", (year + 1) + "-01-01", (year + 1) + "-12-25"};
        dates = holidays;
    }

    private HolidayData() {
    }
}
