/*
 * Draws a single dashed line through the middle of the view, horizontal or vertical, with dash
 * sizes, thickness and color taken from layout attributes.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import lib.weather.base.res.ViewStyleables;

public class DottedLineView extends View {

    public static final int ORIENTATION_HORIZONTAL = 0;

    private Paint mPaint;

    private int orientation ;

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These fallbacks are used as raw pixels; only values read from attributes are converted
        // from dimensions.
        int dp5 = 5;
        int dp2 = 2;
        int color = Color.BLACK;
        int dashGap = dp5;
        int dashLength = dp5;
        int dashThickness = dp2;

        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(
                attrs, ViewStyleables.DividerView, 0, 0
        );
        try {
            dashGap = typedArray.getDimensionPixelSize(ViewStyleables.DividerView_dashGap, dashGap);
            dashLength = typedArray.getDimensionPixelSize(ViewStyleables.DividerView_dashLength, dashLength);
            dashThickness = typedArray.getDimensionPixelSize(ViewStyleables.DividerView_dashThickness, dashThickness);
            color = typedArray.getColor(ViewStyleables.DividerView_divider_line_color, color);
            // 0 means horizontal; any other value gives a vertical line.
            orientation=typedArray.getInt(ViewStyleables.DividerView_divider_orientation,0);
        } finally {
            // Recycled in finally, so the array is released even if reading an attribute throws.
            typedArray.recycle();
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dashThickness);
        // DashPathEffect takes the on length first and then the off length, so dashGap sets the
        // drawn dash and dashLength the space between dashes.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashGap, dashLength}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The stroke is centered on this y, so half the thickness lies on each side of the
            // middle.
            float halfH = getHeight() * 0.5f;
            canvas.drawLine(0, halfH, getWidth(), halfH, mPaint);
        } else {
            float halfW = getWidth() * 0.5f;
            canvas.drawLine(halfW, 0, halfW, getHeight(), mPaint);
        }
    }
}
