package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/** The pager of the weather pages in the main-screen layouts. */
public class MainViewPager extends RtlViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
