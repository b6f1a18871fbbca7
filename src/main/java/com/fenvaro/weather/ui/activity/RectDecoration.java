/*
 * Tab indicator drawer for TabRecyclerView that fills the indicator rectangle with the paint it
 * was built with.
 */
package com.fenvaro.weather.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

public final class RectDecoration extends TabRecyclerView.TabIndicatorDrawer {
    public final Paint paint;

    public RectDecoration(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final void drawIndicator(android.graphics.Canvas canvas, RectF rectF, int id) {
        // TabRecyclerView supplies the rectangle; with ActivityWeatherDaily's paint the fill is
        // weather_white20 with anti-aliasing.
        canvas.drawRect(rectF, paint);
    }
}
