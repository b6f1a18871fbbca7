package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The vertical scroll view of the trend screen that holds its chart cards. The charts scroll
 * sideways in their TrendHorizontalScrollViews, which keep this view from taking their drags.
 */
public class LineScrollView extends NestedScrollView {
    public LineScrollView(Context context) {
        super(context);
    }

    public LineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
