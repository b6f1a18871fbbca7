/*
 * Shows precipitation in a box: bindData reads field 27 of the current weather, falls back to
 * field 25, formats the value with the length unit and drives the arc of a WindGauge. The gauge is
 * created in initView.
 */
package com.fenvaro.weather.ui.main_box;

import ads.UnitFormatter;

import app.ui.listeners.ClickHandler;

import util.ScreenUnits;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import app.gauge.WindGauge;

import DataModels.CurrentWeather;

import fields.FieldValues;

import box.BoxView;

public class BoxViewRain extends BoxView{
    public static final int DEFAULT_VALUE = 0;
    public WindGauge rainView;
    public BoxViewRain(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        rainView = new WindGauge(getContext());
        addContent(rainView);
        boxBinding.getRoot().setOnClickListener(new ClickHandler(6,this));
    }

    @Override
    public final void bindData(WeatherData weatherData) {

        CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);
        String rain = FieldValues.getValue(currentWeather, 27);
        if (rain == null) {
            rain = FieldValues.getValue(currentWeather, 25);
        }
        // When both fields are missing the value becomes -1, which still flows into the formatter
        // and the gauge.
        double rainValue = rain != null ? Double.parseDouble(rain) : -1;
        // The double is turned back into a string for the formatter, so "5" arrives as "5.0".
        String strRain = UnitFormatter.formatLengthValue(String.valueOf(rainValue));
        setContent(strRain, R.string.precipitation, UnitFormatter.lengthUnit());
        // The arc fraction is the amount over 50, so 5 gives 0.1.
        rainView.setProgressAngle((float) (rainValue/50));

    }

}
