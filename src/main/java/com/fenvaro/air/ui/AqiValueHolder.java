/*
 * Shows one city's air quality reading as a whole number beside a leaf icon, and hides the whole
 * badge when the city has no data. setCityId and onAttachedToWindow pull the latest value from
 * AqiRepository through refreshAqiValue, and while attached the view stays registered with
 * CityDataNotifier so that a data refresh for its own city reloads it. The two colour flags decide
 * whether the background and leaf tint follow the reading or use fixed defaults. applyAqiColors
 * reads the cached airQualityData, so a flag changed before any data arrives has no visible effect
 * until a refresh stores a reading.
 */
package com.fenvaro.air.ui;

import DataModels.AirQualityData;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.events.CityDataListener;
import app.events.CityDataNotifier;

import aqirepository.AqiRepository;

import lib.shared.air.util.AdUtils;

import java.util.Objects;

import weather.forecast.channel.R;

public class AqiValueHolder extends FrameLayout {

    /**
     * Last reading stored by refreshAqiValue, compared against the repository's value to decide
     * whether the text must be rewritten.
     */
    public AirQualityData airQualityData;  //当前实例
    /**
     * A value of -1 makes refreshAqiValue hide the badge without asking the repository; the field
     * starts at 0 until setCityId runs.
     */
    public int cityId;
    public boolean bgColorFromAqi = false;
    public boolean leafColorFromAqi = false;
    public View holderLayout;
    public AppCompatImageView leafIcon;
    public AppCompatTextView valueText;

    /**
     * Added on attach and removed on detach; city switches are ignored and only data refreshes
     * trigger a reload.
     */
    public final CityDataListener aqiListener = new CityDataListener() {
        @Override
        public void onCityChanged(int cityId) {
        }

        @Override
        public void onDataRefreshed(int cityId) {
            onDateUpdated(cityId);
        }
    };

    public AqiValueHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated detached and then added, so the layout root becomes this frame's only child.
        View view = layoutInflater.inflate(R.layout.layout_aqi_value, this, false);
        addView(view);
        holderLayout = view.findViewById(R.id.holder_aqi_value_layout);
        leafIcon = view.findViewById(R.id.holder_aqi_value_iv);
        valueText = view.findViewById(R.id.holder_aqi_value_tv);
    }

    public void setCityId(int id) {
        this.cityId = id;
        refreshAqiValue();
    }

    public void setLeafColorFromAqi(boolean leafColorFromAqi) {
        this.leafColorFromAqi = leafColorFromAqi;
        applyAqiColors();
    }

    public void setBgColorFromAqi(boolean bgColorFromAqi) {
        this.bgColorFromAqi = bgColorFromAqi;
        applyAqiColors();
    }

    public void setAqiBackground(int id){
        // Lasts only until applyAqiColors next runs with data, since both of its branches set a
        // background resource.
        holderLayout.setBackgroundResource(id);
    }

    public final void refreshAqiValue() {
        if (this.cityId == -1) {
            holderLayout.setVisibility(GONE);
            return;
        }
        // Objects.equals treats two nulls as equal, so a city with no data takes the early branch
        // and is hidden there.
        AirQualityData currentAirData = AqiRepository.instance.getAirQualityData(cityId);
        // The data is unchanged, so the text is left as is; the badge shows again if it has data,
        // and the colours are reapplied.
        if (Objects.equals(this.airQualityData, currentAirData)) {
            holderLayout.setVisibility(currentAirData != null ? VISIBLE : GONE);
            applyAqiColors();
            return;
        }
        this.airQualityData = currentAirData;
        if (this.airQualityData != null) {
            holderLayout.setVisibility(VISIBLE);
            // The cast truncates toward zero, so a reading of 57.9 is shown as 57.
            valueText.setText(String.valueOf((int) this.airQualityData.current.value));
            applyAqiColors();
        } else {
            holderLayout.setVisibility(GONE);
        }
    }

    public final void applyAqiColors() {
        // With no cached reading, the current background and tint are left untouched.
        if (this.airQualityData == null) {
            return;
        }
        if (this.bgColorFromAqi) {
            holderLayout.setBackgroundResource(AdUtils.getAqiBackground((int) this.airQualityData.current.value));
        } else {
            holderLayout.setBackgroundResource(R.drawable.bg_alpha_to_black_air);
        }
        if (this.leafColorFromAqi) {
            int resId = AdUtils.getLevelColorRes((int) this.airQualityData.current.value, 0);
            leafIcon.setColorFilter(getResources().getColor(resId));
        } else {
            leafIcon.setColorFilter(Color.WHITE);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing before registering brings the badge up to date on attach even if no refresh
        // event follows.
        refreshAqiValue();
        CityDataNotifier.register(this.aqiListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CityDataNotifier.unregister(this.aqiListener);
    }

    private void onDateUpdated(int cityId) {
        // Refreshes for other cities are dropped.
        if (this.cityId != cityId) return;
        refreshAqiValue();
    }
}
