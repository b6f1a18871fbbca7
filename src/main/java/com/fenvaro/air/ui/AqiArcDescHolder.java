package com.fenvaro.air.ui;

import app.events.CityDataNotifier;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import DataModels.AirQualityData;
import ads.UnitPreferences;
import app.core.AppGlobals;
import lib.shared.air.util.AdUtils;

/**
 * The words under the AQI gauge: the level's title and what it means, for a city (the current
 * city until setCityId is called); empty while the city has no air data.
 */
public class AqiArcDescHolder extends LinearLayout {
    public final TextView levelText;
    public final TextView descText;
    public int cityId = -1;

    public AqiArcDescHolder(Context context) {
        this(context, null);
    }

    public AqiArcDescHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        levelText = new TextView(context);
        descText = new TextView(context);
        addView(levelText);
        addView(descText);
        setCityId(UnitPreferences.getCurrentCityId());
        // Re-reads the shown city when the AQI page has refreshed its data, while on screen.
        CityDataNotifier.followWhileAttached(this, () -> cityId, () -> setCityId(cityId));
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        AirQualityData data = AppGlobals.helper.getAirQualityData(cityId);
        if (data == null || data.current == null) {
            levelText.setText("");
            descText.setText("");
            return;
        }
        int value = (int) data.current.value;
        levelText.setText(AdUtils.getLevelTitleRes(value, 0));
        descText.setText(AdUtils.getLevelDescRes(value));
    }
}
