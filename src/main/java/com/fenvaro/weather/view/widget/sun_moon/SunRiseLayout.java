/*
 * Shows either a sun or a moon rise-and-set trend view, with the two times as text under their
 * titles. Each update method swaps its trend view in with an animation and sets its icon resource
 * from a field. It then gets the rise and set times: the moon view computes its own, while sun
 * times come from SunTimesCalculator on a CityInfo built from the arguments. Times are formatted
 * with the shared dateFormat field in the given zone, and without a format the text is left as it
 * was.
 */
package com.fenvaro.weather.view.widget.sun_moon;

import widget.anim.ScaleSwapLayout;

import density.DensityUtils;

import solar.SunTimesCalculator;
import solar.SunTimes;

import app.daylight.TimeSpan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenvaro.jpweatherinfo.bean.CityInfo;
import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;
import com.fenvaro.weather.view.R;
import com.fenvaro.weather.view.databinding.LayoutSunMoonRiseBinding;

import java.text.DateFormat;
import java.text.Format;
import java.util.TimeZone;

public class SunRiseLayout extends ScaleSwapLayout {
    public final LayoutSunMoonRiseBinding viewBinding;

    public SunRiseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout's views as children of this one, so the
        // binding's views are this layout's content.
        viewBinding = LayoutSunMoonRiseBinding.inflate(LayoutInflater.from(getContext()), this, true);
        viewBinding.sunTrendView.setIconWidth(DensityUtils.dp(30.0F));
        viewBinding.moonTrendView.setIconWidth(DensityUtils.dp(24.0F));
    }


    public void updateMoonTrend(double latitude, double longitude, long timestamp, TimeZone tz) {
        // Throws before any view changes when sunsetOffset is zero; this method uses that field as
        // the moon icon resource id.
        if (sunsetOffset == 0) {
            throw new IllegalArgumentException("未设置日出日落图标 #setSunMoonIcon");
        }
        // The moon view is passed first here and second in updateSunTrend, so the argument order
        // picks which view is swapped in.
        animateSwap(viewBinding.moonTrendView, viewBinding.sunTrendView);
        viewBinding.moonTrendView.setMoonRiseSetResId(sunsetOffset);
        TimeSpan riseAndSetTime = viewBinding.moonTrendView.computeTrend(latitude, longitude, timestamp, tz);
        DateFormat dateFormat = this.dateFormat;
        // With no format the trend is already drawn, but titles and times keep whatever the
        // previous update set.
        if (dateFormat == null) return;
        // Setting the zone on the shared format makes each instant render as the local time of
        // that zone rather than the device's.
        dateFormat.setTimeZone(tz);
        long riseTime = riseAndSetTime.start;
        long setTime = riseAndSetTime.end;
        Format dateFormat1 = this.dateFormat;
        String strRiseTime;
        // A non-positive time counts as absent and shows the placeholder; otherwise
        // DateFormat.format takes the boxed long as epoch milliseconds.
        if (riseTime <= 0) {
            strRiseTime = "--:--";
        } else {
            strRiseTime = dateFormat1.format(riseTime);
        }
        viewBinding.tvRiseTitle.setText(R.string.sunrise_moon_top_title);
        viewBinding.tvRiseTime.setText(strRiseTime);
        String strSetTime;
        if (setTime <= 0) {
            strSetTime = "--:--";
        } else {
            strSetTime = dateFormat1.format(setTime);
        }
        viewBinding.tvFallTitle.setText(R.string.sunrise_moon_bottom_title);
        viewBinding.tvFallTime.setText(strSetTime);
    }

    public void updateSunTrend(double latitude, double longitude, long timestamp, TimeZone tz) {
        if (sunriseOffset == 0) {
            throw new IllegalArgumentException("未设置日出日落图标 #setSunMoonIcon");
        }
        animateSwap(viewBinding.sunTrendView, viewBinding.moonTrendView);
        viewBinding.sunTrendView.setSunIconResId(sunriseOffset);

        SunRiseAndSetTrendView sunTrendView = viewBinding.sunTrendView;
        CityInfo cityInfo = CityInfo.createCityInfo(latitude, longitude, timestamp, tz);
        SunTimes sunData = SunTimesCalculator.calculate(cityInfo);
        sunTrendView.updateTrend(sunData);
        DateFormat dateFormat = this.dateFormat;
        if (dateFormat != null) {
            dateFormat.setTimeZone(tz);

            long riseTime = sunData.sunrise;
            long setTime = sunData.sunset;
            Format dateFormat1 = this.dateFormat;
            String strRiseTime;
            if (riseTime <= 0) {
                strRiseTime = "--:--";
            } else {
                strRiseTime = dateFormat1.format(riseTime);
            }
            viewBinding.tvRiseTitle.setText(R.string.sunrise);
            viewBinding.tvRiseTime.setText(strRiseTime);
            String strSetTime;
            if (setTime <= 0) {
                strSetTime = "--:--";
            } else {
                strSetTime = dateFormat1.format(setTime);
            }
            viewBinding.tvFallTitle.setText(R.string.sunset);
            viewBinding.tvFallTime.setText(strSetTime);
        }
        // Runs even when no format is set; the span is set minus rise in the times' own units,
        // e.g. rise 1000 and set 5000 give 4000.
        setDisSunRiseAndSetTime(sunData.sunset - sunData.sunrise);
    }

    /**
     * Applies to both trend views, so the setting holds whichever one is shown next.
     */
    public void setDrawIcon(boolean drawIcon) {
        viewBinding.sunTrendView.setDrawIcon(drawIcon);
        viewBinding.moonTrendView.setDrawIcon(drawIcon);
    }

    public LayoutSunMoonRiseBinding getSunMoonLayoutViewBinding() {
        return viewBinding;
    }
}
