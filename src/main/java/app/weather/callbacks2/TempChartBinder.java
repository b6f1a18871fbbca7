/*
 * Draws a single-series level trend as an animated smooth line once the public view, data and
 * range fields are filled. setupChart resets the chart, styles a new data set and picks the
 * visible range from maxX and minX. Its bounce animation ends by running revealTask, which marks
 * the first point and shows the catalog. colorForCode gives the band color for marker and icon,
 * and TrendScrollListener recolors the icon on scroll.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import chartanim.ChartAnimation;
import chartstyle.AxisRenderer;
import chartmarker.ChartMarkerView;
import chartdata.LineDataSet;

import com.fenvaro.app.base.widget.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/**
 * Binder for the level trend chart card.
 * Call {@link #setupChart} to populate.
 */
public final class TempChartBinder {

    /**
     * maxX and minX start at the int extremes and feed both the visible range and the catalog
     * labels.
     */
    public int maxX = Integer.MAX_VALUE;
    public String[] units;
    public ChartMarkerView marker;
    public int minX = Integer.MIN_VALUE;
    public AppCompatImageView iconView;
    public ViewGroup container;
    public TrendLineChartView chartView;
    public TextView subtitleView;
    public TextView titleView;
    public TrendHorizontalScrollView scrollView;
    public CatalogView catalogView;
    public LineDataSet lineDataSet;
    public float[] values;
    public String[] dates;
    public WeakReference<Activity> activityRef;
    public WeakReference<java.text.SimpleDateFormat> dateFormatRef;

    /**
     * Runs as the draw animation's end action, so it executes only after the line is drawn; it
     * reads values[0] and the first point rect.
     */
    public final Runnable revealTask = new Runnable() {
        @Override
        public final void run() {
            marker.updateText((Rect) chartView.getPointRects().get(0), "" + (int) values[0], colorForCode((int) values[0]));
            chartView.showMarker(marker);
            catalogView.setParams(String.valueOf(minX), String.valueOf(maxX), chartView.getMaxY(), chartView.getMinY());
            catalogView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Bands are 0–2 low, 3–5 moderate, 6–7 high and 8–10 very high; anything else, including 11 or
     * a negative code, falls to extreme.
     */
    public final int colorForCode(final int code) {
        if (code == 0 || code == 1 || code == 2) {
            return activityRef.get().getResources().getColor(R.color.trend_uv_low);
        } else if (code == 3 || code == 4 || code == 5) {
            return activityRef.get().getResources().getColor(R.color.trend_uv_moderate);
        } else if (code == 6 || code == 7) {
            return activityRef.get().getResources().getColor(R.color.trend_uv_high);
        } else if (code == 8 || code == 9 || code == 10) {
            return activityRef.get().getResources().getColor(R.color.trend_uv_very_high);
        }
        return activityRef.get().getResources().getColor(R.color.trend_uv_extreme);
    }

    public final void setupChart() {
        scrollView.smoothScrollTo(0, 0);
        catalogView.setVisibility(View.GONE);
        chartView.clearChart();
        if (chartView.getData() != null) {
            chartView.getData().clear();
        }
        // With no values the chart is left cleared, and the icon, subtitle and scroll listener are
        // not updated.
        if (values.length == 0) return;

        lineDataSet = new LineDataSet(dates, values);
        int color = activityRef.get().getResources().getColor(R.color.color_trend_line);
        lineDataSet.lineColor = color;
        lineDataSet.setPointColor(color);
        lineDataSet.enableFill();
        // Same base color, with alpha 0x50 fading to 0x20 under the line.
        lineDataSet.setFillColors(new int[]{Color.parseColor("#50B8C3D1"), Color.parseColor("#20B8C3D1")});
        lineDataSet.setLineWidth(4f);
        lineDataSet.smooth = true;
        chartView.addDataSet(lineDataSet);

        // With maxX 5 and minX 6, start is 4 and end is 6; end is padded to 8 because 6 − 5 ≤ 2,
        // then the two swap to start 8, end 4. With maxX 20 and minX 3, start is 19 and end is 5;
        // start resets to 18 and no swap happens.
        int windowStart = maxX;
        windowStart = windowStart <= 0 ? 0 : windowStart - 1;
        int windowEnd = minX;
        if (windowEnd - maxX <= 2) windowEnd += 2;
        if (maxX > 10) windowStart = maxX - 2;
        if (windowStart >= windowEnd == false) {
            int swap = windowStart;
            windowStart = windowEnd;
            windowEnd = swap;
        }

        activityRef.get().getResources().getColor(R.color.color_trend_text);
        chartView.bottom = true;
        chartView.temperatureStyle = 4;
        AxisRenderer lineStyle = chartView.axis;
        // −1 is opaque white as an ARGB int.
        lineStyle.labelColor = -1;
        chartView.defaultMarker = marker;
        // After the swap, start is never below end, so setRange receives the smaller bound first:
        // 4 and 8 in the first example.
        chartView.setRange(windowEnd, windowStart);

        lineStyle.lineType = AxisRenderer.LineType.NONE;
        lineStyle.drawLabels = true;
        lineStyle.twoSide = false;
        chartView.touchEnabled = false;
        // Alpha 00 makes the grid fully transparent despite its 2 px width.
        lineStyle.gridColor = Color.parseColor("#00E5E5E5");
        lineStyle.gridWidth = 2f;

        ChartAnimation drawAnimation = new ChartAnimation();
        drawAnimation.interpolator = new BounceInterpolator();
        drawAnimation.delay = 0;
        drawAnimation.endAction = revealTask;
        chartView.animateShow(drawAnimation);

        // The icon starts tinted for the first value, matching the marker revealTask places on
        // index 0.
        int codeVal = (int) values[0];
        iconView.setColorFilter(colorForCode(codeVal));
        scrollView.setOnScrollStateChangedListener(new TrendScrollListener(this));

        updateSubtitle();
    }

    public final void updateSubtitle() {
        if (values == null || values.length <= 0 || units == null || units.length <= 0) {
            subtitleView.setVisibility(View.GONE);
            return;
        }

        // A first value of 6.8 truncates, so the text is trend_today, ": Lv 6", two spaces and
        // units[0].
        String subtitle = activityRef.get().getString(R.string.trend_today) + ": Lv " + (int) values[0] + "  " + units[0];
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(View.VISIBLE);
    }
}
