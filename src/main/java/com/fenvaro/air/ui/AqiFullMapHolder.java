package com.fenvaro.air.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import DataModels.AirQuality;
import ads.PreferenceStore;
import airsettings.AqiSettings;
import app.core.AppGlobals;
import app.aqi.ActionClickListener;
import app.aqi.DialogClickListener;
import app.aqi.ForecastChoiceClickListener;
import app.aqi.MapClickListener;
import app.aqi.TempUnitClickListener;
import app.aqi.TrendChoiceClickListener;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Full-screen air-quality map of the saved cities: two display modes (first/second; the mode
 * views only change their check mark through their click listeners), a
 * collapsible level legend, the "tips_air_level" switch and a dialog listing the AQI of every
 * city shown on the map.
 */
public class AqiFullMapHolder extends FrameLayout {
    public static final int DEFAULT_CODE = 0;

    /** Null until the map fragment hands the map over. */
    public GoogleMap map;
    public double latitude;
    public double longitude;
    public int mapStyle;

    public final CheckBox tipsCheckBox;
    public final CheckedTextView firstModeButton;
    public final CheckedTextView secondModeButton;
    public boolean legendExpanded;
    public final LinearLayout legendLayout;
    public final ImageView arrowView;

    /** Cities of the last loadData call, and the ids already put on the map. */
    public List<WeatherData> currentData;
    public HashSet<Integer> loadedIds = new HashSet<>();
    public final List<WeatherData> shownCities = new ArrayList<>();

    public Dialog dialog;

    public AqiFullMapHolder(Context context) {
        this(context, null);
    }

    public AqiFullMapHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        firstModeButton = new CheckedTextView(context);
        firstModeButton.setCheckMarkDrawable(android.R.drawable.btn_radio);
        firstModeButton.setText("AQI");
        secondModeButton = new CheckedTextView(context);
        secondModeButton.setCheckMarkDrawable(android.R.drawable.btn_radio);
        secondModeButton.setText("PM2.5");
        panel.addView(firstModeButton);
        panel.addView(secondModeButton);
        arrowView = new ImageView(context);
        arrowView.setImageResource(android.R.drawable.arrow_down_float);
        panel.addView(arrowView);
        legendLayout = new LinearLayout(context);
        legendLayout.setOrientation(LinearLayout.VERTICAL);
        String[] levels = {"0-50", "51-100", "101-150", "151-200", "201-300", "301-500"};
        for (String level : levels) {
            TextView text = new TextView(context);
            text.setText(level);
            legendLayout.addView(text);
        }
        legendLayout.setVisibility(View.GONE);
        panel.addView(legendLayout);
        // The row takes the tap; the box only shows the saved value.
        LinearLayout tipsRow = new LinearLayout(context);
        tipsCheckBox = new CheckBox(context);
        tipsCheckBox.setClickable(false);
        tipsRow.addView(tipsCheckBox);
        TextView tipsLabel = new TextView(context);
        tipsLabel.setText("Tips");
        tipsRow.addView(tipsLabel);
        panel.addView(tipsRow);
        ImageView locateButton = new ImageView(context);
        locateButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        panel.addView(locateButton);
        ImageView listButton = new ImageView(context);
        listButton.setImageResource(android.R.drawable.ic_menu_info_details);
        panel.addView(listButton);
        addView(panel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        firstModeButton.setOnClickListener(new ForecastChoiceClickListener(0, this));
        secondModeButton.setOnClickListener(new TrendChoiceClickListener(0, this));
        arrowView.setOnClickListener(new MapClickListener(0, this));
        tipsRow.setOnClickListener(new TempUnitClickListener(this, 0));
        locateButton.setOnClickListener(new ActionClickListener(0, this));
        listButton.setOnClickListener(new DialogClickListener(0, this));

        updateTipsState(tipsCheckBox);
        mapStyle = AqiSettings.getMapStyle();
        boolean second = PreferenceStore.getInt(prefsContext(), "air_map_mode", 0) == 1;
        firstModeButton.setChecked(!second);
        secondModeButton.setChecked(second);
    }

    private Context prefsContext() {
        return AqiSettings.contextRef == null ? AppGlobals.appContext : AqiSettings.contextRef.get();
    }

    /** Shows the saved "tips_air_level" value on the check box. */
    public void updateTipsState(CheckBox checkBox) {
        checkBox.setChecked(PreferenceStore.getBoolean(prefsContext(), "tips_air_level", true));
    }

    /**
     * Adds the cities not yet shown to the shown list (listed by the dialog); an empty loadedIds
     * starts the list over. The cities stay in currentData for the next reload.
     */
    public void loadData(List<WeatherData> data) {
        currentData = data;
        if (loadedIds == null || loadedIds.isEmpty()) {
            shownCities.clear();
        }
        if (data == null || map == null) {
            return;
        }
        for (WeatherData city : data) {
            if (city == null || city.locationInfo == null) {
                continue;
            }
            if (loadedIds == null) {
                loadedIds = new HashSet<>();
            }
            if (loadedIds.add(city.locationInfo.id)) {
                shownCities.add(city);
            }
        }
    }

    /** Takes over the style chosen on the style tabs and redraws the cities. */
    public void applyMapStyle() {
        mapStyle = AqiSettings.getMapStyle();
        if (map != null) {
            map.clear();
        }
        if (loadedIds != null) {
            loadedIds.clear();
        }
        loadData(currentData);
    }

    public void createDialog() {
        dialog = new AlertDialog.Builder(getContext()).setTitle("AQI").setMessage(dialogText()).create();
    }

    public void refreshDialog() {
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(dialogText());
        }
    }

    /** One line per city on the map: its name and, in the second mode, PM2.5 instead of AQI. */
    private String dialogText() {
        boolean second = secondModeButton.isChecked();
        StringBuilder text = new StringBuilder();
        for (WeatherData city : shownCities) {
            AirQuality aqi = city.getAqi();
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(city.locationInfo.cityName).append(": ")
                    .append(aqi == null ? "--" : String.valueOf(Math.round(second ? aqi.pm25 : aqi.value)));
        }
        return text.toString();
    }
}
