/*
 * Base screen listing current weather details in a RecyclerView. Subclasses choose the layout
 * through the abstract hooks. initViews picks a vertical list or a horizontal grid, attaches a
 * CurrentListAdapter, calls WeatherDataSource.refresh() and then observes RadarLayerObserver.
 * initData wires the back button.
 */
package com.fenvaro.weather.base.ui.activity;

import adapters.CurrentListAdapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.CurrentWeatherObserver;

import density.DensityUtils;

import observers.RadarLayerObserver;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherDataSource;
import listeners.DetailBackClickListener;

public abstract class ActivityWeatherCurrentBase<T extends ActivityWeatherCurrentBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds the adapter created in initViews so other code can reach the same instance.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.weather_today));
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
        // Both branches create the same adapter type and differ only in layout manager and
        // margins.
        if (isListStyle()) {
            viewBinding.layoutItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter = this.adapter = new CurrentListAdapter(this);
        } else {
            // getSpanCount() sets the number of rows, because the grid scrolls horizontally.
            viewBinding.layoutItems.setLayoutManager(new GridLayoutManager(this, getSpanCount(), RecyclerView.HORIZONTAL, false));
            adapter = this.adapter = new CurrentListAdapter(this);
            // The grid gets 10dp side margins, converted to pixels. The cast assumes layoutItems
            // sits in a LinearLayout.
            int margin = (int) DensityUtils.dpToPx(10.0F);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.layoutItems.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            viewBinding.layoutItems.setLayoutParams(layoutParams);
        }
        viewBinding.layoutItems.setAdapter(adapter);

        WeatherDataSource.refresh();

        RadarLayerObserver.INSTANCE.observe(this, new CurrentWeatherObserver(this, 0));

        // Mirrors the back arrow for right-to-left layouts.
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DetailBackClickListener(this, 0));
    }

    public abstract void changeUi();

    public abstract boolean isListStyle();

    public abstract int getSpanCount();

    public abstract boolean isCardStyle();
}
