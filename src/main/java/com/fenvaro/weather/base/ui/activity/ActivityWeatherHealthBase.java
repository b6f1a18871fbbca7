/*
 * Base screen that lists one city's health items for the current day. initViews builds the list,
 * either a vertical list or a horizontal grid as the subclass chooses, then wires the adapter and
 * registers observers. loadTodayHealth hides the progress bar, puts the city name in the title and
 * refills the adapter with items timed inside today's UTC+8 day. WeatherUpdateListener reruns
 * loadTodayHealth after each successful update of the weather it holds, and onDestroy unregisters
 * it. showingDetail ties onBackPressed to the detail panel, so back first closes the panel and
 * only a second back leaves the screen.
 */
package com.fenvaro.weather.base.ui.activity;

import dialog.BackClickListener;

import app.weather.lists.HealthAdapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.weather.callbacks.ExecutableTask;
import app.weather.callbacks.HealthBackgroundObserver;
import app.weather.callbacks.HealthWeatherObserver;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherData;

import java.util.ArrayList;

import DataModels.HealthItem;

import launcher.ActivityLauncher;

public abstract class ActivityWeatherHealthBase<T extends ActivityWeatherHealthBaseBinding> extends BaseActivity<T> {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in initViews, and loadTodayHealth writes into it, so loading must not start before
     * initViews has run.
     */
    public HealthAdapter healthAdapter;

    /**
     * True while the detail panel covers the list; onBackPressed reads it and clears it.
     */
    public boolean showingDetail = false;
    /**
     * Not assigned in this class; when it is set, onDestroy removes it from its weather so later
     * updates stop calling loadTodayHealth.
     */
    public WeatherUpdateListener updateListener;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, com.fenvaro.weather.ui.activity.ActivityWeatherHealth.class);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
        // Closing the panel consumes the back press: the list shows again, and the banner reloads
        // because onDetailShown emptied the ad container.
        if (showingDetail) {
            viewBinding.viewHealthDetail.setVisibility(View.GONE);
            viewBinding.recyclerHealth.setVisibility(View.VISIBLE);
            showingDetail = false;
            showBannerAd();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (updateListener != null && updateListener.weather != null) {
            updateListener.weather.removeUpdateListener(updateListener);
        }
    }

    // ── Abstract methods ──────────────────────────────────────────────────────

    /** 是否使用单行（一行式）布局 */
    public abstract boolean isSingleColumn();

    /** Grid 列数，单列模式下忽略 */
    public abstract int getSpanCount();

    /** 在初始化视图前调整界面样式 */
    public abstract void changeUi();

    // ── Core override ─────────────────────────────────────────────────────────

    @Override
    public final void initViews() {
        // Runs first so the subclass styling is in place before any view is configured.
        changeUi();

        viewBinding.titleView.tvTitle.setText(getString(R.string.health_title));

        // In the grid branch the layout is horizontal, so getSpanCount sets the number of rows.
        // The adapter gets the same flag so its item layout matches the chosen manager.
        if (isSingleColumn()) {
            viewBinding.recyclerHealth.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            viewBinding.recyclerHealth.setLayoutManager(
                new GridLayoutManager(this, getSpanCount(), GridLayoutManager.HORIZONTAL, false));
        }

        healthAdapter = new HealthAdapter(this, isSingleColumn());

        viewBinding.recyclerHealth.setAdapter(healthAdapter);

        healthAdapter.listener = new ExecutableTask(this);

        observers.RadarSettingsObserver.instance.observe(this, new HealthBackgroundObserver(this, 0));

        observers.RadarLayerObserver.instance.observe(this, new HealthWeatherObserver(this));

        // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
        // way.
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new BackClickListener(3, this));
    }

    /**
     * The detail panel has opened: the banner gives way to it. Back reloads it (showBannerAd), as
     * the container is then empty again.
     */
    public void onDetailShown() {
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    // ── Weather data loading ──────────────────────────────────────────────────

    public final void loadTodayHealth(WeatherData weather) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.recyclerHealth.setVisibility(View.VISIBLE);

        // ── 标题：健康详情 · 城市名 ───────────────────────────────────────────
        String cityName = weather.cityData.cityName;
        String title    = getString(R.string.health_title) + " · " + cityName;
        viewBinding.titleView.tvTitle.setText(title);

        // ── 数据过滤：只保留当日（东八区 00:00 ~ 24:00）────────────────────
        ArrayList<HealthItem> allItems = weather.getHealthItems();
        ArrayList<HealthItem> todayItems = new ArrayList<>();
        try {
            if (!allItems.isEmpty()) {
                // Example: nowSec 100000 gives (100000 + 28800) % 86400 = 42400, so dayStart is
                // 57600 (midnight in UTC+8) and dayEnd is 144000. Item times are in milliseconds,
                // so each is divided by 1000 and kept if it falls in [dayStart, dayEnd).
                long nowSec   = System.currentTimeMillis() / 1000L;
                long tzOffset = 8L * 3600L;
                // 当日起点为东八区零点
                long dayStart = nowSec - ((nowSec + tzOffset) % (24L * 3600L));
                long dayEnd   = dayStart + 24L * 3600L;
                for (int i = 0; i < allItems.size(); i++) {
                    HealthItem item = allItems.get(i);
                    long tSec = item.time / 1000L;
                    if (tSec >= dayStart && tSec < dayEnd) {
                        todayItems.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            todayItems = new ArrayList<>();
        }

        // The adapter's list is replaced in place and fully redrawn, so repeated calls show only
        // the latest day's items with no duplicates.
        healthAdapter.items.clear();
        healthAdapter.items.addAll(todayItems);
        healthAdapter.notifyDataSetChanged();
    }

    // ── WeatherUpdateListener ─────────────────────────────────────────────────

    public final class WeatherUpdateListener implements WeatherData.UpdateListener {
        public final WeatherData weather;

        public WeatherUpdateListener(WeatherData w) {
            weather = w;
        }

        @Override
        public final void onUpdateSucceed(int index) {
            // The index is ignored; the list is always rebuilt from the weather object this
            // listener holds.
            loadTodayHealth(weather);
        }

        @Override
        public final void onUpdateFailed(int index, boolean isServerException) {

        }
    }
}
