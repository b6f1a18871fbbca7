/*
 * Settings screen for choosing the weather data source with a radio group. initViews maps the
 * current source id to a button index, labels buttons from the weather_data string array, checks
 * the matching button and hides buttons without a label. initData wires the back and OK buttons.
 */
package com.fenvaro.weather.base.ui.activity;

import app.aqi.DispatchClickListener;
import app.aqi.WeatherClickListener;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

public abstract class ActivityWeatherDataSourceBase<T extends ActivityWeatherDataSourceBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Keeps its default of 0 when the source id is none of the mapped values, so the first button
     * is checked.
     */
    public int selectedIndex;
    /**
     * Read once when the instance is created. For example, id 4 maps to index 2, so the third
     * button is checked.
     */
    public int dataSource = WeatherDataSource.getDefault();

    @Override
    public void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.weather_data_source_title));
        // Map the data source id to its position in the radio group
        if (dataSource == 2)
            selectedIndex = 0;
        else if (dataSource == 3)
            selectedIndex = 1;
        else if (dataSource == 4)
            selectedIndex = 2;
        else if (dataSource == 1)
            selectedIndex = 3;
        String[] items = getResources().getStringArray(R.array.weather_data);
        // The labels count, not the group size, decides how many buttons are shown. Buttons at
        // positions past the end of the array are set to GONE.
        for (int i = 0; i < viewBinding.settingRadioGroup.getChildCount(); i++) {
            if (i < items.length) {
                RadioButton mButton = (RadioButton) viewBinding.settingRadioGroup.getChildAt(i);
                mButton.setText(items[i]);
                mButton.setVisibility(View.VISIBLE);
                mButton.setTextColor(Color.WHITE);
                if (i == selectedIndex) mButton.setChecked(true);

            } else {
                viewBinding.settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DispatchClickListener(3, this));
        viewBinding.settingOkayButton.setOnClickListener(new WeatherClickListener(2, this));

    }
}
