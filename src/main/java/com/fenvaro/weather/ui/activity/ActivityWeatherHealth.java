/*
 * Shows today's health index cards in a grid that scrolls sideways. initViews finds the header,
 * progress bar and list and subscribes two observers. When a weather update succeeds,
 * refreshTodayList keeps only the items whose time falls in the current UTC+8 day, replaces the
 * adapter's contents and hides the progress bar. A failed update only hides the progress bar.
 * weatherData must be set before an update is handled, and onDestroy removes this listener from
 * it.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.adapters.HealthCardAdapter;
import app.weather.callbacks.AlarmWeatherObserver;
import app.weather.callbacks.AqiDataObserver;
import app.weather.callbacks.BackPressClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityHealthBinding;

import fenvaro.lib.weather.weather_data.WeatherData;

import weather.anim.ThunderIconListener;

import observers.RadarLayerObserver;

import DataModels.HealthItem;

import launcher.ActivityLauncher;

import java.util.ArrayList;

public class ActivityWeatherHealth extends BaseActivity<ActivityHealthBinding> implements WeatherData.UpdateListener {
    public static final int defaultIndex = 0;

    public TextView headerText;
    public TextView subHeaderText;
    public ProgressBar loadingBar;

    public RecyclerView forecastList;
    public HealthCardAdapter healthAdapter;

    /**
     * When true, refreshTodayList marks the adapter as not visible.
     */
    public boolean showEmptyState;
    /**
     * Must be non-null when refreshTodayList runs; onDestroy unregisters this activity from it.
     */
    public WeatherData weatherData;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherHealth.class);
    }

    @Override
    public final void initViews() {
        TextView headerTitle = findViewById(R.id.tv_header_title);

        headerTitle.setText(R.string.weather_healthy);
        headerText = findViewById(R.id.tv_health_text);
        subHeaderText = findViewById(R.id.tv_health_sub_text);
        loadingBar = findViewById(R.id.pb_health);
        forecastList = findViewById(R.id.rv_today_forecast);
        // With horizontal orientation the span count of 3 means three rows that scroll sideways.
        forecastList.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.HORIZONTAL, false));

        healthAdapter = new HealthCardAdapter();
        forecastList.setAdapter(healthAdapter);

        if (rtl) {
            findViewById(R.id.ll_back).setRotation(180);
        }
        AlarmWeatherObserver alarmWeatherObserver = new AlarmWeatherObserver(this, 1);
        ThunderIconListener.weatherIconLive.observe(this, alarmWeatherObserver);
        AqiDataObserver aqiDataObserver = new AqiDataObserver(this, 1);
        RadarLayerObserver.data.observe(this, aqiDataObserver);
    }

    @Override
    public final void initData() {
        findViewById(R.id.ll_back).setOnClickListener(new BackPressClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The adapter's clicked flag is cleared on every resume; the null check covers a resume
        // before initViews has built the adapter.
        if (healthAdapter != null) {
            healthAdapter.clicked = false;
        }
    }

    @Override
    public final void onDestroy() {
        // The listener is removed before super.onDestroy; this is skipped if weatherData was never
        // assigned.
        if (weatherData != null) {
            weatherData.removeUpdateListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateSucceed(int locationId) {
        refreshTodayList();
    }

    @Override
    public void onUpdateFailed(int locationId, boolean unknownLocationId) {
        loadingBar.setVisibility(View.GONE);
    }

    public final void refreshTodayList() {
        ArrayList<HealthItem> items = weatherData.getHealthItems();
        ArrayList<HealthItem> dataList;
        try {
            if (items.isEmpty()) {
                dataList = new ArrayList<>();
            } else {
                // Worked example: at 20:00 UTC, the time plus 8 hours is 04:00 the next day,
                // leaving a remainder of 4 hours; subtracting that gives 16:00 UTC, which is
                // midnight in UTC+8, and the window then runs 24 hours.
                long second = System.currentTimeMillis() / 1000;
                // start and end of the current day in UTC+8, in seconds
                long startTime = second - (second + 8 * 60 * 60) % (24 * 60 * 60);
                long endTime = startTime + 24 * 60 * 60;
                dataList = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    HealthItem entity = items.get(i);
                    // Item times are in milliseconds and are cut to seconds to match the window;
                    // the end of the window is exclusive.
                    long time = entity.time / 1000;
                    if (time >= startTime && time < endTime) {
                        dataList.add(entity);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while filtering gives an empty list, so the adapter is still cleared and
            // the progress bar hidden.
            e.printStackTrace();
            dataList = new ArrayList<>();
        }
        // The adapter's own list is cleared and refilled in place, then redrawn as a whole.
        healthAdapter.visible = !showEmptyState;
        healthAdapter.items.clear();
        healthAdapter.items.addAll(dataList);
        healthAdapter.notifyDataSetChanged();
        loadingBar.setVisibility(View.GONE);
    }

    /** Fades this screen out, growing to 120% over 400 ms, as ActivityWeatherManage does (used by the share screen). */
    public void hideContent() {
        if (viewBinding.getRoot().getAlpha() != 0f) {
            viewBinding.getRoot().animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }
}
