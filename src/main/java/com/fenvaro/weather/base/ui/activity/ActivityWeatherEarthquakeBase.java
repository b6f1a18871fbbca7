/*
 * Base screen for nearby earthquakes. RadarHolder.radar is attached to the earthQuakeFragment view
 * in initViews and detached in onDestroy. RadarLayerObserver is observed with an
 * ActivityLiveDataObserver, and initData wires the back button.
 */
package com.fenvaro.weather.base.ui.activity;

import radar.RadarHolder;

import observers.RadarLayerObserver;

import app.aqi.LaunchClickListener;
import app.weather.callbacks.ActivityLiveDataObserver;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWeatherEarthquakeBase<T extends ActivityWeatherEarthQuakeBaseBinding>
        extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the attach done in initViews so the shared radar no longer holds this screen's
        // view.
        RadarHolder.radar.detach(viewBinding.earthQuakeFragment);
    }

    @Override
    public void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.nearby_earthquakes));
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        // Done after changeUi, so the subclass styling is already applied when the radar attaches.
        RadarHolder.radar.attach(viewBinding.earthQuakeFragment);
        RadarLayerObserver.INSTANCE.observe(this, new ActivityLiveDataObserver(this, 0));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new LaunchClickListener(2, this));
    }

    public abstract void changeUi();
}
