/*
 * Turns a list of hourly weather records into one rain value per hour, draws those values as a
 * stroked line with a translucent fill under it, and builds a sentence about when rain starts or
 * stops. setNewData is the entry point: it rebuilds curveData, recomputes tendencyString and
 * requests a redraw. onDraw then reads only curveData, scaling it to the view's size.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvaro.weather.R;

import java.util.ArrayList;
import java.util.List;

import DataModels.CurrentWeather;

/**
 * Rain of the coming hours as a filled curve (one point an hour: rain in mm), with a one-line
 * summary of when rain starts or stops (tendencyString).
 */
public class RainTendencyCurveView extends View {

    /** The curve: rain (mm) per hour, the first point is the coming hour. */
    public static final class CurveData {
        public final ArrayList<Float> points = new ArrayList<>();
        /**
         * The largest point, or 0 when the list is empty or every hour is dry; onDraw scales the
         * curve by it.
         */
        public float max;
    }

    public final CurveData curveData = new CurveData();
    public String tendencyString = "";
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public RainTendencyCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.argb(90, 255, 255, 255));
    }

    /**
     * Any amount above zero counts as rain; null counts as dry.
     */
    public static boolean isRainy(Float rain) {
        return rain != null && rain > 0f;
    }

    public void setNewData(List<CurrentWeather> hours) {
        curveData.points.clear();
        curveData.max = 0f;
        // A null list leaves the curve empty, so describe returns the no-rain text and onDraw
        // draws nothing.
        if (hours != null) {
            for (CurrentWeather hour : hours) {
                float rain = 0f;
                String value = hour.getValue(CurrentWeather.RAIN_AMOUNT);
                // A missing, unparsable or negative value is stored as 0 mm, so each record still
                // adds one point and the hours stay aligned.
                if (value != null) {
                    try {
                        rain = Math.max(0f, Float.parseFloat(value.trim()));
                    } catch (NumberFormatException ignored) {
                        rain = 0f;
                    }
                }
                curveData.points.add(rain);
                curveData.max = Math.max(curveData.max, rain);
            }
        }
        tendencyString = describe();
        invalidate();
    }

    /**
     * Compares each later hour with the first hour and reports the first change. For [0, 0, 1.2]
     * the first hour is dry, hour 2 is rainy, so it returns the starting text with 2. If nothing
     * changes, it returns the continuing or no-rain text.
     */
    private String describe() {
        ArrayList<Float> points = curveData.points;
        if (points.isEmpty()) return getResources().getString(R.string.rain_trend_none);
        boolean rainingNow = isRainy(points.get(0));
        for (int i = 1; i < points.size(); i++) {
            if (isRainy(points.get(i)) != rainingNow) {
                return getResources().getString(rainingNow ? R.string.rain_trend_stopping : R.string.rain_trend_starting, i);
            }
        }
        return getResources().getString(rainingNow ? R.string.rain_trend_continuing : R.string.rain_trend_none);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<Float> points = curveData.points;
        int count = points.size();
        // One point cannot form a line, and a view that is not laid out has zero width.
        if (count < 2 || getWidth() == 0) return;
        // The scale is at least 1 mm, so light rain is not stretched to full height: with a top
        // value of 0.5 mm the curve reaches only half way.
        float max = Math.max(curveData.max, 1f);
        float step = getWidth() / (float) (count - 1);
        // Leaves room for the stroke so the zero line is not cut off at the bottom edge.
        float bottom = getHeight() - linePaint.getStrokeWidth();
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = i * step;
            // Example: height 100 px and stroke 4 px give bottom 96; with max 2, a value of 0.5 is
            // drawn at y 72 and a value of 2 at y 0.
            float y = bottom - bottom * points.get(i) / max;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        // The line is stroked before the path is closed, so the edges added below get fill only
        // and no outline.
        canvas.drawPath(path, linePaint);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, fillPaint);
    }
}
