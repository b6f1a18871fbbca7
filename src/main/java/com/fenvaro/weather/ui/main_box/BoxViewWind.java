/*
 * Shows wind in a box: bindData formats field 13 of the current weather with the speed unit and
 * turns the CompassView to the direction in field 14. initView pads the content by 5dp, adds the
 * compass and makes the info icon open a forecast detail for the current weather's id. That click
 * reads the weatherData held by the base view, so it does nothing while that field is null.
 */
package com.fenvaro.weather.ui.main_box;

import ads.UnitFormatter;

import app.ui.listeners.SettingClickListener;

import fields.FieldValues;

import util.ScreenUnits;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import forecast.ForecastLoader;

import java.lang.ref.WeakReference;

import app.gauge.CompassView;

import DataModels.CurrentWeather;

import density.DensityUtils;

import box.BoxView;

public class BoxViewWind extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public CompassView windView;
    public BoxViewWind(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        windView = new CompassView(getContext());
        int pads = (int) DensityUtils.dpToPx(5);
        boxBinding.divContent.setPadding(pads, pads, pads, pads);
        addContent(windView);
        boxBinding.ivInfoFlag.setVisibility(VISIBLE);
        boxBinding.ivInfoFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base view's weatherData is checked here, so a click before any data is
                // present, or when there is no current weather, is ignored.
                if (BoxViewWind.this.weatherData != null){
                    CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);
                    if (currentWeather != null) {
                        ForecastLoader.openDetail(new WeakReference<>(getContext()), currentWeather.id, false);
                    }
                }

            }
        });
        boxBinding.getRoot().setOnClickListener(new SettingClickListener(this, 2));
    }

    @Override
    public final void bindData(WeatherData weatherData) {
        CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);
        String wind = FieldValues.getValue(currentWeather, 13);
        // A missing speed becomes -1 and reaches the formatter as "-1.0".
        double windV = wind != null ? Double.parseDouble(wind) : -1;
        String windUnit = UnitFormatter.formatBeaufort(String.valueOf(windV));
        setContent(windUnit,R.string.wind, UnitFormatter.speedUnit());
        String windDirection = FieldValues.getValue(currentWeather, 14);
        // Direction is truncated to whole degrees, so "247.8" gives 247; a missing value gives -1.
        int direction = windDirection != null ? (int)Double.parseDouble(windDirection) : -1;
        windView.setDirectionDegree(direction);

    }

}
