package com.fenvaro.weather.ui.main_box.curve;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvaro.jpweatherinfo.sun_moo_path.MoonRiseSetTrendView;

/** The moon's path of the day in the main screen's moon box. */
public class BoxCurveMoon extends MoonRiseSetTrendView {
    public BoxCurveMoon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
