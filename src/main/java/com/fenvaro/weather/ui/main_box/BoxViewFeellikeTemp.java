/*
 * Shows the current feels-like reading in a box: bindData reads field 10 of the current weather,
 * writes it as a formatted degree string into the box text and passes the raw number to the
 * TemperatureGauge. The gauge is created only in initView, so initView must run before bindData.
 */
package com.fenvaro.weather.ui.main_box;

import ads.UnitFormatter;

import fields.FieldValues;

import android.content.Context;
import android.util.AttributeSet;

import app.gauge.TemperatureGauge;

import app.weather.callbacks.TrendCardClickListener;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.CurrentWeather;

import util.ScreenUnits;

import box.BoxView;

public class BoxViewFeellikeTemp extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public TemperatureGauge tempView;
    public BoxViewFeellikeTemp(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        tempView = new TemperatureGauge(getContext());
        addContent(tempView);
        boxBinding.getRoot().setOnClickListener(new TrendCardClickListener(2, this));
    }

    @Override
    public final void bindData(WeatherData weatherData) {
        CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);
        String feel_like_temp = FieldValues.getValue(currentWeather, 10);
        // A missing field shows "--", and the gauge is left untouched.
        if (feel_like_temp == null) {
            setContent("--", R.string.feel_like, null);
            return;
        }
        // A non-numeric string throws NumberFormatException here, before any text is set; for
        // example "23.6" parses to 23.6.
        double tempValue = Double.parseDouble(feel_like_temp);
        String temp = UnitFormatter.formatTemperatureDegrees(tempValue);
        setContent(temp,R.string.feel_like, null);

        // The gauge takes a float, so the double is narrowed; the same parsed value feeds both the
        // text and the gauge.
        tempView.setCurrentTemp((float) tempValue);

    }

}
