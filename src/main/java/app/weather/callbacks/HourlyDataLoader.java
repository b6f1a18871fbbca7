/*
 * Prepares the hourly screen's data and then posts it to the UI thread. run() walks the items
 * once. It finds the tab whose id matches the intent's hourlyId, collects day-boundary time
 * markers and gathers rounded high and low temperatures. Those temperatures then become screen
 * points and labels in a DisplayOptions. Everything is handed to HourlyUiUpdater through
 * runOnUiThread. The loop also writes selectedTab and lastSelectedTab on the activity, and the
 * updater reads them there later.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.graphics.PointF;
import android.text.TextUtils;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HourlyDataLoader implements Runnable {
    public final ActivityWeatherHourlyBase activity;
    public final List items;
    public final java.text.SimpleDateFormat timeFormat;
    public final java.text.SimpleDateFormat timeFormatAmPm;

    public HourlyDataLoader(ActivityWeatherHourlyBase activityWeatherHourlyBase, List list, java.text.SimpleDateFormat simpleDateFormat, java.text.SimpleDateFormat simpleDateFormat2) {
        this.activity = activityWeatherHourlyBase;
        this.items = list;
        this.timeFormat = simpleDateFormat;
        this.timeFormatAmPm = simpleDateFormat2;
    }

    @Override
    public final void run() {
        int i = ActivityWeatherHourlyBase.DEFAULT_INDEX;

        // Null when the intent has no hourlyId extra; then this loop selects no tab.
        String selectedId = activity.getIntent().getStringExtra("hourlyId");
        String[][] windRangeLabels = ads.UnitFormatter.windRangeLabels;

        chart.DisplayOptions displayOptions = new chart.DisplayOptions();
        ArrayList highTempList = new ArrayList();
        ArrayList lowTempList = new ArrayList();
        ArrayList timeLabels = new ArrayList();

        // Every element of items must be a DataModels.CurrentWeather, or the cast throws. When several
        // items match hourlyId, the last match sets selectedTab.
        for (int i2 = 0; i2 < items.size(); i2++) {
            DataModels.CurrentWeather currentWeather = (DataModels.CurrentWeather) items.get(i2);
            if (selectedId != null && selectedId.equals(currentWeather.id)) {
                activity.selectedTab = i2;
            }

            long time = currentWeather.time;
            // Formatted with timeFormat's own pattern and time zone; the boundary check below
            // matches only a 24-hour "00:00" or a 12-hour "12 AM" result.
            String formattedTime = timeFormat.format(new Date(time));

            // The first hour and every hour that starts a new day get a label
            if (i2 == 0) {
                String todayLabel = activity.getString(R.string.trend_today);
                timeLabels.add(new markers.TimeMarker(0, 0, todayLabel));
            } else if ("00:00".equals(formattedTime) || "12 AM".equals(formattedTime)) {
                // Only the first day boundary sets lastSelectedTab, and only while it is still -1;
                // it becomes the index of the last hour before that midnight.
                if (activity.lastSelectedTab == -1) {
                    activity.lastSelectedTab = i2 - 1;
                }
                long time2 = currentWeather.time;
                String formattedAmPmTime = timeFormatAmPm.format(new Date(time2));
                // The marker's x is dpToPx(70) times the item index, the same per-hour step that
                // segmentWidth uses below.
                int pixelPosition = (int) (density.DensityUtils.dpToPx(70.0f) * i2);
                // The stored index is i2 - 1, the last hour of the previous day, and the label
                // comes from the second format.
                timeLabels.add(new markers.TimeMarker(pixelPosition, i2 - 1, formattedAmPmTime));
            }

            int highTemp = ads.UnitFormatter.roundTemperature(currentWeather.highTemp);
            int lowTemp = ads.UnitFormatter.roundTemperature(currentWeather.lowTemp);
            highTempList.add(highTemp);
            lowTempList.add(lowTemp);
        }

        // A stored scale of -1 gives 1; any other value is multiplied by 1.2, so 1.0 gives 1.2.
        float normalizedScale = ads.UnitPreferences.getChartScale() == -1.0f ? 1.0f : ads.UnitPreferences.getChartScale() * 1.2f;

        int segmentWidth = (int) density.DensityUtils.dpToPx(70.0f);
        int canvasHeight = (int) density.DensityUtils.dpToPx(100.0f);

        // Multiplied by 1.2 again, so a stored 1.0 ends as 1.44 and the -1 case as 1.2; larger
        // values shrink the vertical offsets they divide below.
        float scaledHeight = normalizedScale * 1.2f;
        // Truncated to whole pixels before being stored as float; it serves as vertical padding
        // and as the x offset of the first point.
        float topPadding = (int) density.DensityUtils.dpToPx(35.0f);

        // With no items the options stay as constructed and timeLabels stays empty, yet both are
        // still posted at the end.
        if (highTempList.size() != 0) {
            displayOptions.count = highTempList.size();
            displayOptions.highPoints = new ArrayList();
            displayOptions.lowPoints = new ArrayList();
            // Bounds start at the ends of the int range
            displayOptions.maxValue = -2.1474836E9f;
            displayOptions.minValue = 2.1474836E9f;

            // Both series feed one shared min and max, so the high and low curves use the same
            // vertical scale.
            for (int i3 = 0; i3 < displayOptions.count; i3++) {
                float h = (float) ((Integer) highTempList.get(i3));
                if (h > displayOptions.maxValue) {
                    displayOptions.maxValue = h;
                }
                if (h < displayOptions.minValue) {
                    displayOptions.minValue = h;
                }
            }

            for (int i4 = 0; i4 < displayOptions.count; i4++) {
                float l = (float) ((Integer) lowTempList.get(i4));
                if (l > displayOptions.maxValue) {
                    displayOptions.maxValue = l;
                }
                if (l < displayOptions.minValue) {
                    displayOptions.minValue = l;
                }
            }

            // The span is widened by half, e.g. min 10 and max 20 give 15; if every temperature is
            // equal the span is 0 and becomes 1, which avoids dividing by zero.
            float valueRange = (displayOptions.maxValue - displayOptions.minValue) * 1.5f;
            if (valueRange == 0.0f) {
                valueRange = 1.0f;
            }

            // Pixels per degree. If dpToPx returns dp times a density of 2, canvasHeight 200 and
            // topPadding 70 leave 130 px, and a range of 15 gives about 8.67 px per degree.
            float scaleFactor = Math.abs(canvasHeight - topPadding) / valueRange;
            displayOptions.highLabels = new ArrayList();
            displayOptions.lowLabels = new ArrayList();

            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = layoutDirection == 1;

            for (int i5 = 0; i5 < displayOptions.count; i5++) {
                float diffHigh = ((Integer) highTempList.get(i5)).intValue() - displayOptions.minValue;
                chart.ChartLabel highLabel = new chart.ChartLabel();

                float calculatedX = (i5 * segmentWidth) + topPadding;
                // Only the offset-plus-padding term is divided by scaledHeight before being
                // subtracted, so warmer values get a smaller y, which is higher on screen. E.g.
                // 200 - (10 * 8.67 + 70) / 1.44 gives about 91.
                float highY = canvasHeight - ((diffHigh * scaleFactor) + topPadding) / scaledHeight;
                // Right-to-left layouts mirror the x position
                float adjustedX = isRtl ? (segmentWidth - topPadding) - (i5 * segmentWidth) : calculatedX;

                // In RTL the x starts at segmentWidth - topPadding and drops by one segmentWidth
                // per item, e.g. 140 and 70 px give 70, -70, -210.
                PointF highPoint = new PointF(adjustedX, highY);
                displayOptions.highPoints.add(highPoint);

                highLabel.point = highPoint;
                highLabel.unit = "°";
                highLabel.value = ((Integer) highTempList.get(i5)).intValue();
                displayOptions.highLabels.add(highLabel);

                // maxY and minY track the pixel extent of both curves together, truncated to int.
                if (displayOptions.maxY < highPoint.y) {
                    displayOptions.maxY = (int) highPoint.y;
                }

                if (displayOptions.minY > highPoint.y) {
                    displayOptions.minY = (int) highPoint.y;
                }

                float diffLow = ((Integer) lowTempList.get(i5)).intValue() - displayOptions.minValue;
                chart.ChartLabel lowLabel = new chart.ChartLabel();

                // Uses the same minValue, scaleFactor and divisor as the high point, so both
                // curves sit on one axis.
                float lowY = canvasHeight - ((diffLow * scaleFactor) + topPadding) / scaledHeight;
                float adjustedLowX = isRtl ? (segmentWidth - topPadding) - (i5 * segmentWidth) : calculatedX;

                PointF lowPoint = new PointF(adjustedLowX, lowY);
                displayOptions.lowPoints.add(lowPoint);

                lowLabel.point = lowPoint;
                lowLabel.unit = "°";
                lowLabel.value = ((Integer) lowTempList.get(i5)).intValue();
                displayOptions.lowLabels.add(lowLabel);

                if (displayOptions.maxY < lowPoint.y) {
                    displayOptions.maxY = (int) lowPoint.y;
                }

                if (displayOptions.minY > lowPoint.y) {
                    displayOptions.minY = (int) lowPoint.y;
                }
            }
        }

        // The formats, markers, raw items and options go to the UI thread, while selectedTab and
        // lastSelectedTab reach the updater through the activity fields set above.
        activity.runOnUiThread(
                new HourlyUiUpdater(activity, timeFormat, timeFormatAmPm, timeLabels, items, displayOptions));
    }
}
