package com.fenvaro.weather.view.radar.windy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The container of the windy radar screen's map (radar_layout in layout_windy_radar).
 */
public class RadarConstraintLayout extends ConstraintLayout {

    public RadarConstraintLayout(Context context) {
        super(context);
    }

    public RadarConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
