package astronomy;

/**
 * The moon's phase on a date, from the mean synodic month counted from the new moon of
 * 2000-01-06 18:14 UTC. Phases are numbered in their order through the month: 1 new moon,
 * 2 waxing crescent, 3 first quarter, 4 waxing gibbous, 5 full moon, 6 waning gibbous,
 * 7 last quarter, 8 waning crescent.
 */
public final class MoonPhaseCalculator {

    public static final double SYNODIC_MONTH_DAYS = 29.530588853;
    /** 2000-01-06 18:14 UTC in ms. */
    public static final long REFERENCE_NEW_MOON = 947182440000L;

    /** Days since the last new moon at time (ms), 0 to 29.53. */
    public double getMoonAge(long time) {
        double days = (time - REFERENCE_NEW_MOON) / 86400000.0;
        double age = days % SYNODIC_MONTH_DAYS;
        return age < 0 ? age + SYNODIC_MONTH_DAYS : age;
    }

    /** The phase (1-8, see the class comment) at time (ms). */
    public int getMoonPhase(long time) {
        int eighth = (int) Math.floor(getMoonAge(time) / SYNODIC_MONTH_DAYS * 8 + 0.5);
        return eighth % 8 + 1;
    }
}
