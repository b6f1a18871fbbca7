/*
 * Holds the views and data for a two-mode trend card; isTemperatureMode chooses the values series
 * or the rainValues series. revealTask marks the first point, fills the catalog with that mode's
 * min and max labels and posts a follow-up WindowTask. computeYRange and updateTitle derive the
 * mode's axis bounds and heading.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import ads.UnitFormatter;
import chartmarker.ChartMarkerView;
import density.DensityUtils;
import tasks.WindowTask;
import textutil.UrlUtils;

import com.fenvaro.app.base.widget.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

/**
 * Binder for the trend chart card (Temperature / Rainfall).
 */
public final class TrendChartBinder {

    public WeakReference<Activity> activityRef;
    public WeakReference<java.text.SimpleDateFormat> dateFormatRef;
    public ViewGroup container;
    public SwitchCompat switchView;
    public TrendLineChartView trendChart;
    public TextView titleView;
    public ChartMarkerView marker;
    public CatalogView catalogView;
    public TrendHorizontalScrollView scrollView;
    public String[] labels;
    public float[] values;
    public float[] rainValues;

    /**
     * True pairs values with maxTemp and minTemp; false pairs rainValues with maxRain and minRain.
     */
    public boolean isTemperatureMode = true;

    public int maxTemp = Integer.MAX_VALUE;
    public int minTemp = Integer.MIN_VALUE;
    public int maxRain = Integer.MAX_VALUE;
    public int minRain = Integer.MIN_VALUE;

    public final Runnable revealTask = new Runnable() {
        @Override
        public final void run() {
            // With no point rects nothing is shown, and the follow-up task is not posted.
            if (!DensityUtils.isEmpty(trendChart.getPointRects())) {
                if (isTemperatureMode) {
                    marker.updateValue((Rect) trendChart.getPointRects().get(0), values[0]);
                } else {
                    marker.updateValue((Rect) trendChart.getPointRects().get(0), rainValues[0]);
                }
                trendChart.showMarker(marker);
                if (isTemperatureMode) {
                    catalogView.setParams(String.valueOf(minTemp), String.valueOf(maxTemp), trendChart.getMaxY(), trendChart.getMinY());
                } else {
                    catalogView.setParams(String.valueOf(minRain), String.valueOf(maxRain), trendChart.getMaxY(), trendChart.getMinY());
                }
                catalogView.setVisibility(View.VISIBLE);
                // WindowTask mode 3 runs from the switch view 500 ms later, while the marker
                // scales to full size over 200 ms.
                switchView.postDelayed(new WindowTask(3, this), 500L);
                marker.animate().scaleX(1.0F).scaleY(1.0F).setDuration(200L).start();
            }
        }
    };

    /** Returns the y-axis bounds {low, high} for the active mode. */
    public final int[] computeYRange() {
        int low = 0;
        int high;
        if (isTemperatureMode) {
            if (maxTemp > 0) {
                // A non-positive maximum keeps low at 0; maxTemp −3 gives low 0.
                low = maxTemp - 1;
            }
            high = minTemp;
        } else {
            if (maxRain > 0) {
                low = maxRain - 1;
            }
            high = minRain;
        }
        // high always gains one first, then one more when the span is at most 2. With maxTemp 5
        // and minTemp 3, low is 4 and high goes 3, 4, 5, giving {4, 5}.
        if (++high - low <= 2) {
            high++;
        }
        if (low == high) {
            high++;
        }
        // With maxTemp 10 and minTemp 2, low is 9 and high goes 3 then 4, so they swap to {4, 9}.
        if (low >= high) {
            int swap = low;
            low = high;
            high = swap;
        }
        return new int[]{low, high};
    }

    public final void updateTitle() {
        if (isTemperatureMode) {
            // In temperature mode the heading is trend_precipitation followed by the UnitFormatter
            // length unit in parentheses.
            String title = activityRef.get().getString(R.string.trend_precipitation)
                    + " ( " + UnitFormatter.lengthUnit() + " )";
            titleView.setText(title);
        } else {
            // Otherwise the {rain} placeholder is stripped from trend_rain_chance, the rest is
            // trimmed and joined with " ( % )".
            String title = UrlUtils.concat(activityRef.get().getString(R.string.trend_rain_chance).replace("{rain}", "").trim(), " ( % )");
            titleView.setText(title);
        }
    }
}
