/*
 * A sun-path view fed from a computed SunTimes. updateTrend copies the polar flags into the
 * inherited fields, then passes sunrise, sunset and the city's zone to updateSunData. Its paints
 * and icon fallback match MoonRiseSetTrendView.
 */
package com.fenvaro.jpweatherinfo.sun_moo_path;

import com.fenvaro.weather.R;
import solar.SunTimes;

import app.daylight.SunPathView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.TimeZone;

public class SunRiseAndSetTrendView extends SunPathView {

    public int sunIconResId;

    public SunRiseAndSetTrendView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void configurePaints(Paint basePaint, Paint lightPaint, Paint darkPaint) {
        lightPaint.setColor(Color.WHITE);
        darkPaint.setColor(Color.TRANSPARENT);
    }

    public final void updateTrend(SunTimes sunInfo) {
        boolean isPolarDay = sunInfo.polarDay;
        boolean isPolarNight = sunInfo.polarNight;

        polarDay = isPolarDay;
        polarNight = isPolarNight;
        TimeZone timeZone = sunInfo.cityInfo.mTimeZone;
        // A CityInfo without a zone falls back to the device default.
        if (timeZone == null) timeZone = TimeZone.getDefault();
        // The current clock time is passed here, not cityInfo.localTime.
        updateSunData(timeZone, System.currentTimeMillis(), sunInfo.sunrise, sunInfo.sunset);
    }

    @Override
    public int getIconDrawableResId() {

        // Zero means setSunIconResId was never called with a nonzero id.
        return sunIconResId == 0 ? R.drawable.ic_rise_set_default : sunIconResId;
    }

    public void setSunIconResId(int sunIconResId) {
        this.sunIconResId = sunIconResId;
    }
}
