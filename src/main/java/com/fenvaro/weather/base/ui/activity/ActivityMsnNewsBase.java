package com.fenvaro.weather.base.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

/**
 * News list screen (shared by app variants): a pull-to-refresh list of news. Left with the back
 * action (SunMoonClickListener type 2).
 */
public class ActivityMsnNewsBase extends BaseActivity<ActivityMsnNewsBaseBinding> {
    /** The mode this screen opens in. */
    public static final int DEFAULT_MODE = 0;

    /** Set while a load-more is pending; the load state observer (RadarLoadObserver 0) clears it. */
    public boolean isLoadingMore;

    @Override
    public void initViews() {
        viewBinding.recyclerNews.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
    }
}
