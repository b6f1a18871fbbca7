package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.util.AttributeSet;

/** The plain line chart a TrendHorizontalScrollView may scroll (the other kind of trend chart). */
public class LineChartView extends TrendLineChartView {
    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
