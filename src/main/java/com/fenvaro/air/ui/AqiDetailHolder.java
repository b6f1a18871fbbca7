/*
 * The constructor builds the name/value rows once, keeps the value views in valueViews, then sets
 * colours and values. Later setDark and setCityId calls only restyle or refill these rows.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import DataModels.AirQuality;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Pollutant list of the AQI card and the AQI page: one row per pollutant (PM2.5, PM10, SO2, NO2,
 * O3, CO) with its concentration, for a city (the current city until setCityId is called).
 */
public class AqiDetailHolder extends LinearLayout {
    public static final int DEFAULT_CODE = 0;
    public static final String[] NAMES = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};

    public int cityId = -1;
    public boolean isDark;
    /**
     * Indexed like NAMES: valueViews[i] shows the value of NAMES[i].
     */
    public final TextView[] valueViews = new TextView[NAMES.length];

    public AqiDetailHolder(Context context) {
        this(context, null);
    }

    public AqiDetailHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Scales the row padding, so 4 dp becomes 8 px at density 2.0.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < NAMES.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
            TextView name = new TextView(context);
            name.setText(NAMES[i]);
            // Zero width with weight 1 gives the name all the space the value does not take, which
            // pushes the values to the right edge.
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView value = new TextView(context);
            value.setGravity(Gravity.END);
            row.addView(value, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            valueViews[i] = value;
            addView(row);
        }
        // setDark runs before setCityId so the rows are coloured before values appear. It expects
        // every child to be a row that holds only TextViews.
        setDark(false);
        setCityId(UnitPreferences.getCurrentCityId());
    }

    public void setDark(boolean dark) {
        isDark = dark;
        int color = dark ? Color.parseColor("#ff2d2d2d") : Color.WHITE;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout row = (LinearLayout) getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                ((TextView) row.getChildAt(j)).setTextColor(color);
            }
        }
    }

    /** Shows the city's pollutant values; "--" for a city without air-quality data. */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        WeatherData weatherData = WeatherDataSource.getWeatherData(cityId);
        // Reads WeatherDataSource rather than AppGlobals.helper; a missing record and a missing
        // AQI both put "--" in every row.
        AirQuality aqi = weatherData == null ? null : weatherData.getAqi();
        double[] values = aqi == null ? null : new double[]{aqi.pm25, aqi.pm10, aqi.so2, aqi.no2, aqi.o3, aqi.co};
        for (int i = 0; i < valueViews.length; i++) {
            // Shows whole numbers, so 12.6 shows as 13.
            valueViews[i].setText(values == null ? "--" : String.valueOf(Math.round(values[i])));
        }
    }
}
