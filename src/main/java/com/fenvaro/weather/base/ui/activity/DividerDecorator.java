package com.fenvaro.weather.base.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

import density.DensityUtils;

/**
 * Tab indicator of the daily screen: a bar 2dp high along the bottom of the selected tab, on the
 * divider line below the strip, in the given paint.
 */
public final class DividerDecorator extends TabRecyclerView.TabIndicatorDrawer {
    public final Paint paint;
    public final float height = DensityUtils.dpToPx(2);

    public DividerDecorator(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void drawIndicator(Canvas canvas, RectF rect, int appBarOffset) {
        canvas.drawRect(rect.left, rect.bottom - height, rect.right, rect.bottom, paint);
    }
}
