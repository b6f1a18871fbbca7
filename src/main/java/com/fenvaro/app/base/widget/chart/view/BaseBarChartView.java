package com.fenvaro.app.base.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import weather.common.util.DensityUtil;

/**
 * Base of the bar charts: bars stand on the zero line; the entries of all sets at one label form
 * a group of barWidth-wide bars, setSpacing apart, centred on the label (drawingOffset is half the
 * group's width), and groups are barSpacing apart.
 */
public abstract class BaseBarChartView extends ChartView {

    public static class Style {
        public final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint barBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public boolean hasBarBackground;
        /** Between two groups. */
        public float barSpacing = DensityUtil.dp2px(10f);
        /** Between two bars of a group. */
        public float setSpacing;
        public float cornerRadius;

        Style() {
            barBackgroundPaint.setColor(Color.parseColor("#1AFFFFFF"));
        }
    }

    protected final Style style = new Style();
    protected float barWidth;
    protected float drawingOffset;

    public BaseBarChartView(Context context) {
        super(context);
        rangeFromZero = true;
    }

    public BaseBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangeFromZero = true;
    }

    /** x0 and x1 are two neighbouring label positions (or 0 and the whole width for one label). */
    protected void calculateBarsWidth(int setCount, float x0, float x1) {
        barWidth = ((x1 - x0) - style.barSpacing - style.setSpacing * (setCount - 1)) / setCount;
    }

    protected void calculatePositionOffset(int setCount) {
        drawingOffset = (setCount * barWidth + (setCount - 1) * style.setSpacing) / 2f;
    }

    protected void drawBar(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRoundRect(new RectF(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom)),
                style.cornerRadius, style.cornerRadius, style.barPaint);
    }

    protected void drawBarBackground(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRoundRect(new RectF(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom)),
                style.cornerRadius, style.cornerRadius, style.barBackgroundPaint);
    }
}
