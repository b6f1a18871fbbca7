package solar;

import com.fenvaro.jpweatherinfo.bean.CityInfo;

import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.shredzone.commons.suncalc.SunTimes.Parameters;
import org.shredzone.commons.suncalc.SunTimes.Twilight;

/**
 * Sunrise, sunset and twilight times of the city's local day, from commons-suncalc: the times at
 * which the sun crosses the horizon (rise/set), -4 deg (blue hour end/start), -6 deg (civil),
 * -12 deg (nautical) and +6 deg (golden hour).
 */
public final class SunTimesCalculator {

    private SunTimesCalculator() {
    }

    public static SunTimes calculate(CityInfo cityInfo) {
        SunTimes times = new SunTimes();
        times.cityInfo = cityInfo;
        TimeZone zone = cityInfo.mTimeZone != null ? cityInfo.mTimeZone : TimeZone.getDefault();
        Parameters day = org.shredzone.commons.suncalc.SunTimes.compute()
                .on(ZonedDateTime.of(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, 0, 0, 0, 0, zone.toZoneId()))
                .at(cityInfo.mLatitude, cityInfo.mLongitude).oneDay();
        org.shredzone.commons.suncalc.SunTimes sun = day.execute();
        if (sun.isAlwaysUp() || sun.isAlwaysDown()) {
            // The sun stays above (polar day) or below (polar night) the horizon all day.
            times.polarDay = sun.isAlwaysUp();
            times.polarNight = sun.isAlwaysDown();
        } else {
            times.sunrise = millis(sun.getRise());
            times.sunset = millis(sun.getSet());
        }
        org.shredzone.commons.suncalc.SunTimes civil = day.twilight(Twilight.CIVIL).execute();
        times.civilDawn = millis(civil.getRise());
        times.civilDusk = millis(civil.getSet());
        org.shredzone.commons.suncalc.SunTimes nautical = day.twilight(Twilight.NAUTICAL).execute();
        times.nauticalDawn = millis(nautical.getRise());
        times.nauticalDusk = millis(nautical.getSet());
        org.shredzone.commons.suncalc.SunTimes golden = day.twilight(Twilight.GOLDEN_HOUR).execute();
        times.morningGoldenHourEnd = millis(golden.getRise());
        times.eveningGoldenHourStart = millis(golden.getSet());
        org.shredzone.commons.suncalc.SunTimes blue = day.twilight(Twilight.BLUE_HOUR).execute();
        times.morningBlueHourEnd = millis(blue.getRise());
        times.eveningBlueHourStart = millis(blue.getSet());
        // The evening blue hour ends with civil dusk.
        times.eveningBlueHourEnd = times.civilDusk;
        return times;
    }

    /** Epoch ms of the event, or -1 when it does not happen that day. */
    private static long millis(ZonedDateTime time) {
        return time != null ? time.toInstant().toEpochMilli() : -1;
    }
}
