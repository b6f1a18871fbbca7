/*
 * Drives the main weather screen as a fixed run of sections: header, hourly, daily, an ad,
 * details, air quality, UV, a second ad and, when store() is not 1, radar. Each position is its
 * own view type. onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back
 * and hands it the one shared WeatherData. setWeatherData replaces that data and rebinds every
 * section.
 */
package com.fenvaro.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.fenvaro.weather.ui.holder.AdHolder;
import com.fenvaro.weather.ui.holder.AqiHolder;
import com.fenvaro.weather.ui.holder.DailyHolder;
import com.fenvaro.weather.ui.holder.DetailHolder;
import com.fenvaro.weather.ui.holder.HeaderHolder;
import com.fenvaro.weather.ui.holder.HourlyHolder;
import com.fenvaro.weather.ui.holder.RadarHolder;
import com.fenvaro.weather.ui.holder.UltravioletHolder;

import lib.shared.weather.base.model.WeatherData;
import shared.weather.ui.model.WeatherItem;

import java.util.ArrayList;
import java.util.List;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import weather.forecast.channel.R;

public class DynamicWeatherAdapter extends BaseMultiItemQuickAdapter<WeatherItem, BaseViewHolder> {

    /**
     * Shared by all sections. It stays null until setWeatherData is first called, and each holder
     * receives it as it is.
     */
    public WeatherData weatherData;

    public DynamicWeatherAdapter(List<WeatherItem> data) {
        super(data);
    }

    /**
     * Makes one WeatherItem per section: 8 when store() returns 1, which leaves out the radar at
     * position 8, and 9 otherwise. getItemCount repeats the same test, so the two counts match.
     */
    public static List<WeatherItem> createItems() {
        List<WeatherItem> items = new ArrayList<>();
        boolean gp = ((AbstractApplication) AbstractApplication.getApplication()).store() == 1;
        int len = gp ? 8 : 9;
        for (int i = 0; i < len; i++) {
            items.add(new WeatherItem(i));
        }
        return items;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Ad holders release their ad when recycled, after the base class has done its own
        // recycling.
        if (holder instanceof AdHolder) {
            ((AdHolder) holder).destroyAd();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each section its own holder type. Holders are
        // not shared between sections, so the casts in onBindViewHolder match.
        return position;
    }

    @Override
    public int getItemCount() {
        // Same test as createItems: a store() of 1 gives 8 sections, so position 8 and the radar
        // holder are not created. The count does not depend on the list passed in.
        return ((AbstractApplication) AbstractApplication.getApplication()).store() == 1 ? 8 : 9;
    }

    public synchronized void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
        // Every section rebinds with the new data; no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WeatherItem item) {

    }

    /**
     * Replaces the base binding, which is why convert stays empty and each holder is bound through
     * its own method. Positions 3 and 7 share the ad binding.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (position) {
            case 0:
                ((HeaderHolder) holder).bindData(weatherData);
                break;
            case 1:
                ((HourlyHolder) holder).bindData(weatherData);
                break;
            case 2:
                ((DailyHolder) holder).bindData(weatherData);
                break;
            case 3:
            case 7:
                ((AdHolder) holder).bindData(weatherData);
                break;
            case 4:
                ((DetailHolder) holder).bindWeather(weatherData);
                break;
            case 5:
                ((AqiHolder) holder).bindData(weatherData);
                break;
            case 6:
                ((UltravioletHolder) holder).updateWeatherData(weatherData);
                break;
            case 8:
                ((RadarHolder) holder).playRadarAnimation(weatherData);
                break;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.layout_holder_header, parent, false);
                return new HeaderHolder(view);
            }
            case 1: {
                View view = inflater.inflate(R.layout.layout_holder_hourly, parent, false);
                return new HourlyHolder(view);
            }
            case 2: {
                View view = inflater.inflate(R.layout.layout_holder_daily, parent, false);
                return new DailyHolder(view);
            }
            case 3: {
                View view = inflater.inflate(R.layout.layout_item_ad, parent, false);
                // The ad holder is given its own position, 3 or 7, because both slots use the same
                // layout.
                return new AdHolder(view, 3);
            }
            case 4: {
                View view = inflater.inflate(R.layout.layout_holder_detail, parent, false);
                return new DetailHolder(view);
            }
            case 5: {
                View view = inflater.inflate(R.layout.layout_holder_aqi, parent, false);
                return new AqiHolder(view);
            }
            case 6: {
                View view = inflater.inflate(R.layout.layout_holder_uv, parent, false);
                return new UltravioletHolder(view);
            }
            case 7: {
                View view = inflater.inflate(R.layout.layout_item_ad, parent, false);
                return new AdHolder(view, 7);
            }
            case 8: {
                View view = inflater.inflate(R.layout.layout_holder_radar, parent, false);
                return new RadarHolder(view);
            }
        }
        // Any other view type falls back to the base adapter's holder creation.
        return super.onCreateViewHolder(parent, viewType);
    }
}
