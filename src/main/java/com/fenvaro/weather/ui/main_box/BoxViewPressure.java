/*
 * Shows air pressure in a box: bindData takes index item 72 of the current weather, formats its
 * value with the user's pressure unit and sets the arc of a HumidityGauge from it. The gauge is
 * created in initView, so initView must run first.
 */
package com.fenvaro.weather.ui.main_box;

import ads.UnitFormatter;

import util.ScreenUnits;

import android.content.Context;
import android.util.AttributeSet;

import app.weather.callbacks.ClickHandler;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;

import app.gauge.HumidityGauge;

import box.BoxView;

public class BoxViewPressure extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public HumidityGauge pressureView;
    public BoxViewPressure(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        pressureView = new HumidityGauge(getContext());
        addContent(pressureView);
        boxBinding.getRoot().setOnClickListener(new ClickHandler(3,this));
    }

    @Override
    public final void bindData(WeatherData weatherData) {
        CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);
        // With no current weather the box keeps whatever it showed before.
        if (currentWeather == null) {
            return;
        }
        AirIndexItem indexItem = currentWeather.getIndex(72);
        // The text stays "--" when item 72 is absent, but the unit label is still passed.
        String content = "--";
        if (indexItem != null) {
            String value = indexItem.value;
            content = UnitFormatter.formatPressureValue(value);
            // The arc fraction is the raw value over 1100, so 1013 gives about 0.921; a
            // non-numeric value throws before setContent runs.
            pressureView.setProgressAngle(Float.parseFloat(value) / 1100);
        }
        setContent(content,R.string.air_pressure, UnitFormatter.pressureUnit());

    }

}
