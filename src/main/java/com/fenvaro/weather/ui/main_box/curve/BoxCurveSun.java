package com.fenvaro.weather.ui.main_box.curve;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvaro.jpweatherinfo.sun_moo_path.SunRiseAndSetTrendView;

/** The sun's path of the day in the main screen's sun box. */
public class BoxCurveSun extends SunRiseAndSetTrendView {
    public BoxCurveSun(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
