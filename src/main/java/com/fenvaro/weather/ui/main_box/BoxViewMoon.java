/*
 * Shows moon rise and set times in a box. initView turns the content area into a centered square
 * and inflates a curve layout into it. bindData asks that curve view for a rise/set TimeSpan at
 * the location's coordinates and time zone, then fills the title, the headline time and two side
 * times from it. binding is assigned only in initView, so bindData must follow it.
 */
package com.fenvaro.weather.ui.main_box;

import ads.ViewAndDateUtils;

import app.daylight.TimeSpan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.weather.callbacks.WeatherCardClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.databinding.LayoutHomeBoxMoonItemViewBinding;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.LocationInfo;

import density.DensityUtils;

import java.text.SimpleDateFormat;

import box.BoxView;

public class BoxViewMoon extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public LayoutHomeBoxMoonItemViewBinding binding;
    public BoxViewMoon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        // The cast assumes divContent sits inside a ConstraintLayout; the center bias, 1:1 ratio
        // and 24dp/2dp margins make it a vertically centered square.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) boxBinding.divContent.getLayoutParams();
        layoutParams.verticalBias = 0.5f;
        layoutParams.dimensionRatio = "1:1";
        layoutParams.topMargin = (int) DensityUtils.dpToPx(24);
        layoutParams.bottomMargin = (int) DensityUtils.dpToPx(2);
        boxBinding.divContent.setLayoutParams(layoutParams);


        // attachToRoot is false, so the inflated view is placed in divContent only by addContent.
        binding = LayoutHomeBoxMoonItemViewBinding.inflate(LayoutInflater.from(getContext()), boxBinding.divContent, false);
        addContent(binding.getRoot());
        boxBinding.ivMore.setImageResource(R.mipmap.common_icon_more_big1);
        boxBinding.ivMore.setVisibility(VISIBLE);
        boxBinding.getRoot().setOnClickListener(new WeatherCardClickListener(3, this));
    }

    @Override
    public final void bindData(WeatherData weatherData) {
        LocationInfo locationInfo = weatherData.location;
        // The clock is read here and read again at each comparison below, so those checks use a
        // moment slightly after the one the span was computed for.
        TimeSpan timeSpan = binding.boxCurveView.computeTrend(
                locationInfo.latitude,
                locationInfo.longitude,
                System.currentTimeMillis(),
                locationInfo.timeZone);
        // The format uses the location's zone, so the times read as local time at that place
        // rather than on the device.
        SimpleDateFormat shortTimeFormat = ViewAndDateUtils.getShortTimeFormat();
        shortTimeFormat.setTimeZone(locationInfo.timeZone);
        // A start earlier than end means the span runs rise then set; otherwise the set comes
        // first, and start == end also takes the else branch.
        if (timeSpan.start < timeSpan.end) {
            // Before the rise the headline shows the rise time, and after it the set time; for
            // example start 20:00, end 23:00 and now 21:00 shows set 23:00.
            if (System.currentTimeMillis() < timeSpan.start) {
                boxBinding.tvTitle.setText(R.string.sun_moo_path_moon_rise);
                boxBinding.tvContent.setText(shortTimeFormat.format(timeSpan.start));
            } else {
                boxBinding.tvTitle.setText(R.string.sun_moo_path_moon_set);
                boxBinding.tvContent.setText(shortTimeFormat.format(timeSpan.end));
            }
            // In both branches tvTime1 gets the earlier of the two times and tvTime2 the later.
            binding.tvTime1.setText(shortTimeFormat.format(timeSpan.start));
            binding.tvTime2.setText(shortTimeFormat.format(timeSpan.end));
        } else {
            // Here the set comes before the rise: end 06:00, start 19:00 and now 05:00 shows set
            // 06:00, while now 10:00 shows rise 19:00.
            if (System.currentTimeMillis() < timeSpan.end) {
                boxBinding.tvTitle.setText(R.string.sun_moo_path_moon_set);
                boxBinding.tvContent.setText(shortTimeFormat.format(timeSpan.end));
            } else {
                boxBinding.tvTitle.setText(R.string.sun_moo_path_moon_rise);
                boxBinding.tvContent.setText(shortTimeFormat.format(timeSpan.start));
            }
            binding.tvTime1.setText(shortTimeFormat.format(timeSpan.end));
            binding.tvTime2.setText(shortTimeFormat.format(timeSpan.start));
        }

    }
}
