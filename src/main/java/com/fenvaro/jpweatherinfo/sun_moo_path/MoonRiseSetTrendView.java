/*
 * A sun-path view that paints the light arc white and the dark arc transparent, and falls back to
 * a default icon. computeTrend loads sunrise, sunset and polar flags for a coordinate and time
 * through CityDetailsLoader, writes them into the inherited path state, and returns the
 * sunrise-to-sunset span.
 */
package com.fenvaro.jpweatherinfo.sun_moo_path;

import com.fenvaro.weather.R;
import app.daylight.SunPathView;
import app.daylight.TimeSpan;
import app.weather.details.CityDetailsLoader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.fenvaro.jpweatherinfo.bean.CityInfo;

import java.util.TimeZone;

public class MoonRiseSetTrendView extends SunPathView {

    public int moonRiseSetResId;

    public MoonRiseSetTrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void configurePaints(Paint basePaint, Paint lightPaint, Paint darkPaint) {
        lightPaint.setColor(Color.WHITE);
        darkPaint.setColor(Color.TRANSPARENT);
    }

    public final TimeSpan computeTrend(double latitude, double longitude, long time, TimeZone timeZone) {
        CityInfo cityInfo = CityInfo.createCityInfo(latitude, longitude, time, timeZone);
        CityDetailsLoader cityDetailsLoader = new CityDetailsLoader();
        // The local time is updated before loadDetails, so the loaded details use the given time.
        CityDetailsLoader.updateLocalTime(cityInfo, time);
        cityDetailsLoader.loadDetails(getContext(), cityInfo);
        TimeSpan timeSpan = new TimeSpan();
        boolean isPolarDay = cityDetailsLoader.polarDay;
        boolean isPolarNight = cityDetailsLoader.polarNight;
        long sunrise = timeSpan.start = cityDetailsLoader.sunrise;
        long sunset = timeSpan.end = cityDetailsLoader.sunset;
        // The polar flags are stored on the base view before updateSunData, which is passed the
        // current clock time rather than the time argument.
        polarDay = isPolarDay;
        polarNight = isPolarNight;
        updateSunData(timeZone, System.currentTimeMillis(), sunrise, sunset);
        return timeSpan;
    }

    @Override
    public int getIconDrawableResId() {
        // Zero means no icon id has been set.
        return moonRiseSetResId == 0 ? R.drawable.ic_rise_set_default : moonRiseSetResId;
    }

    public void setMoonRiseSetResId(int moonRiseSetResId) {
        this.moonRiseSetResId = moonRiseSetResId;
    }
}
