package com.fenvaro.air.ui;

import app.events.CityDataNotifier;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import DataModels.AirQualityData;
import DataModels.LocationInfo;
import app.aqi.DailyForecastTask;
import app.core.AppGlobals;
import app.graphics.shape.ShapeGroup;
import density.DensityUtils;
import fenvaro.lib.weather.weather_data.WeatherData;
import app.aqi.DispatchClickListener;
import app.aqi.LaunchClickListener;
import app.aqi.WeatherClickListener;
import forecast.ui.ForecastAdapter;

/**
 * Daily air-quality forecast card: one tab per series (0 AQI, 1 PM2.5, 4 O3), the mode label
 * (AVG or MAX & MIN) and the day columns drawn by ForecastAdapter. dataMap holds the chart data
 * of each series, keyed like the tabs; it stays null until the forecast is loaded.
 */
public class AqiDailyHolder extends FrameLayout {
    public final ForecastAdapter adapter = new ForecastAdapter();
    public final TextView modeLabel;
    public final FrameLayout chartContainer;
    public final Map<Integer, TextView> tabs = new HashMap<>();
    public HashMap<Integer, ShapeGroup> dataMap;
    /** Height of the curve band, in dp. */
    public static final int CURVE_HEIGHT = 40;
    public int cityId = -1;
    public boolean isDark;

    public AqiDailyHolder(Context context) {
        this(context, null);
    }

    public AqiDailyHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        String[] names = {"AQI", "PM2.5", "O3"};
        int[] keys = {0, 1, 4};
        for (int i = 0; i < keys.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(names[i]);
            tabRow.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.put(keys[i], tab);
        }
        column.addView(tabRow);
        modeLabel = new TextView(context);
        modeLabel.setText("MAX & MIN");
        column.addView(modeLabel);
        chartContainer = new FrameLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        chartContainer.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The chart sits in a FrameLayout, so its margins are FrameLayout params (AqiMainFragment sets them).
        FrameLayout chartFrame = new FrameLayout(context);
        chartFrame.addView(chartContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(chartFrame, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tabs.get(0).setOnClickListener(new WeatherClickListener(0, this));
        tabs.get(1).setOnClickListener(v -> {
            if (dataMap != null) {
                adapter.setSelection(1, dataMap.get(1));
                refresh();
            }
        });
        tabs.get(4).setOnClickListener(new LaunchClickListener(0, this));
        modeLabel.setOnClickListener(new DispatchClickListener(0, this));
        refresh();
        // Re-reads the shown city when the AQI page has refreshed its data, while on screen.
        CityDataNotifier.followWhileAttached(this, () -> cityId, () -> setCityId(cityId));
    }

    /**
     * Shows the city's air-quality forecast: the chart data is built off the main thread by
     * DailyForecastTask, which posts the redraw back to this view. A city without forecast days
     * leaves the chart empty.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        LocationInfo cityData = AppGlobals.helper.getCityData(cityId);
        AirQualityData forecast = AppGlobals.helper.getAirQualityData(cityId);
        if (cityData == null || forecast == null || forecast.dailyList == null || forecast.dailyList.isEmpty()) {
            dataMap = null;
            adapter.data = null;
            adapter.notifyDataSetChanged();
            return;
        }
        WeatherData.executors.pool.execute(new DailyForecastTask(this, cityData, forecast));
    }

    public void setDark(boolean dark) {
        isDark = dark;
        adapter.darkMode = dark;
        int color = dark ? Color.parseColor("#ff2d2d2d") : Color.WHITE;
        modeLabel.setTextColor(color);
        for (TextView tab : tabs.values()) {
            tab.setTextColor(color);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The curve of one series (0 AQI, 1 PM2.5, 4 O3) through the days' averages: day i's point
     * sits in the middle of its gap-wide cell, higher for higher values, inside a band of
     * CURVE_HEIGHT dp.
     */
    public static ShapeGroup.PathInfo buildPath(List<AirQualityData.AirQualityDayItem> days, float gap, int series) {
        ShapeGroup.PathInfo info = new ShapeGroup.PathInfo();
        info.points = new ArrayList();
        info.path = new Path();
        double max = Double.NEGATIVE_INFINITY;
        double min = Double.POSITIVE_INFINITY;
        double[] values = new double[days.size()];
        for (int i = 0; i < values.length; i++) {
            AirQualityData.AirQualityDayItem day = days.get(i);
            values[i] = series == 0 ? day.firstAvg : series == 1 ? day.secondAvg : day.thirdAvg;
            max = Math.max(max, values[i]);
            min = Math.min(min, values[i]);
        }
        float height = DensityUtils.dpToPx(CURVE_HEIGHT);
        float top = DensityUtils.dpToPx(20);
        for (int i = 0; i < values.length; i++) {
            float x = gap * i + gap / 2f;
            float y = top + (max > min ? (float) ((max - values[i]) / (max - min)) * height : height / 2f);
            info.points.add(new PointF(x, y));
            if (i == 0) {
                info.path.moveTo(x, y);
            } else {
                info.path.lineTo(x, y);
            }
        }
        return info;
    }

    /** Highlights the tab of the series the adapter shows and dims the others. */
    public void refresh() {
        for (Map.Entry<Integer, TextView> tab : tabs.entrySet()) {
            tab.getValue().setAlpha(tab.getKey() == adapter.selectedPosition ? 1.0f : 0.5f);
        }
    }
}
