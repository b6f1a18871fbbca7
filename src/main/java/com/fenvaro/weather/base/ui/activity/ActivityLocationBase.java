package com.fenvaro.weather.base.ui.activity;

import android.app.Activity;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import app.weather.callbacks.LocationStateObserver;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * "Locate me" screen (shared by app variants): allowLocationBtn starts locating, goSearchBtn goes
 * on to the main screen's city search instead. LocationStateObserver follows the data layer's
 * location state and opens the main screen with the outcome (actionStart 1 failed, 2 located,
 * 3 search). Variants set the background in changeUi.
 */
public abstract class ActivityLocationBase<T extends ActivityLocationBaseBinding> extends BaseActivity<T> {
    /** The extra that tells the next screen how locating ended. */
    public static final String ACTION_NEXT = "ACTION_NEXT";

    public abstract Class<? extends Activity> getActivityClass();

    public abstract void changeUi();

    public void initConfig() {
    }

    public void initLocationExtras() {
    }

    @Override
    public void initViews() {
        initConfig();
        initLocationExtras();
        changeUi();
        viewBinding.allowLocationBtn.setOnClickListener(new app.weather.callbacks.ClickHandler(0, this));
        viewBinding.goSearchBtn.setOnClickListener(new app.ui.listeners.ClickHandler(2, this));
    }

    @Override
    public void initData() {
        WeatherDataSource.locationState.observe(this, new LocationStateObserver(this));
    }

    /** Opens the main screen with the ACTION_NEXT code. */
    public void actionStart(int actionNext) {
        ActivityWeatherMain.actionStart(this, actionNext);
    }
}
