/*
 * RecyclerView adapter for a row of hourly previews. Each cell shows an icon, a temperature drawn
 * either as text or as part of a curve, and a time label. setData copies in the rows and formats
 * and redraws every cell, and a tapped row calls back the DetailCallback given at construction.
 */
package com.fenvaro.weather.base.ui.datasource;

import chart.DisplayOptions;

import ads.UnitFormatter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.LayoutDatasourcePreviewHourliesItemBinding;

import forecast.ui.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import DataModels.CurrentWeather;

public final class HourliesAdapter extends RecyclerView.Adapter {

    /**
     * The adapter's own list; setData clears and refills it, so later changes to the caller's list
     * do not reach it.
     */
    public final ArrayList<CurrentWeather> items = new ArrayList<>();
    public final ActivitySwitchDatasourceDetailBase.DetailCallback itemClickListener;
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat fallbackTimeFormat;
    public DisplayOptions curveConfig;

    public HourliesAdapter(ActivitySwitchDatasourceDetailBase.DetailCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setData(SimpleDateFormat timeFormat, SimpleDateFormat fallbackTimeFormat, ArrayList<CurrentWeather> items, DisplayOptions curveConfig) {
        this.timeFormat = timeFormat;
        this.fallbackTimeFormat = fallbackTimeFormat;
        this.curveConfig = curveConfig;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourlyViewHolder viewHolder = (HourlyViewHolder) holder;
        CurrentWeather item = items.get(position);
        viewHolder.binding.iconView.setImageResource(item.iconResId);
        // With a curve config, the cell draws its slice of the shared curve for this position and
        // hides the text; otherwise the curve is hidden.
        if (curveConfig != null) {
            viewHolder.binding.curveView.setVisibility(View.VISIBLE);
            viewHolder.binding.tempTv.setVisibility(View.GONE);
            viewHolder.binding.curveView.bindData(curveConfig, position);
            viewHolder.binding.curveView.postInvalidate();
            viewHolder.binding.curveView.setCurveSteps(6);
        } else {
            viewHolder.binding.curveView.setVisibility(View.GONE);
            viewHolder.binding.tempTv.setText(UnitFormatter.formatTemperatureDegrees(item.temperature));
            viewHolder.binding.tempTv.setVisibility(View.VISIBLE);
        }
        String format = timeFormat.format(new Date(item.timeMillis));
        // Midnight in any of the three listed formats is shown with fallbackTimeFormat instead.
        // For example, an item at 00:00 under a 24-hour format gets the fallback label, while
        // 01:00 keeps "01:00".
        if ("00:00".equals(format) || "12 AM".equals(format) || "0:00".equals(format)) {
            viewHolder.binding.timeTv.setText(fallbackTimeFormat.format(new Date(item.timeMillis)));
        } else {
            viewHolder.binding.timeTv.setText(timeFormat.format(new Date(item.timeMillis)));
        }
        // Every cell tap calls onRetry, whatever the state of the row.
        viewHolder.itemView.setOnClickListener(v -> itemClickListener.onRetry());
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = ViewInflater.inflate(parent, R.layout.layout_datasource_preview_hourlies_item, parent, false);
        return new HourlyViewHolder(root);
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {

        public final LayoutDatasourcePreviewHourliesItemBinding binding;
        public final HourliesAdapter outer = HourliesAdapter.this;

        public HourlyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutDatasourcePreviewHourliesItemBinding.bind(itemView);
        }
    }
}
