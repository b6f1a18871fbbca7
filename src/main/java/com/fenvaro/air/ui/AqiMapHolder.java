package com.fenvaro.air.ui;

import app.events.CityDataNotifier;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashSet;
import java.util.Set;

import DataModels.AirQuality;
import ads.PreferenceStore;
import lib.shared.air.util.AdUtils;
import map.MapController;
import com.fenvaro.weather.R;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * The air-quality map card: a map around the city, the map-type buttons, the level tips switch,
 * the expandable info part and the level legend dialog.
 */
public class AqiMapHolder extends FrameLayout {
    /** Lower bound of each AQI level shown in the legend (US EPA bands). */
    private static final int[] LEVEL_STARTS = {0, 51, 101, 151, 201, 301};

    public GoogleMap map;
    public MapController mapController;
    public CompoundButton primaryTypeButton;
    public CompoundButton secondaryTypeButton;
    public CheckBox tipsCheckBox;
    public View expandLayout;
    public View arrowView;
    public boolean isExpanded;
    /** Views shared with the full map screen in the opening transition. */
    public View sharedCardView;
    public View sharedMapView;
    public View sharedInfoView;
    /** The city's position, handed to the full map screen. */
    public double latitude;
    public double longitude;
    /** Where the centre button moves the camera. */
    public double cameraLatitude;
    public double cameraLongitude;
    public boolean isLight;
    public Dialog legendDialog;
    /** Ids of the places whose data is on the map. */
    public final Set<String> loadedIds = new HashSet<>();
    public AirQuality currentData;
    /** The city the card shows, and whether it is daytime there (AqiMainFragment sets both). */
    public int cityId = -1;
    public boolean isLightDay = true;
    public boolean isDark;
    /** Holds the map fragment (id aqi_map_container); its parent is this FrameLayout. */
    public final FrameLayout mapContainer;
    public AqiSupportMapFragment mapFragment;

    public AqiMapHolder(Context context) {
        this(context, null);
    }

    public AqiMapHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapContainer = new FrameLayout(context);
        mapContainer.setId(R.id.aqi_map_container);
        addView(mapContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (200 * context.getResources().getDisplayMetrics().density)));
        // Re-reads the shown city when the AQI page has refreshed its data, while on screen.
        CityDataNotifier.followWhileAttached(this, () -> cityId, () -> updateMap());
    }

    /**
     * Centres the card on its city and shows the city's current air data on the map (once the map
     * is there).
     */
    public void updateMap() {
        WeatherData weatherData = WeatherDataSource.getWeatherData(cityId);
        if (weatherData == null) {
            return;
        }
        latitude = cameraLatitude = weatherData.getLatitude();
        longitude = cameraLongitude = weatherData.getLongitude();
        isLight = isLightDay;
        loadData(weatherData.getAqi());
    }

    /** Back on screen: shows the city's latest data again. */
    public void resumeMap() {
        updateMap();
    }

    public void setDark(boolean dark) {
        isDark = dark;
        int color = dark ? Color.parseColor("#ff2d2d2d") : Color.WHITE;
        if (primaryTypeButton != null) {
            primaryTypeButton.setTextColor(color);
        }
        if (secondaryTypeButton != null) {
            secondaryTypeButton.setTextColor(color);
        }
        if (tipsCheckBox != null) {
            tipsCheckBox.setTextColor(color);
        }
    }

    /** Shows the data on the map, centred on the stored camera position. */
    public void loadData(AirQuality data) {
        currentData = data;
        if (map == null || data == null) {
            return;
        }
        map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(cameraLatitude, cameraLongitude)));
        loadedIds.add(latitude + "," + longitude);
    }

    /** A new map style was saved: clears the map and shows the current data again. */
    public void reloadStyle() {
        if (map != null) {
            map.clear();
        }
        loadedIds.clear();
        loadData(currentData);
    }

    /** Sets the tips switch from the saved "tips_air_level" setting. */
    public void updateTipsState(CheckBox checkBox) {
        checkBox.setChecked(PreferenceStore.getBoolean(getContext(), "tips_air_level", false));
    }

    public void createLegendDialog() {
        legendDialog = new AlertDialog.Builder(getContext())
                .setMessage(legendText())
                .create();
    }

    public void refreshLegendDialog() {
        if (legendDialog instanceof AlertDialog) {
            ((AlertDialog) legendDialog).setMessage(legendText());
        }
    }

    /** One line per AQI level: its range and title. */
    private String legendText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < LEVEL_STARTS.length; i++) {
            if (i > 0) {
                text.append('\n');
            }
            int start = LEVEL_STARTS[i];
            text.append(start);
            text.append(i + 1 < LEVEL_STARTS.length ? "-" + (LEVEL_STARTS[i + 1] - 1) : "+");
            text.append("  ").append(getContext().getString(AdUtils.getLevelTitleRes(start, 0)));
        }
        return text.toString();
    }
}
