package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A chart laid out as one column per item inside a TrendHorizontalScrollView. The scroll view
 * reports how far it has scrolled (setScrollOffset); the chart turns that into the current item
 * under its indicator, from the first column at the start to the last at the end.
 */
public abstract class BaseTrendChartView extends View {
    /** The number of columns. */
    public int size;
    /** The scroll offset at which the last column is reached, and the current offset. */
    public float realOffset;
    public float scrollOffset;

    public BaseTrendChartView(Context context) {
        this(context, null);
    }

    public BaseTrendChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getViewWidth() {
        return getWidth();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setScrollOffset(float realOffset, float scrollOffset) {
        this.realOffset = realOffset;
        this.scrollOffset = scrollOffset;
        invalidate();
    }

    /** The column under the indicator, or -1 without columns. */
    public int getCurrentItemIndex() {
        if (size <= 0) {
            return -1;
        }
        if (realOffset <= 0) {
            return 0;
        }
        float fraction = Math.max(0f, Math.min(1f, scrollOffset / realOffset));
        return Math.round(fraction * (size - 1));
    }
}
