/*
 * Daily forecast card with a fixed vertical list of days fed by DailyHolderAdapter. initViews
 * builds the list and its click handlers, and bindData hands the day list and the city to the
 * adapter. A tap on a day opens ActivityWeatherDaily with that day's time, and the see-more text
 * opens it without one.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.weather.adapter.DailyHolderAdapter;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import lib.shared.weather.base.model.WeatherData;
import launcher.ActivityLauncher;

import java.util.List;

import weather.forecast.channel.R;

public class DailyHolder extends BaseHolder {
    public DailyHolderAdapter dailyAdapter;

    public DailyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View view) {
        TextView titleTxt = view.findViewById(R.id.tv_title);
        TextView seeMoreTxt = view.findViewById(R.id.sub_title_btn);
        titleTxt.setText(view.getResources().getString(R.string.daily));
        seeMoreTxt.setOnClickListener(seeMoreClick -> {
            ActivityLauncher.launch(view.getContext(), ActivityWeatherDaily.class);
        });
        RecyclerView dailyListView = view.findViewById(R.id.daily_recycler);
        dailyListView.setHasFixedSize(true);
        // Both scroll directions are turned off, so the inner list never scrolls on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(dailyListView.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        dailyListView.setLayoutManager(layoutManager);
        // Keeps up to 180 off-screen rows in the view cache, so they are reused without being
        // bound again.
        dailyListView.setItemViewCacheSize(180);
        dailyListView.setDrawingCacheEnabled(true);
        dailyListView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        dailyAdapter = new DailyHolderAdapter(R.layout.item_recycler_daily_holder);
        dailyListView.setAdapter(dailyAdapter);
        dailyAdapter.setOnItemClickListener((adapter1, view1, position) -> onItemClick(view, adapter1, view1, position));
    }

    private void onItemClick(View view, BaseQuickAdapter adapter, View view1, int position) {
        // A null item ignores the click; otherwise the day's time goes to the daily screen.
        DailyWeatherEntity data = dailyAdapter.getItem(position);
        if (data == null) {
            return;
        }
        ActivityLauncher.launchWith(view.getContext(), ActivityWeatherDaily.class, data.getTime());
    }

    public void bindData(WeatherData data) {
        if (data == null) {
            return;
        }
        this.weatherData = data;
        List<DailyWeatherEntity> daily = weatherData.getDailyWeather();
        // The adapter receives the whole daily list together with the city.
        dailyAdapter.updateData(daily, this.weatherData.getCityWeather().getCity());
    }
}
