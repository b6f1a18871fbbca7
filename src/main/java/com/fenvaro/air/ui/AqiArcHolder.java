package com.fenvaro.air.ui;

import app.events.CityDataNotifier;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import DataModels.AirQualityData;
import app.aqi.MixedClickListener;
import app.core.AppGlobals;
import app.ui.arc.AqiArcView;

/**
 * AQI gauge card: holds the arc view; a tap on the card replays the arc's animation.
 */
public class AqiArcHolder extends FrameLayout {
    public final AqiArcView aqiArcView;
    public int cityId = -1;
    public boolean isDark;

    public AqiArcHolder(Context context) {
        this(context, null);
    }

    public AqiArcHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        aqiArcView = new AqiArcView(context, null);
        addView(aqiArcView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new MixedClickListener(0, this));
        // Re-reads the shown city when the AQI page has refreshed its data, while on screen.
        CityDataNotifier.followWhileAttached(this, () -> cityId, () -> setCityId(cityId));
    }

    /**
     * Shows the city's AQI: the arc sweeps from 0 to the value (clamped to the gauge's maximum,
     * 260 degrees at the maximum) in 1.2 s; a city without air data leaves the arc empty.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        AirQualityData data = AppGlobals.helper.getAirQualityData(cityId);
        int value = data == null || data.current == null ? -1 : (int) data.current.value;
        aqiArcView.setValueArcColor(value);
        aqiArcView.setCursorColor(value);
        aqiArcView.startTime = 1200L;
        if (value < 0) {
            aqiArcView.lastValue = -1;
            aqiArcView.value = -1;
            aqiArcView.invalidate();
            return;
        }
        aqiArcView.lastValue = Math.min(value, aqiArcView.maxValue);
        aqiArcView.value = 0;
        aqiArcView.animateTo(aqiArcView.lastValue / (float) aqiArcView.maxValue * 260.0F, aqiArcView.lastValue, aqiArcView.startTime);
    }

    /** Long press (app.aqi.ArcHolderLongClickListener/Handler): re-reads the shown city's AQI and sweeps the arc again. */
    public void handleLongClick() {
        setCityId(cityId);
    }

    public void setDark(boolean dark) {
        isDark = dark;
        int color = dark ? Color.parseColor("#ff2d2d2d") : Color.WHITE;
        aqiArcView.setAqiTextColor(color);
        aqiArcView.setAqiValueTextColor(color);
        aqiArcView.invalidate();
    }
}
