package com.fenvaro.air.ui;

import app.events.CityDataNotifier;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import DataModels.AirQuality;
import DataModels.AirQualityData;
import app.core.AppGlobals;
import app.graphics.shape.NamedCount;
import forecast.ui.AqiAdapter;

/**
 * Pollutant dashboard of the AQI page: one cell per pollutant (PM2.5, PM10, SO2, NO2, O3, CO) with
 * its level icon and value, drawn by AqiAdapter; "--" cells while the city has no air data.
 */
public class AqiDashHolder extends FrameLayout {
    public static final String[] NAMES = {"PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};

    public final AqiAdapter adapter = new AqiAdapter();
    public int cityId = -1;
    public boolean isDark;

    public AqiDashHolder(Context context) {
        this(context, null);
    }

    public AqiDashHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Re-reads the shown city when the AQI page has refreshed its data, while on screen.
        CityDataNotifier.followWhileAttached(this, () -> cityId, () -> setCityId(cityId));
    }

    /** Shows the city's pollutant values; the third value of each cell is its threshold table. */
    @SuppressWarnings("unchecked")
    public void setCityId(int cityId) {
        this.cityId = cityId;
        AirQualityData data = AppGlobals.helper.getAirQualityData(cityId);
        AirQuality aqi = data == null ? null : data.current;
        double[] values = aqi == null ? null : new double[]{aqi.pm25, aqi.pm10, aqi.so2, aqi.no2, aqi.o3, aqi.co};
        adapter.items.clear();
        for (int i = 0; i < NAMES.length; i++) {
            adapter.items.add(new NamedCount(NAMES[i], values == null ? -1 : (int) values[i], i));
        }
        adapter.notifyDataSetChanged();
    }

    public void setDark(boolean dark) {
        isDark = dark;
        adapter.darkMode = dark;
        adapter.notifyDataSetChanged();
    }
}
