package com.fenvaro.jpweatherinfo.bean;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A place and an instant for the sun and moon screens: coordinates, the place's zone and the
 * local calendar fields of the instant (month 1-based).
 */
public class CityInfo {
    public double mLatitude;
    public double mLongitude;
    public TimeZone mTimeZone;
    public long localTime;
    public int D_YEAR;
    public int D_MONTH;
    public int D_DAY;
    public int D_HOUR;
    public int D_MIN;

    /**
     * A null zone means the device default.
     */
    public static CityInfo createCityInfo(double latitude, double longitude, long time, TimeZone timeZone) {
        CityInfo cityInfo = new CityInfo();
        cityInfo.mLatitude = latitude;
        cityInfo.mLongitude = longitude;
        cityInfo.mTimeZone = timeZone != null ? timeZone : TimeZone.getDefault();
        cityInfo.setLocalTime(time);
        return cityInfo;
    }

    public void setLocalTime(long time) {
        Calendar calendar = Calendar.getInstance(mTimeZone != null ? mTimeZone : TimeZone.getDefault());
        calendar.setTimeInMillis(time);
        localTime = time;
        D_YEAR = calendar.get(Calendar.YEAR);
        D_MONTH = calendar.get(Calendar.MONTH) + 1;
        D_DAY = calendar.get(Calendar.DAY_OF_MONTH);
        D_HOUR = calendar.get(Calendar.HOUR_OF_DAY);
        D_MIN = calendar.get(Calendar.MINUTE);
    }
}
