/*
 * Computes sun and moon details for a city at its local date and time, using the suncalc library
 * and LunarCalculator. updateLocalTime writes the calendar fields and localTime into the CityInfo,
 * and loadDetails reads those same fields, so updateLocalTime must run first for a new time.
 * loadDetails stores sunrise, sunset, the polar flags, the lunar day and the moon phase in this
 * object's fields. It then rebuilds the items list with the lunar day, moon distance, azimuth,
 * altitude and lit percentage. All of these keep the values of the last call until the next one.
 */
package app.weather.details;

import android.annotation.SuppressLint;
import android.content.Context;

import org.shredzone.commons.suncalc.MoonIllumination;
import org.shredzone.commons.suncalc.MoonPosition;
import org.shredzone.commons.suncalc.SunTimes;

import org.shredzone.commons.suncalc.param.TimeParameter;

import com.fenvaro.jpweatherinfo.R;
import com.fenvaro.jpweatherinfo.bean.CityInfo;

import d.d.f.b.DetailItem;

import lunar.LunarCalculator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class CityDetailsLoader {
    public final LunarCalculator calculator = new LunarCalculator();
    /**
     * Display rows; cleared and refilled on every loadDetails call.
     */
    public final ArrayList<DetailItem> items = new ArrayList<>();
    /**
     * Epoch milliseconds; 0 means no event was found and could not be estimated.
     */
    public long sunrise;
    public long sunset;
    /**
     * Copied from the suncalc result: the sun stays above (polarDay) or below (polarNight) the
     * horizon for the searched window.
     */
    public boolean polarDay;
    public boolean polarNight;
    public int lunarDay;
    public int moonPhase;

    /**
     * Splits an epoch time into year, 1-based month, day, hour and minute in the city's time zone,
     * or in the device default zone when the city has none.
     */
    public static void updateLocalTime(CityInfo city, long time) {
        final Calendar calendar = Calendar.getInstance();
        final TimeZone timeZone = city.mTimeZone;
        if (timeZone != null) {
            calendar.setTimeZone(timeZone);
        }
        calendar.setTimeInMillis(time);
        city.localTime = time;
        city.D_YEAR = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so January (0) is stored as 1, the form the suncalc date
        // setters take.
        city.D_MONTH = calendar.get(Calendar.MONTH) + 1;
        city.D_DAY = calendar.get(Calendar.DAY_OF_MONTH);
        city.D_HOUR = calendar.get(Calendar.HOUR_OF_DAY);
        city.D_MIN = calendar.get(Calendar.MINUTE);
    }

    public final void addItem(String title, String value) {
        // Every row gets 0 as its first DetailItem argument.
        this.items.add(new DetailItem(0, title, value));
    }

    @SuppressLint("NewApi")
    public final void loadDetails(Context context, CityInfo cityInfo) {
        // Clearing first keeps rows from a previous city or time from piling up.
        this.items.clear();

        final SunTimes.Parameters sunBuilder = SunTimes.compute();
        sunBuilder.at(cityInfo.mLatitude, cityInfo.mLongitude);
        // The search starts at the city's stored date and minute plus one second, in the city's
        // zone, and oneDay limits it to a single day, so rise or set is null when no such event
        // falls in that day.
        final SunTimes.Parameters sunRequest = sunBuilder
                .on(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, cityInfo.D_HOUR, cityInfo.D_MIN, 1)
                .timezone(cityInfo.mTimeZone)
                .oneDay();

        final SunTimes sunData = sunRequest.execute();
        Date sunRise = sunData.getRise() != null ? Date.from(sunData.getRise().toInstant()) : null;
        Date sunSet = sunData.getSet() != null ? Date.from(sunData.getSet().toInstant()) : null;

        sunRise = sunRise != null ? new Date(sunRise.getTime()) : null;
        this.polarDay = sunData.isAlwaysUp();
        this.polarNight = sunData.isAlwaysDown();
        if (sunRise != null) {
            this.sunrise = sunRise.getTime();
        } else {
            // A missing rise is stored as 0, which the check below uses to detect a one-sided
            // result.
            this.sunrise = 0;
        }
        sunSet = sunSet != null ? new Date(sunSet.getTime()) : null;
        if (sunSet != null) {
            this.sunset = sunSet.getTime();
        } else {
            this.sunset = 0;
        }

        // Only one of rise/set was found: search over the full cycle, else assume 12 hours apart.
        if ((this.sunrise + this.sunset) != 0 && (this.sunrise == 0 || this.sunset == 0)) {
            // The same request object is widened and run again; it stays widened afterwards and is
            // later used as the location source for the moon position.
            sunRequest.fullCycle();
            final SunTimes nextDayData = sunRequest.execute();

            if (this.sunrise > 0) {
                final Date nextDaySunSet = nextDayData.getSet() != null ? Date.from(nextDayData.getSet().toInstant()) : null;
                if ((nextDaySunSet != null ? new Date(nextDaySunSet.getTime()) : null) != null) {
                    this.sunset = (nextDaySunSet != null ? new Date(nextDaySunSet.getTime()) : null).getTime();
                } else {
                    // 12 hours is 43,200,000 ms; e.g. a sunrise at 1,000,000,000 gives an
                    // estimated sunset at 1,043,200,000.
                    this.sunset = this.sunrise + (12 * 60 * 60 * 1000);
                }
            } else {
                final Date nextDaySunRise = nextDayData.getRise() != null ? Date.from(nextDayData.getRise().toInstant()) : null;
                if ((nextDaySunRise != null ? new Date(nextDaySunRise.getTime()) : null) != null) {
                    this.sunrise = (nextDaySunRise != null ? new Date(nextDaySunRise.getTime()) : null).getTime();
                } else {
                    // Mirror of the sunrise case: e.g. a sunset at 1,043,200,000 gives an
                    // estimated sunrise at 1,000,000,000. When both times were 0 no search runs
                    // and both stay 0.
                    this.sunrise = this.sunset - (12 * 60 * 60 * 1000);
                }
            }

        }

        // Uses localTime, which updateLocalTime set, and not the split date fields; the phase is
        // then derived from the lunar day alone.
        this.lunarDay = this.calculator.getLunarDay(
                LunarCalculator.normalizeTime(cityInfo.localTime, cityInfo.mTimeZone), cityInfo.mTimeZone);
        this.moonPhase = LunarCalculator.getMoonPhase(this.lunarDay);
        // The unit text " Day" is a fixed string, not a localized resource.
        addItem(context.getString(R.string.str_lunar_time), String.valueOf(this.lunarDay) + " Day");

        {
            final MoonPosition.Parameters builder = MoonPosition.compute();
            // Same city date and minute as the sun search, but with seconds set to 0.
            builder.on(cityInfo.D_YEAR, cityInfo.D_MONTH, cityInfo.D_DAY, cityInfo.D_HOUR, cityInfo.D_MIN, 0);
            final MoonPosition.Parameters request = builder.timezone(cityInfo.mTimeZone)
                    .sameLocationAs(sunRequest);

            final MoonPosition data = request.execute();

            // Values have one decimal in the default locale, so the decimal separator can be a
            // comma.
            addItem(context.getString(R.string.str_l_dt), String.format(Locale.getDefault(), "%.01f", new Object[]{Double.valueOf(data.getDistance())}) + " KM");
            addItem(context.getString(R.string.str_l_z), String.format(Locale.getDefault(), "%.01f", new Object[]{Double.valueOf(data.getAzimuth())}) + "\u00b0");
            addItem(context.getString(R.string.str_l_l), String.format(Locale.getDefault(), "%.01f", new Object[]{Double.valueOf(data.getAltitude())}) + "\u00b0");

            final MoonIllumination.Parameters builder2 = MoonIllumination.compute();

            // The lighting calculation needs the location request's date-time, which can only be
            // read from a TimeParameter. Otherwise loading stops with this exception.
            if (!(request instanceof TimeParameter)) {
                throw new IllegalArgumentException("Cannot read the TimeParameter");
            }
            // Copied, so that the lighting builder does not share the time held by the location
            // request.
            builder2.sameTimeAs((TimeParameter<?>) request);
            builder2.timezone(cityInfo.mTimeZone);

            final MoonIllumination data2 = builder2.execute();
            // The lit fraction runs from 0 to 1 and becomes a whole percentage; e.g. 0.634 gives
            // 63.
            final long rounded = Math.round(data2.getFraction() * 100.0d);
            long percent = 0;
            // Lunar day 1 shows 0% and day 15 shows 100%. Otherwise a rounded 0 is raised to 1%,
            // and 97% or more becomes 100 minus the distance from day 15; e.g. day 13 or day 17
            // with 98 rounded shows 98%. Any other value is shown as rounded.
            if (this.lunarDay != 1) {
                if (this.lunarDay == 15) {
                    percent = 100;
                } else if (rounded < 1) {
                    percent = 1;
                } else if (rounded >= 97) {
                    percent = 100 - Math.abs(15 - this.lunarDay);
                } else {
                    percent = rounded;
                }
            }
            addItem(context.getString(R.string.str_l), String.valueOf(percent) + "%");
        }
    }
}
