package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ads.UnitPreferences;

/**
 * Date and time formats that follow the user's settings (date order and 12/24-hour clock). Each
 * call returns a new format in the default time zone, so callers may set their city's zone on it.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /** The user's full date pattern, e.g. MM/dd/yyyy, dd/MM/yyyy or yyyy/MM/dd. */
    public static String getSelectedFormat() {
        return UnitPreferences.getDateFormat();
    }

    /** Time of day: HH:mm on the 24-hour clock, h:mm a otherwise. */
    public static SimpleDateFormat getHourFormat() {
        return new SimpleDateFormat(UnitPreferences.is24HourFormat() ? "HH:mm" : "h:mm a", Locale.getDefault());
    }

    public static SimpleDateFormat getTimeFormat() {
        return getHourFormat();
    }

    public static SimpleDateFormat getDefault() {
        return getHourFormat();
    }

    /** Day and month in the user's order: dd/MM or MM/dd. */
    public static SimpleDateFormat getDateFormat() {
        String pattern = UnitPreferences.getDateFormatType() == 1 ? "dd/MM" : "MM/dd";
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static SimpleDateFormat createDateFormat() {
        return getDateFormat();
    }

    public static SimpleDateFormat getDayFormat() {
        return getDateFormat();
    }

    /** Short weekday name. */
    public static SimpleDateFormat getWeekFormat() {
        return new SimpleDateFormat("EEE", Locale.getDefault());
    }

    public static SimpleDateFormat createWeekFormat() {
        return getWeekFormat();
    }

    /** Full date and time: the user's date pattern and the time of day. */
    public static SimpleDateFormat getFormat() {
        return new SimpleDateFormat(getSelectedFormat() + " " + getHourFormat().toPattern(), Locale.getDefault());
    }

    /** Today's date written in the pattern (shows the user what a date format looks like). */
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
