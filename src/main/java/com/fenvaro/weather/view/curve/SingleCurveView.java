package com.fenvaro.weather.view.curve;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The curve cell of an hourly row: one cell's part of the curve the whole list shares (see
 * CurveView, bindData).
 */
public class SingleCurveView extends CurveView {
    public SingleCurveView(Context context) {
        super(context);
    }

    public SingleCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
