/*
 * Lets the user choose a weather data source from a radio group. initViews maps the saved source
 * (1 to 4) to a button position (0 to 3), labels the buttons from the weather_data_sources array,
 * checks the matching one and hides any button without a name. initData attaches the back and OK
 * handlers. Two LiveData observers tied to this activity's lifecycle also feed the screen.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import app.weather.callbacks.SettingWindowRadioClickListener;
import app.weather.callbacks2.DataSourceBackgroundObserver;
import app.weather.callbacks2.DataSourceDataObserver;
import app.weather.callbacks2.DataSourceRadioClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import weather.anim.ThunderIconListener;

import observers.RadarLayerObserver;

import launcher.ActivityLauncher;

public class ActivityWeatherDataSource extends ActivityWeatherDataSourceBase<ActivityWeatherDataSourceBinding> {
    public static final int defaultIndex = 0;
    public int selectedIndex2;
    /**
     * Read once, when the activity object is built.
     */
    public int savedDataSource = WeatherDataSource.getSavedIndex();

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherDataSource.class);
    }

    @Override
    public final void initBeforeCreate() {
        useNewAdFlow = true;
        splashAd = true;
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.select_weather_data_source));
        ThunderIconListener.weatherIconLive.observe(this, new DataSourceBackgroundObserver(this));

        // Saved values are one-based and button positions zero-based, so a saved 3 checks the
        // third button (position 2); any other saved value leaves selectedIndex2 at 0, which
        // checks the first button.
        if (savedDataSource == 1) {
            selectedIndex2 = 0;
        } else if (savedDataSource == 2) {
            selectedIndex2 = 1;
        } else if (savedDataSource == 3) {
            selectedIndex2 = 2;
        } else if (savedDataSource == 4) {
            selectedIndex2 = 3;
        }
        String[] datasources = getResources().getStringArray(R.array.weather_data_sources);
        // Buttons past the end of the name array are hidden: with 3 names and 5 buttons, positions
        // 3 and 4 become GONE. Each shown child is cast to RadioButton.
        for (int i = 0; i < viewBinding.settingRadioGroup.getChildCount(); i++) {
            if (i < datasources.length) {
                RadioButton radioButton = (RadioButton) viewBinding.settingRadioGroup.getChildAt(i);
                radioButton.setText(datasources[i]);
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTextColor(Color.WHITE);
                if (i == selectedIndex2)
                    radioButton.setChecked(true);
            } else {
                viewBinding.settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
        RadarLayerObserver.data.observe(this, new DataSourceDataObserver(this));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new SettingWindowRadioClickListener(2, this));
        viewBinding.settingOkayButton.setOnClickListener(new DataSourceRadioClickListener(this));
    }

    /** Fades this screen out, growing to 120% over 400 ms, as ActivityWeatherManage does (used by the share screen). */
    public void hideContent() {
        // Once the root is fully transparent, later calls start no new animation.
        if (viewBinding.getRoot().getAlpha() != 0f) {
            viewBinding.getRoot().animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }
}
