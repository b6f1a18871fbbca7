/*
 * Holds one forecast day as public fields, most in day and night pairs, with alias getters that
 * return the same field under another name, and carries it across Android components as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same forty-seven fields in the
 * same order; hoursOfSun, dayFreezeHours and nightFreezeHours are left out of both, so a copy made
 * through a Parcel has them at 0. getWeatherCode, getRainProbability and getSnowProbability return
 * the day half.
 */
package atreides.app.weather.base.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of a city's forecast, with day and night halves; times are epoch milliseconds.
 */
public class DailyWeatherEntity implements Parcelable {

    public int cityId;
    public int index;
    /**
     * The day's time in epoch ms; getDateTime, getTime and getDateMillis all return it.
     */
    public long dateTime;
    public double maxTemperature;
    public double minTemperature;
    /**
     * Weather codes of the two halves; getWeatherCode and getDayWeatherCode both return
     * dayWeatherCode.
     */
    public int dayWeatherCode;
    public int nightWeatherCode;
    /**
     * Short texts of each half; dayLongDesc and nightLongDesc hold the longer ones.
     */
    public String dayDesc;
    public String nightDesc;
    public String dayLongDesc;
    public String nightLongDesc;
    /**
     * Chance fields come in day and night pairs for rain, snow, precipitation and thunderstorm;
     * ice has the single iceProbability.
     */
    public double dayRainProbability;
    public double nightRainProbability;
    public double daySnowProbability;
    public double nightSnowProbability;
    public double dayPrecipitationProbability;
    public double nightPrecipitationProbability;
    public double dayThunderstormProbability;
    public double nightThunderstormProbability;
    public double iceProbability;
    /**
     * Amount fields, paired by half, for rain, snow and ice, followed by the hours of rain and
     * snow.
     */
    public double dayRainfall;
    public double nightRainfall;
    public double daySnowfall;
    public double nightSnowfall;
    public double dayIce;
    public double nightIce;
    public double dayRainHours;
    public double nightRainHours;
    public double daySnowHours;
    public double nightSnowHours;
    /**
     * Cloud and wind fields, paired by half; the wind's heading is kept both as a degree value and
     * as a direction string.
     */
    public double dayCloudCover;
    public double nightCloudCover;
    public double dayWindSpeed;
    public double nightWindSpeed;
    public double dayWindGust;
    public double nightWindGust;
    public double dayWindDegree;
    public double nightWindDegree;
    public String dayWindDirection;
    public String nightWindDirection;
    /**
     * A single UV value and its text cover the whole day; there is no night pair.
     */
    public int uvIndex;
    public String uvDesc;
    /**
     * Sun and moon rise and set times, epoch ms like dateTime.
     */
    public long sunriseTime;
    public long sunsetTime;
    public long moonriseTime;
    public long moonsetTime;
    /**
     * Read and written last in the Parcel, after the sun and moon times.
     */
    public long dayEndTime;
    /** Hours of sunshine that day; the weather answer gives none, so it stays 0. */
    public double hoursOfSun;
    /** Hours of freezing rain by day and by night; the weather answer gives none, so they stay 0. */
    public double dayFreezeHours;
    public double nightFreezeHours;

    public int getCityId() {
        return cityId;
    }

    /** The day's position in the forecast, 0 for today. */
    public int getIndex() {
        return index;
    }

    public long getDateTime() {
        return dateTime;
    }

    /**
     * Alias of getDateTime, as is getDateMillis.
     */
    public long getTime() {
        return dateTime;
    }

    public long getDateMillis() {
        return dateTime;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    /**
     * Alias of getMaxTemperature; getMinTemp likewise returns minTemperature.
     */
    public double getMaxTemp() {
        return maxTemperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public double getMinTemp() {
        return minTemperature;
    }

    public int getDayWeatherCode() {
        return dayWeatherCode;
    }

    /**
     * Returns the day code only; callers wanting the night one use getNightWeatherCode.
     */
    public int getWeatherCode() {
        return dayWeatherCode;
    }

    public int getNightWeatherCode() {
        return nightWeatherCode;
    }

    public String getDayDesc() {
        return dayDesc;
    }

    public String getNightDesc() {
        return nightDesc;
    }

    public String getDayLongDesc() {
        return dayLongDesc;
    }

    public String getNightLongDesc() {
        return nightLongDesc;
    }

    public double getDayRainProbability() {
        return dayRainProbability;
    }

    /**
     * Day value only, like getSnowProbability below.
     */
    public double getRainProbability() {
        return dayRainProbability;
    }

    public double getNightRainProbability() {
        return nightRainProbability;
    }

    public double getDaySnowProbability() {
        return daySnowProbability;
    }

    public double getSnowProbability() {
        return daySnowProbability;
    }

    public double getNightSnowProbability() {
        return nightSnowProbability;
    }

    public double getDayPrecipitationProbability() {
        return dayPrecipitationProbability;
    }

    public double getNightPrecipitationProbability() {
        return nightPrecipitationProbability;
    }

    public double getDayThunderstormProbability() {
        return dayThunderstormProbability;
    }

    public double getNightThunderstormProbability() {
        return nightThunderstormProbability;
    }

    public double getIceProbability() {
        return iceProbability;
    }

    public double getDayRainfall() {
        return dayRainfall;
    }

    public double getNightRainfall() {
        return nightRainfall;
    }

    public double getDaySnowfall() {
        return daySnowfall;
    }

    public double getNightSnowfall() {
        return nightSnowfall;
    }

    public double getDayIce() {
        return dayIce;
    }

    public double getNightIce() {
        return nightIce;
    }

    public double getDayRainHours() {
        return dayRainHours;
    }

    public double getNightRainHours() {
        return nightRainHours;
    }

    public double getDaySnowHours() {
        return daySnowHours;
    }

    public double getNightSnowHours() {
        return nightSnowHours;
    }

    public double getDayCloudCover() {
        return dayCloudCover;
    }

    public double getNightCloudCover() {
        return nightCloudCover;
    }

    public double getDayWindSpeed() {
        return dayWindSpeed;
    }

    public double getNightWindSpeed() {
        return nightWindSpeed;
    }

    public double getDayWindGust() {
        return dayWindGust;
    }

    public double getNightWindGust() {
        return nightWindGust;
    }

    public double getDayWindDegree() {
        return dayWindDegree;
    }

    public double getNightWindDegree() {
        return nightWindDegree;
    }

    /**
     * Direction texts of the two halves, kept alongside the degree values above.
     */
    public String getDayWindDirection() {
        return dayWindDirection;
    }

    public String getNightWindDirection() {
        return nightWindDirection;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getUvDesc() {
        return uvDesc;
    }

    public long getSunriseTime() {
        return sunriseTime;
    }

    public long getSunsetTime() {
        return sunsetTime;
    }

    public long getMoonriseTime() {
        return moonriseTime;
    }

    public long getMoonsetTime() {
        return moonsetTime;
    }

    public long getDayEndTime() {
        return dayEndTime;
    }

    /**
     * A Parcel round trip resets this and both freeze-hour fields to 0, as none of them is
     * written.
     */
    public double getHoursOfSun() {
        return hoursOfSun;
    }

    public double getDayFreezeHours() {
        return dayFreezeHours;
    }

    public double getNightFreezeHours() {
        return nightFreezeHours;
    }

    /**
     * Leaves numbers at 0 and strings null until the fields are assigned.
     */
    public DailyWeatherEntity() {
    }

    /**
     * Reads forty-seven values in writeToParcel's order; each readDouble, readInt, readLong or
     * readString must line up with the matching write, or every later field gets another field's
     * bytes.
     */
    protected DailyWeatherEntity(Parcel in) {
        cityId = in.readInt();
        index = in.readInt();
        dateTime = in.readLong();
        maxTemperature = in.readDouble();
        minTemperature = in.readDouble();
        dayWeatherCode = in.readInt();
        nightWeatherCode = in.readInt();
        // The four descriptions are strings, so readString here matches writeString in
        // writeToParcel and may give null back.
        dayDesc = in.readString();
        nightDesc = in.readString();
        dayLongDesc = in.readString();
        nightLongDesc = in.readString();
        dayRainProbability = in.readDouble();
        nightRainProbability = in.readDouble();
        daySnowProbability = in.readDouble();
        nightSnowProbability = in.readDouble();
        dayPrecipitationProbability = in.readDouble();
        nightPrecipitationProbability = in.readDouble();
        dayThunderstormProbability = in.readDouble();
        nightThunderstormProbability = in.readDouble();
        iceProbability = in.readDouble();
        dayRainfall = in.readDouble();
        nightRainfall = in.readDouble();
        daySnowfall = in.readDouble();
        nightSnowfall = in.readDouble();
        dayIce = in.readDouble();
        nightIce = in.readDouble();
        dayRainHours = in.readDouble();
        nightRainHours = in.readDouble();
        daySnowHours = in.readDouble();
        nightSnowHours = in.readDouble();
        dayCloudCover = in.readDouble();
        nightCloudCover = in.readDouble();
        dayWindSpeed = in.readDouble();
        nightWindSpeed = in.readDouble();
        dayWindGust = in.readDouble();
        nightWindGust = in.readDouble();
        dayWindDegree = in.readDouble();
        nightWindDegree = in.readDouble();
        dayWindDirection = in.readString();
        nightWindDirection = in.readString();
        // The types must match too: uvIndex reads with readInt because it is written with
        // writeInt.
        uvIndex = in.readInt();
        uvDesc = in.readString();
        // The five times are longs and must be read with readLong; a readInt here would take half
        // a value and shift the rest.
        sunriseTime = in.readLong();
        sunsetTime = in.readLong();
        moonriseTime = in.readLong();
        moonsetTime = in.readLong();
        // The read ends here, so hoursOfSun and the freeze hours keep their 0 default.
        dayEndTime = in.readLong();
    }

    /**
     * Lets Android rebuild the day from a Parcel through the protected constructor; newArray only
     * sizes an empty array.
     */
    public static final Creator<DailyWeatherEntity> CREATOR = new Creator<DailyWeatherEntity>() {
        @Override
        public DailyWeatherEntity createFromParcel(Parcel in) {
            return new DailyWeatherEntity(in);
        }

        @Override
        public DailyWeatherEntity[] newArray(int size) {
            return new DailyWeatherEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor: cityId first, dayEndTime last.
        dest.writeInt(cityId);
        dest.writeInt(index);
        dest.writeLong(dateTime);
        dest.writeDouble(maxTemperature);
        dest.writeDouble(minTemperature);
        dest.writeInt(dayWeatherCode);
        dest.writeInt(nightWeatherCode);
        dest.writeString(dayDesc);
        dest.writeString(nightDesc);
        dest.writeString(dayLongDesc);
        dest.writeString(nightLongDesc);
        dest.writeDouble(dayRainProbability);
        dest.writeDouble(nightRainProbability);
        dest.writeDouble(daySnowProbability);
        dest.writeDouble(nightSnowProbability);
        dest.writeDouble(dayPrecipitationProbability);
        dest.writeDouble(nightPrecipitationProbability);
        dest.writeDouble(dayThunderstormProbability);
        dest.writeDouble(nightThunderstormProbability);
        dest.writeDouble(iceProbability);
        dest.writeDouble(dayRainfall);
        dest.writeDouble(nightRainfall);
        dest.writeDouble(daySnowfall);
        dest.writeDouble(nightSnowfall);
        dest.writeDouble(dayIce);
        dest.writeDouble(nightIce);
        dest.writeDouble(dayRainHours);
        dest.writeDouble(nightRainHours);
        dest.writeDouble(daySnowHours);
        dest.writeDouble(nightSnowHours);
        dest.writeDouble(dayCloudCover);
        dest.writeDouble(nightCloudCover);
        dest.writeDouble(dayWindSpeed);
        dest.writeDouble(nightWindSpeed);
        dest.writeDouble(dayWindGust);
        dest.writeDouble(nightWindGust);
        dest.writeDouble(dayWindDegree);
        dest.writeDouble(nightWindDegree);
        dest.writeString(dayWindDirection);
        dest.writeString(nightWindDirection);
        dest.writeInt(uvIndex);
        dest.writeString(uvDesc);
        dest.writeLong(sunriseTime);
        dest.writeLong(sunsetTime);
        dest.writeLong(moonriseTime);
        dest.writeLong(moonsetTime);
        // hoursOfSun, dayFreezeHours and nightFreezeHours are not written after this.
        dest.writeLong(dayEndTime);
    }
}
