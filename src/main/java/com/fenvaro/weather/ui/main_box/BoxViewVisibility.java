/*
 * Shows visibility in a box: bindData reads field 22 of the current weather as kilometres. It
 * shows the value in km, or converted to miles when the distance unit setting is 1, and passes the
 * unconverted value to the VisibilityGauge made in initView.
 */
package com.fenvaro.weather.ui.main_box;

import ads.UnitFormatter;
import ads.UnitPreferences;

import app.ui.listeners.FrameClickListener;

import fields.FieldValues;

import util.ScreenUnits;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvaro.weather.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import DataModels.CurrentWeather;

import app.gauge.VisibilityGauge;

import box.BoxView;

public class BoxViewVisibility extends BoxView {
    public static final int DEFAULT_VALUE = 0;
    public VisibilityGauge visibilityView;
    public BoxViewVisibility(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void initView() {
        visibilityView = new VisibilityGauge(getContext());
        addContent(visibilityView);
        boxBinding.getRoot().setOnClickListener(new FrameClickListener(this, 1));

    }

    @Override
    public final void bindData(WeatherData weatherData) {
        CurrentWeather currentWeather = ScreenUnits.getCurrentWeather(weatherData);

        String visibility = FieldValues.getValue(currentWeather, 22);
        // A missing field gives -1, which is shown and sent to the gauge like a real reading.
        double dvisibility = visibility != null ? Double.parseDouble(visibility) : -1;
        double visibilityKm = Double.parseDouble(String.valueOf(dvisibility));
        String[][] distanceArr = UnitFormatter.windRangeLabels;
        // 1 selects miles
        String value = UnitPreferences.getDistanceUnit() != 1 ? UnitFormatter.formatDecimal(visibilityKm) : UnitFormatter.formatDecimal(visibilityKm * 0.621371192237);
        // The factor converts km to miles, so 10 km shows as about 6.21 mi; the unit label is
        // picked from the same setting.
        String unit = UnitPreferences.getDistanceUnit() != 1 ? "km" : "mi";
        setContent(value,R.string.visibility,unit);
        // The gauge always gets kilometres, whatever unit the text uses.
        visibilityView.setVisibilityData(dvisibility);

    }

}
