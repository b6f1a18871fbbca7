package com.fenvaro.weather.ui.activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityWeatherHourlyBinding;
import com.google.android.material.appbar.AppBarLayout;

import DataModels.CurrentWeather;
import ads.UnitPreferences;
import app.weather.adapters.HourlyForecastAdapter;
import app.weather.adapters.HourlyPagerAdapter;
import app.weather.callbacks2.HourlyBackgroundObserver;
import app.weather.callbacks2.HourlyKeyClickListener;
import app.weather.callbacks2.HourlyTaskRunnable;
import launcher.ActivityLauncher;
import query.WeatherQuery;
import weather.anim.ThunderIconListener;

/**
 * Hourly forecast of one saved place: a strip of hour cells with the temperature curve on top and
 * one page per hour below. HourlyTaskRunnable starts HourlyDataLoader on the disk executor, which
 * fills hourlyDataList and posts HourlyUiUpdater; HourlyScrollRunnable then shows the page of the
 * hour that was tapped (hourlyId) and hides the progress.
 */
public class ActivityWeatherHourly extends BaseActivity<ActivityWeatherHourlyBinding>
        implements HourlyForecastAdapter.OnItemClickListener {

    /** Intent extra: the time (ms) the list starts from; 0 or absent shows all hours. */
    public static final String KEY_TIME = "time";
    public static final String KEY_HOURLY_ID = "hourlyId";
    public static final String KEY_CITY_ID = "city_id";

    public String hourlyId;
    public long requestedTime;
    public int cityId;
    public boolean needsRefresh;
    public int pendingPosition;
    public List<CurrentWeather> hourlyDataList = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());

    public TextView titleView;
    public TextView topHintText;
    public TextView bottomTitleText;
    public TextView bottomSubtitleText;
    public ViewPager2 viewPager;
    public AppBarLayout appBarLayout;
    public View scrollHintView;
    public RecyclerView tabList;
    public HourlyForecastAdapter tabAdapter;
    public HourlyPagerAdapter pagerAdapter;

    /** Opens the current city's hours. */
    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherHourly.class);
    }

    /** Opens the current city's hours on the page of the hour with this id. */
    public static void actionStart(Context context, String hourlyId) {
        Intent intent = ActivityLauncher.intentFor(context, ActivityWeatherHourly.class);
        intent.putExtra(KEY_HOURLY_ID, hourlyId);
        context.startActivity(intent);
    }

    /** Opens a city's hours from the given time on (the daily screen's hour rows). */
    public static void actionStart(Context context, int cityId, long time) {
        Intent intent = ActivityLauncher.intentFor(context, ActivityWeatherHourly.class);
        intent.putExtra(KEY_CITY_ID, cityId);
        intent.putExtra(KEY_TIME, time);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        hourlyId = intent.getStringExtra(KEY_HOURLY_ID);
        requestedTime = intent.getLongExtra(KEY_TIME, 0L);
        cityId = intent.getIntExtra(KEY_CITY_ID, UnitPreferences.getCurrentCityId());

        titleView = viewBinding.tvTitle;
        topHintText = viewBinding.tvHourlyHint;
        bottomTitleText = viewBinding.tvHourlyHigh;
        bottomSubtitleText = viewBinding.tvHourlyLow;
        viewPager = viewBinding.pagerHourly;
        appBarLayout = viewBinding.appBar;
        scrollHintView = viewBinding.progressHourly;
        tabList = viewBinding.rvHourlyTabs;
        titleView.setText(R.string.hourly_forecast);

        tabAdapter = new HourlyForecastAdapter(this);
        tabList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabList.setAdapter(tabAdapter);
        pagerAdapter = new HourlyPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The strip follows the pager.
                tabList.scrollToPosition(position);
            }
        });
        ThunderIconListener.weatherIconLive.observe(this, new HourlyBackgroundObserver(this));
    }

    @Override
    public void initData() {
        viewBinding.llBack.setOnClickListener(v -> onBackPressed());
        appBarLayout.setOnClickListener(new HourlyKeyClickListener());
        WeatherQuery query = new WeatherQuery();
        query.setValue(cityId);
        query.time = requestedTime;
        // Closes the screen when the city has no weather, else loads on the disk executor.
        viewPager.post(new HourlyTaskRunnable(this, 0, query));
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the hour already shown does nothing.
        if (position == viewPager.getCurrentItem()) {
            return;
        }
        viewPager.setCurrentItem(position, true);
    }
}
