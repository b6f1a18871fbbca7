package lunar;

import java.util.Calendar;
import java.util.TimeZone;

import astronomy.MoonPhaseCalculator;

/**
 * Day of the lunar month of a date: day 1 is the local calendar day that holds the (mean) new
 * moon, counted with the mean synodic month of {@link MoonPhaseCalculator}.
 */
public final class LunarCalculator {
    public final MoonPhaseCalculator moon = new MoonPhaseCalculator();

    /** The start (00:00) of the local day of time in zone (the device zone when zone is null). */
    public static long normalizeTime(long time, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone != null ? zone : TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The lunar day (1 to 30) of the local day that starts at dayStart in zone. */
    public int getLunarDay(long dayStart, TimeZone zone) {
        // The moon age at the end of the day tells which new moon this day belongs to.
        long dayEnd = dayStart + 86400000L - 1;
        double age = moon.getMoonAge(dayEnd);
        long newMoon = dayEnd - (long) (age * 86400000.0);
        long newMoonDay = normalizeTime(newMoon, zone);
        return (int) Math.round((dayStart - newMoonDay) / 86400000.0) + 1;
    }

    /**
     * The phase of a lunar day in MoonPhaseCalculator's numbering: 1 new moon, 2 waxing crescent,
     * 3 first quarter, 4 waxing gibbous, 5 full moon, 6 waning gibbous, 7 last quarter, 8 waning
     * crescent.
     */
    public static int getMoonPhase(int lunarDay) {
        int eighth = (int) Math.floor((lunarDay - 1) / MoonPhaseCalculator.SYNODIC_MONTH_DAYS * 8 + 0.5);
        return eighth % 8 + 1;
    }
}
