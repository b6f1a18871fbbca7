package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that grows from the bottom: progress (0..1) is the part of the view's height it fills;
 * ChartBarAnimatorListener animates it.
 */
public class ChartBar extends View {
    public float progress = 1f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartBar(Context context) {
        this(context, null);
    }

    public ChartBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getHeight() * (1f - progress);
        float radius = getWidth() / 2f;
        canvas.drawRoundRect(0, top, getWidth(), getHeight(), radius, radius, paint);
    }
}
