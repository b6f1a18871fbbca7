package ads;

import DataModels.DailyItem;
import DataModels.LocationInfo;

import java.util.Calendar;
import java.util.TimeZone;

public final class DaylightCalculator {
    /**
     * One shared, mutable instance: every call resets its fields and time zone, so no caller may
     * rely on its state between calls.
     */
    public static final Calendar calendar = Calendar.getInstance();

    // Keeps only the hour and minute of the given time, read in the target time zone.
    public static long toHourMinuteMillis(Calendar calendar, long timestampMs, TimeZone targetTz) {
        // Returns the hour and minute as milliseconds on one fixed day, so times from different
        // dates compare directly.
        long milliseconds;
        calendar.setTimeZone(targetTz);
        calendar.setTimeInMillis(timestampMs);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // clear() drops the date fields but keeps the time zone, so 06:30 in a UTC zone gives 6.5
        // × 3600000 = 23400000.
        calendar.clear();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        milliseconds = calendar.getTimeInMillis();
        return milliseconds;
    }

    // Period of the day from the device clock alone.
    public static int getCurrentPeriod() {
        // clear() keeps the last time zone set, so the device's zone is set again before the
        // hour is read.
        calendar.clear();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23.
        int hour = calendar.get(11);
        // Dawn is 5–6, day 7–16, dusk 17–18; anything else, including 0–4, is night.
        if (hour >= 5 && hour < 7) {
            return MODE_DAWN;
        } else if (hour >= 7 && hour < 17) {
            return MODE_DAY;
        } else if (hour >= 17 && hour < 19) {
            return MODE_DUSK;
        } else {
            return MODE_NIGHT;
        }
    }

    /**
     * computePeriod returns only DAY or NIGHT unless it falls back to the clock.
     */
    private static final int MODE_DAY = 0;
    private static final int MODE_DAWN = 1;
    private static final int MODE_DUSK = 2;
    private static final int MODE_NIGHT = 3;

    // Decides between day and night from the sunrise and sunset of the location;
    // falls back to the device clock when those are missing.
    public static int computePeriod(LocationInfo location, DailyItem daily) {
        try {
            if (daily == null) {
                return getCurrentPeriod();
            }
            long sunset = daily.sunset;
            long sunrise = daily.sunrise;
            TimeZone tz = location.timeZone;
            if (tz == null) {
                return getCurrentPeriod();
            }
            // A zero sunrise or sunset means no data, so the clock decides.
            if (sunrise == 0L || sunset == 0L) {
                return getCurrentPeriod();
            }
            Calendar cal = calendar;
            long sunriseMs = toHourMinuteMillis(cal, sunrise, tz);
            long sunsetMs = toHourMinuteMillis(cal, sunset, tz);
            long nowMs = toHourMinuteMillis(cal, System.currentTimeMillis(), tz);
            // Guards the modulo below against division by zero.
            long divisor = sunriseMs - 3600000L;
            if (divisor == 0L) {
                divisor = 1L;
            }
            long remainder = nowMs % divisor;

            if (remainder >= 0L && nowMs <= sunriseMs + 7200000L) {
                // Compares full timestamps, not hour-minute values.
                if (System.currentTimeMillis() < sunrise) {
                    return MODE_NIGHT;
                }
                return MODE_DAY;
            }

            // 7200000 ms is two hours and 1.8E06 ms is thirty minutes.
            if (nowMs > sunriseMs + 7200000L &&
                    nowMs < sunsetMs - 1.8E06) {
                return MODE_DAY;
            }

            if (nowMs >= sunsetMs) {
                return MODE_NIGHT;
            }
            if (nowMs <= sunsetMs + 1.8E06 && remainder >= 0L) {
                return MODE_DAY;
            }
            if (nowMs >= sunriseMs) {
                return MODE_DAY;
            }
            return MODE_NIGHT;

        } catch (Exception e) {
            e.printStackTrace();
            return MODE_DAY;
        }
    }
}
