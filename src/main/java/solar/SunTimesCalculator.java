package solar;

import com.fenvaro.jpweatherinfo.bean.CityInfo;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise, sunset and twilight times from the solar position (NOAA approximation): the sun's
 * declination and the equation of time for the local day, then the hour angle at which the sun's
 * centre is at each altitude (-0.833 deg rise/set, -4 deg blue hour end/start, -6 deg civil,
 * -12 deg nautical, +6 deg golden hour).
 */
public final class SunTimesCalculator {

    private SunTimesCalculator() {
    }

    public static SunTimes calculate(CityInfo cityInfo) {
        SunTimes times = new SunTimes();
        times.cityInfo = cityInfo;
        TimeZone zone = cityInfo.mTimeZone != null ? cityInfo.mTimeZone : TimeZone.getDefault();
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.clear();
        day.set(cityInfo.D_YEAR, cityInfo.D_MONTH - 1, cityInfo.D_DAY, 12, 0, 0);
        // Local noon of the day, as an instant.
        long noonUtc = day.getTimeInMillis() - zone.getOffset(day.getTimeInMillis());
        double lat = cityInfo.mLatitude;
        double lon = cityInfo.mLongitude;

        double jd = noonUtc / 86400000.0 + 2440587.5;
        double t = (jd - 2451545.0) / 36525.0;
        double l0 = normalize(280.46646 + t * (36000.76983 + t * 0.0003032));
        double m = 357.52911 + t * (35999.05029 - 0.0001537 * t);
        double e = 0.016708634 - t * (0.000042037 + 0.0000001267 * t);
        double mr = Math.toRadians(m);
        double c = Math.sin(mr) * (1.914602 - t * (0.004817 + 0.000014 * t))
                + Math.sin(2 * mr) * (0.019993 - 0.000101 * t) + Math.sin(3 * mr) * 0.000289;
        double trueLong = l0 + c;
        double omega = 125.04 - 1934.136 * t;
        double lambda = trueLong - 0.00569 - 0.00478 * Math.sin(Math.toRadians(omega));
        double eps0 = 23.0 + (26.0 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60.0) / 60.0;
        double eps = eps0 + 0.00256 * Math.cos(Math.toRadians(omega));
        double decl = Math.asin(Math.sin(Math.toRadians(eps)) * Math.sin(Math.toRadians(lambda)));
        double y = Math.pow(Math.tan(Math.toRadians(eps / 2)), 2);
        double l0r = Math.toRadians(l0);
        double eqTime = 4 * Math.toDegrees(y * Math.sin(2 * l0r) - 2 * e * Math.sin(mr)
                + 4 * e * y * Math.sin(mr) * Math.cos(2 * l0r) - 0.5 * y * y * Math.sin(4 * l0r)
                - 1.25 * e * e * Math.sin(2 * mr));
        // Solar noon in minutes after UTC midnight of the day.
        double solarNoonMin = 720 - 4 * lon - eqTime;
        day.set(cityInfo.D_YEAR, cityInfo.D_MONTH - 1, cityInfo.D_DAY, 0, 0, 0);
        long utcMidnight = day.getTimeInMillis();
        long solarNoon = utcMidnight + (long) (solarNoonMin * 60000);
        // Keep solar noon inside the local day.
        long localMidnight = utcMidnight - zone.getOffset(noonUtc);
        while (solarNoon < localMidnight) solarNoon += 86400000L;
        while (solarNoon >= localMidnight + 86400000L) solarNoon -= 86400000L;

        double latR = Math.toRadians(lat);
        double riseHa = hourAngle(latR, decl, -0.833);
        if (Double.isNaN(riseHa)) {
            // The sun stays above (polar day) or below (polar night) the horizon all day.
            boolean up = Math.sin(latR) * Math.sin(decl) > 0;
            times.polarDay = up;
            times.polarNight = !up;
        } else {
            times.sunrise = solarNoon - minutes(riseHa);
            times.sunset = solarNoon + minutes(riseHa);
        }
        double civil = hourAngle(latR, decl, -6);
        if (!Double.isNaN(civil)) {
            times.civilDawn = solarNoon - minutes(civil);
            times.civilDusk = solarNoon + minutes(civil);
        }
        double nautical = hourAngle(latR, decl, -12);
        if (!Double.isNaN(nautical)) {
            times.nauticalDawn = solarNoon - minutes(nautical);
            times.nauticalDusk = solarNoon + minutes(nautical);
        }
        double golden = hourAngle(latR, decl, 6);
        if (!Double.isNaN(golden)) {
            times.morningGoldenHourEnd = solarNoon - minutes(golden);
            times.eveningGoldenHourStart = solarNoon + minutes(golden);
        }
        double blue = hourAngle(latR, decl, -4);
        if (!Double.isNaN(blue)) {
            times.morningBlueHourEnd = solarNoon - minutes(blue);
            times.eveningBlueHourStart = solarNoon + minutes(blue);
        }
        // The evening blue hour ends with civil dusk.
        times.eveningBlueHourEnd = times.civilDusk;
        return times;
    }

    /** Hour angle in degrees at which the sun's centre has the given altitude; NaN if never. */
    private static double hourAngle(double latR, double decl, double altitude) {
        double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(latR) * Math.sin(decl))
                / (Math.cos(latR) * Math.cos(decl));
        if (cos < -1 || cos > 1) {
            return Double.NaN;
        }
        return Math.toDegrees(Math.acos(cos));
    }

    private static long minutes(double hourAngleDeg) {
        return (long) (hourAngleDeg * 4 * 60000);
    }

    private static double normalize(double degrees) {
        double d = degrees % 360;
        return d < 0 ? d + 360 : d;
    }
}
