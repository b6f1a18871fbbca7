/*
 * Shows the UV index in a box with a gauge and an info icon. initView builds the gauge with a
 * white, bold, centered 20dp value paint and makes the info icon open a UvInfoFragment dialog.
 * bindData takes the UV from the first hourly entry and falls back to index 32 of the first daily
 * entry when that gives nothing. It then shows a label chosen from the value and passes the value
 * to the gauge.
 */
package com.fenvaro.weather.ui.main_box;

import dialogs.UvInfoFragment;

import app.ui.listeners.TrendClickListener;

import fields.FieldValues;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import java.lang.ref.WeakReference;
import java.util.List;

import util.ScreenUnits;

import density.DensityUtils;

import app.gauge.UvIndexGauge;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;

import box.BoxView;

public class BoxViewUvIndex extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public UvIndexGauge uvView;
    public BoxViewUvIndex(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {

        uvView = new UvIndexGauge(getContext());
        // The paint is assigned to the gauge before it is configured; because it is the same
        // object, the later setters still reach the gauge.
        Paint paint = new Paint();
        uvView.valuePaint = paint;
        uvView.valueColor = -1;
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtils.dpToPx(20));
        // FAKE_BOLD_TEXT_FLAG is OR-ed into the existing flags, so the anti-alias flag set above
        // is kept.
        paint.setFlags(paint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        addContent(uvView);


        boxBinding.getRoot().setOnClickListener(new TrendClickListener(4,this));
        boxBinding.ivInfoFlag.setVisibility(VISIBLE);
        boxBinding.ivInfoFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeakReference<Context> activityRef = new WeakReference<>(getContext());
                DialogFragment uvice = new UvInfoFragment();
                // getContext() must be an AppCompatActivity or the cast throws ClassCastException;
                // the weak reference is read at once, so it matters only for this call.
                FragmentManager fragmentManager = ((AppCompatActivity) activityRef.get()).getSupportFragmentManager();
                FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                beginTransaction.setTransition(4099);
                uvice.show(beginTransaction, "p");
            }
        });
    }
    @Override
    public final void bindData(WeatherData weatherData) {
        List<CurrentWeather> hourlyList = ScreenUnits.getHourlyList(weatherData.getHourly());
        // -1 means no value yet, and any result below 0 triggers the daily fallback.
        int uv = -1;
        if (!DensityUtils.isEmpty(hourlyList)) {
            CurrentWeather currentWeather = hourlyList.get(0);
            String value = FieldValues.getValue(currentWeather, 32);
            if (value != null) {
                // Hourly values are rounded, so "3.6" gives 4.
                uv = Math.round(Float.parseFloat(value));
            }
        }
        if (uv < 0) {
            List<DailyItem> dailyList = ScreenUnits.getDailyList(weatherData.getDaily());
            if (!DensityUtils.isEmpty(dailyList)) {
                DailyItem lastWeather = dailyList.get(0);
                String lastUv =  null;
                if (lastWeather != null) {
                    AirIndexItem index = lastWeather.getIndex(32);
                    if (index != null) {
                        lastUv = index.value;
                    }
                }
                // Daily values are truncated instead, so "3.6" gives 3; an empty or absent value
                // leaves -1.
                uv = !TextUtils.isEmpty(lastUv) ? (int) Float.parseFloat(lastUv) : -1;
            }
        }
        boxBinding.tvContent.setMaxLines(2);
        // The text is a label resource that ScreenUnits.getUvLabelId picks from uv, which is still
        // -1 when both sources lack a value.
        setContent(getResources().getString(ScreenUnits.getUvLabelId(uv)),R.string.uv_index, null);
        uvView.setUvIndex(uv);
    }


}
