/*
 * Shows sunrise and sunset in a box. initView squares and centers the content area and inflates a
 * sun layout with a trend curve. bindData builds a CityInfo from the location and the current
 * time, computes SunTimes, hands them to the curve and writes the times formatted in the
 * location's zone. binding is set only in initView, so bindData needs initView to have run.
 */
package com.fenvaro.weather.ui.main_box;

import ads.ViewAndDateUtils;

import app.ui.listeners.WeatherClickListener;

import solar.SunTimesCalculator;
import solar.SunTimes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.jpweatherinfo.bean.CityInfo;
import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;
import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutHomeBoxSunItemViewBinding;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.LocationInfo;

import density.DensityUtils;

import java.text.SimpleDateFormat;

import box.BoxView;

public class BoxViewSun extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public LayoutHomeBoxSunItemViewBinding binding;
    public BoxViewSun(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        // The cast assumes a ConstraintLayout parent; the 1:1 ratio, center bias and 24dp top and
        // 2dp bottom margins give a vertically centered square.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) boxBinding.divContent.getLayoutParams();
        layoutParams.verticalBias = 0.5f;
        layoutParams.dimensionRatio = "1:1";
        layoutParams.topMargin = (int) DensityUtils.dpToPx(24);
        layoutParams.bottomMargin = (int) DensityUtils.dpToPx(2);
        boxBinding.divContent.setLayoutParams(layoutParams);
        binding = LayoutHomeBoxSunItemViewBinding.inflate(LayoutInflater.from(getContext()), boxBinding.divContent, false);
        addContent(binding.getRoot());
        boxBinding.ivMore.setImageResource(R.mipmap.common_icon_more_big);
        boxBinding.ivMore.setVisibility(VISIBLE);
        boxBinding.getRoot().setOnClickListener(new WeatherClickListener(3, this));
    }

    @Override
    public final void bindData(WeatherData weatherData) {
        LocationInfo locationInfo = weatherData.location;
        SunRiseAndSetTrendView boxCurveSun = binding.boxCurveSun;
        // This instant feeds CityInfo; the comparison below reads the clock again.
        long currentTimeMillis = System.currentTimeMillis();
        CityInfo cityInfo = CityInfo.createCityInfo(
                locationInfo.latitude,
                locationInfo.longitude,
                currentTimeMillis,
                locationInfo.timeZone
        );
        // The sun times of this CityInfo are computed, then handed to the curve view.
        SunTimes sunTimes = SunTimesCalculator.calculate(cityInfo);
        boxCurveSun.updateTrend(sunTimes);
        SimpleDateFormat shortTimeFormat = ViewAndDateUtils.getShortTimeFormat();
        shortTimeFormat.setTimeZone(locationInfo.timeZone);
        // Only the sunrise is compared: with sunrise 06:10, now 05:00 shows the sunrise, and now
        // 21:00, after sunset, still shows that sunset.
        if(System.currentTimeMillis() < sunTimes.sunrise){
            boxBinding.tvTitle.setText(R.string.sunrise_home_max);
            boxBinding.tvContent.setText(shortTimeFormat.format(sunTimes.sunrise));
        }else{
            boxBinding.tvTitle.setText(R.string.sunset_home_max);
            boxBinding.tvContent.setText(shortTimeFormat.format(sunTimes.sunset));
        }
        // Both side labels are filled on each bind, whichever headline was chosen.
        binding.tvRiseTime.setText(shortTimeFormat.format(sunTimes.sunrise));
        binding.tvSetTime.setText(shortTimeFormat.format(sunTimes.sunset));

    }
}
