/*
 * Data-source switch detail screen for the switch-detail base. It maps source ids to logo
 * drawables and supplies a horizontal daily-forecast adapter whose data is loaded on the disk-IO
 * executor. It provides no hourly list. Before creation it picks a faint card tint from whether
 * the current source's theme is dark.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.R;
import ads.UnitPreferences;

import app.animation.DailiesLoadRunnable;

import adapters.DailiesAdapter;

import concurrent.AppExecutors;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.util.ArrayList;

import launcher.ActivityLauncher;

import theme.WeatherData;

import util.ListUtils;

public class ActivityDatasourceSwitch extends ActivitySwitchDatasourceDetailBase<ActivityDatasourceSwitchDetailBaseBinding> {
    public static final int DATASOURCE_SWITCH_INDEX = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityDatasourceSwitch.class);
    }

    @Override
    public final Integer getTitleResId(int item) {
        int titleResId;
        switch (item) {
            case 1:
                titleResId = R.drawable.logo_datasource_1;
                break;
            case 2:
                titleResId = R.drawable.logo_datasource_2;
                break;
            case 3:
                titleResId = R.drawable.logo_datasource_3;
                break;
            case 4:
                titleResId = R.drawable.logo_datasource_4;
                break;
            case 5:
                titleResId = R.drawable.logo_datasource_5;
                break;
            case 6:
                titleResId = R.drawable.logo_datasource_6;
                break;
            case 7:
                titleResId = R.drawable.logo_datasource_7;
                break;
            case 8:
                titleResId = R.drawable.logo_datasource_8;
                break;
            case 9:
                titleResId = R.drawable.logo_datasource_9;
                break;
            case 10:
                titleResId = R.drawable.logo_datasource_a10;
                break;
            case 11:
                titleResId = R.drawable.logo_datasource_a11;
                break;
            case 12:
                titleResId = R.drawable.logo_datasource_a12;
                break;
            case 13:
                titleResId = R.drawable.logo_datasource_a13;
                break;
            case 14:
                titleResId = R.drawable.logo_datasource_a14;
                break;
            default:
                titleResId = R.drawable.logo_datasource_0;
                break;
        }
        return titleResId;
    }

    @Override
    public RecyclerView.Adapter<?> getDailiesAdapter(int type, ActivitySwitchDatasourceDetailBase.DetailCallback onClick) {
        return new DailiesAdapter(this, onClick);
    }

    @Override
    public int getDailiesOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public void setDailiesData(int type, RecyclerView.Adapter<?> adapter, ArrayList<DataModels.DailyItem> data) {
        // Lists that ListUtils reports as empty leave the adapter untouched. Otherwise the list
        // and adapter go to a runnable on the disk-IO executor, so that work runs off the calling
        // thread.
        if (!ListUtils.isEmpty(data)) {
            AppExecutors.getInstance().diskIO.execute(new DailiesLoadRunnable(this, data, adapter, 1));
        }
    }

    @Override
    public RecyclerView.Adapter<?> getHourliesAdapter(int type, ActivitySwitchDatasourceDetailBase.DetailCallback callback) {
        return null;
    }

    @Override
    public int getHourliesOrientation() {
        return RecyclerView.HORIZONTAL;
    }

    @Override
    public void setHourliesData(int type, RecyclerView.Adapter<?> adapter, ArrayList<DataModels.CurrentWeather> data) {

    }

    @Override
    public final void initBeforeCreate() {
        // A temporary WeatherData is themed with the current source only to ask whether that theme
        // is dark.
        WeatherData weatherData = new WeatherData();
        weatherData.setTheme(UnitPreferences.getCurrentSource());
        if (weatherData.isDark()) {
            // The ARGB alpha 0x19 is 25/255, about 10% opacity. Dark themes get a faint black card
            // tint and all others a faint white one.
            cardBackgroundColor = 0x19000000;
        } else {
            cardBackgroundColor = 0x19ffffff;
        }
    }
}
