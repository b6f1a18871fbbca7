/*
 * Shows a horizontal strip of hourly items on the home list. bindData copies hourly beans until 24
 * items of type 0 have been taken, builds curve data from that slice and hands both to
 * HourlyHolderAdapter with the city. Taps on type-0 items open the hourly screen at that hour's
 * index, while taps on items of other types show a dialog with today's daily entry.
 */
package com.fenvaro.weather.ui.holder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.bean.HourlyWeatherBean;
import com.fenvaro.weather.adapter.HourlyHolderAdapter;
import com.fenvaro.weather.ui.activity.HourlyListActivity;
import com.fenvaro.weather.ui.activity.HourlysActivity;
import androidx.fragment.app.FragmentActivity;

import lib.weather.main.event.PageTracker;
import lib.weather.app.ui.dialog.DailyDetailDialog;
import lib.weather.app.utils.NavigationUtils;
import shared.weather.base.app.model.HourlyCurveData;
import lib.shared.weather.base.model.WeatherData;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;

import java.util.ArrayList;
import java.util.List;

import weather.forecast.channel.R;

public class HourlyHolder extends BaseHolder {

    public HourlyHolderAdapter adapter;

    /**
     * First daily entry, kept for the dialog; bindData does not clear it when a later daily list
     * is empty, and onItemClick fills it if it is still null.
     */
    public DailyWeatherEntity dailyEntity;

    public HourlyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View itemView) {
        AppCompatTextView title = itemView.findViewById(R.id.tv_title);
        title.setText(itemView.getResources().getString(R.string.hourly));
        AppCompatTextView subTitleBtn = itemView.findViewById(R.id.sub_title_btn);
        subTitleBtn.setOnClickListener(v -> NavigationUtils.startActivity(itemView.getContext(),
                HourlyListActivity.class));
        RecyclerView recycleView = itemView.findViewById(R.id.hourly_recycler);
        // 是否有 item 变化
        recycleView.setHasFixedSize(true);
        // 设置横向
        recycleView.setLayoutManager(new LinearLayoutManager(recycleView.getContext(),
                RecyclerView.HORIZONTAL, false));
        // 多少个 item 作为缓存
        recycleView.setItemViewCacheSize(180);
        recycleView.setDrawingCacheEnabled(true);
        recycleView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        adapter = new HourlyHolderAdapter(R.layout.item_recycler_hourly_holder);
        recycleView.setAdapter(adapter);
        // 设置点击事件监听器
        adapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(itemView, adapter, view, position));
    }

    public void bindData(WeatherData weatherData) {
        if (weatherData == null)
            return;
        this.weatherData = weatherData;
        List<DailyWeatherEntity> dailyWeatherList = this.weatherData.getDailyWeathers();
        if (!NetworkUtils.isEmpty(dailyWeatherList)) {
            this.dailyEntity = dailyWeatherList.get(0);
        }
        // The list from getHourlyBeans is iterated directly, so it must be non-null. Items of
        // other types are copied but not counted: for types 0, 1, 0 the middle item is kept and
        // the count reaches 2. The loop stops right after the 24th type-0 item, and a list with
        // fewer than 24 is copied whole.
        List<HourlyWeatherBean> hourlyWeatherBeans = this.weatherData.getHourlyBeans();
        List<HourlyWeatherBean> newHourlyWeatherBeans = new ArrayList<>();
        int i = 0;
        // 最多取 24 个类型为 0 的小时项
        for (HourlyWeatherBean hourlyWeatherBean : hourlyWeatherBeans) {
            newHourlyWeatherBeans.add(hourlyWeatherBean);
            if (hourlyWeatherBean.getType() == 0) {
                i++;
            }
            if (i >= 24) {
                break;
            }
        }
        HourlyCurveData data = WeatherFormatter.buildCurveData(newHourlyWeatherBeans);
        adapter.setData(newHourlyWeatherBeans, weatherData.getCityWeather().getCity(), data);
    }

    // 处理 Item 点击事件，根据点击的位置展示每日详情或小时详情
    private void onItemClick(View itemView, BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the field adapter, not the listener's parameter; a null item ignores
        // the tap.
        HourlyWeatherBean entity = this.adapter.getItem(position);
        if (entity == null) {
            return;
        }

        // 类型不为 0 的 Item 显示每日详情
        if (entity.getType() != 0) {
            // Covers a tap made before any bind produced a daily entry by reading the current data
            // once more.
            if (this.dailyEntity == null && this.weatherData != null) {
                List<DailyWeatherEntity> dailyWeatherList = weatherData.getDailyWeathers();
                if (!NetworkUtils.isEmpty(dailyWeatherList)) {
                    this.dailyEntity = dailyWeatherList.get(0);
                }
            }

            if (this.dailyEntity == null) {
                return;
            }

            DailyDetailDialog dialog = new DailyDetailDialog();
            // The cast needs the holder to sit inside a FragmentActivity; the entity goes to the
            // dialog as a Parcelable under the key daily_entity.
            FragmentTransaction transaction =
                    ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.setTransition(4099);
            Bundle bundle = new Bundle();
            bundle.putParcelable("daily_entity", this.dailyEntity);
            dialog.setArguments(bundle);
            dialog.show(transaction, DailyDetailDialog.TAG);
        } else {
            PageTracker.trackHourlyClick();
            // The start is posted on the item view with a 50 ms delay, so it runs after this
            // handler returns; the position is the hourly weather's own index.
            itemView.postDelayed(() -> NavigationUtils.startActivityWithPosition(itemView.getContext(), HourlysActivity.class, entity.getHourlyWeather().getIndex()), 50L);
        }
    }
}
