package com.fenvaro.weather.base.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;

/**
 * Tab indicator of the hourly screen: a small triangle of width size at the bottom centre of the
 * selected tab, pointing up at it, in the given paint.
 */
public final class HourlyDecorator extends TabRecyclerView.TabIndicatorDrawer {
    public final int size;
    public final Paint paint;
    public final Path path = new Path();

    public HourlyDecorator(int size, Paint paint) {
        this.size = size;
        this.paint = paint;
    }

    @Override
    public void drawIndicator(Canvas canvas, RectF rect, int appBarOffset) {
        float cx = rect.centerX();
        float half = size / 2f;
        path.reset();
        path.moveTo(cx - half, rect.bottom);
        path.lineTo(cx, rect.bottom - half);
        path.lineTo(cx + half, rect.bottom);
        path.close();
        canvas.drawPath(path, paint);
    }
}
