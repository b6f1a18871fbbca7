/*
 * Builds the hourly forecast screen's data and ends by posting HourlyUiUpdater through
 * runOnUiThread. run picks the hourly list, either filtered by a requested time or the source's
 * full list, caps it at 72 entries, and turns each hour into two rounded series: temperature and
 * the index-10 reading. It also records which entry matches the activity's hourlyId and lays both
 * series out as chart points on one shared scale. It writes needsRefresh, hourlyDataList,
 * pendingPosition and the date format's time zone directly into the activity, where
 * HourlyUiUpdater and HourlyScrollRunnable read them later.
 */
package app.weather.callbacks2;

import android.graphics.PointF;
import android.text.TextUtils;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import java.text.DateFormat;
import java.util.ArrayList;

import chart.ChartLabel;
import chart.DisplayOptions;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class HourlyDataLoader implements Runnable {
    public final ActivityWeatherHourly activity;

    public final query.WeatherQuery weatherSource;

    public final fenvaro.lib.weather.weather_data.WeatherData weatherData;

    public HourlyDataLoader(ActivityWeatherHourly activity, query.WeatherQuery weatherSource, fenvaro.lib.weather.weather_data.WeatherData weatherData) {
        this.activity = activity;
        this.weatherSource = weatherSource;
        this.weatherData = weatherData;
    }

    @Override
    public void run() {
        String keyTime = ActivityWeatherHourly.KEY_TIME;
        ActivityWeatherHourly a = activity;
        query.WeatherQuery ws = weatherSource;
        // needsRefresh takes the source's isVip result; HourlyUiUpdater later passes it to the
        // pager adapter's reload.
        a.needsRefresh = ws.isVip();
        DataModels.LocationInfo info = weatherData.locationInfo;
        // The title is the localized hourly-forecast string, a middle dot, then the location name.
        String locationName = a.getString(com.fenvaro.weather.R.string.hourly_forecast) + " \u00b7 " + info.name;

        DateFormat hintFormat = ads.ViewAndDateUtils.getShortDateFormat();
        DateFormat clockFmt = ads.ViewAndDateUtils.getTimeFormat();

        TimeZone tz = info.timeZone;
        // The zone is applied only when the location has one; otherwise all three formats keep
        // their current zone. a.dateFormat is the activity's own instance, later used by
        // HourlyUiUpdater.
        if (tz != null) {
            hintFormat.setTimeZone(tz);
            a.dateFormat.setTimeZone(tz);
            clockFmt.setTimeZone(tz);
        }

        // A positive requestedTime asks for this location's hours filtered by that time; a null or
        // empty result falls back to the full hourly list.
        if (a.requestedTime > 0L) {
            List<DataModels.CurrentWeather> filtered = filter.HourlyFilter.filterByTime(ws.getLocationData().id, a.requestedTime);
            a.hourlyDataList = filtered;
            if (filtered == null || filtered.size() == 0) {
                a.hourlyDataList = ws.getHourlyList();
            }
        } else {
            a.hourlyDataList = ws.getHourlyList();
        }

        // Show at most 72 hourly entries
        if (a.hourlyDataList.size() > 72) {
            // subList returns a view over the first 72 entries of the underlying list, not a copy.
            a.hourlyDataList = a.hourlyDataList.subList(0, 72);
        }

        ArrayList<Integer> temps = new ArrayList<>();
        ArrayList<Integer> airQuality = new ArrayList<>();

        // Each hour adds exactly one value to each series, so index i lines up across temps,
        // airQuality and hourlyDataList.
        for (int i = 0; i < a.hourlyDataList.size(); i++) {
            DataModels.CurrentWeather cw = a.hourlyDataList.get(i);
            temps.add(ads.UnitFormatter.roundTemperature(cw.temperature));
            DataModels.AirIndexItem air = cw.getAirIndex(10);
            if (air != null) {
                // The reading is stored as text and parsed as a double; non-numeric text throws
                // NumberFormatException.
                airQuality.add(ads.UnitFormatter.roundTemperature(Double.parseDouble(air.value)));
            } else {
                // A missing feel-like value falls back to the temperature, so both series keep
                // one value per hour.
                airQuality.add(ads.UnitFormatter.roundTemperature(cw.temperature));
            }
            // When several ids match, the last one wins; when none does, pendingPosition keeps its
            // earlier value. HourlyScrollRunnable scrolls the pager to it.
            if (cw.id.equals(a.hourlyId)) {
                a.pendingPosition = i;
            }
        }

        String[][] windDirections = ads.UnitFormatter.windRangeLabels;
        DisplayOptions chart = new DisplayOptions();
        // Each hour takes 70 dp of width and the chart 80 dp of height, converted to pixels.
        int itemWidth = (int) density.DensityUtils.toPixels(70.0F);
        int itemHeight = (int) density.DensityUtils.toPixels(80.0F);

        // With no hours, the chart options stay at their defaults and are still handed to the UI
        // updater.
        if (temps.size() != 0) {
            chart.count = temps.size();
            chart.highPoints = new ArrayList<>();
            chart.lowPoints = new ArrayList<>();
            // The start values lie near the int extremes, so the first value compared replaces
            // both.
            chart.maxValue = -2.14748365E9F;
            chart.minValue = 2.14748365E9F;

            // The value range spans both series so they share one scale
            for (int i = 0; i < chart.count; i++) {
                int temp = temps.get(i);
                int air = airQuality.get(i);
                if ((float) temp > chart.maxValue) chart.maxValue = temp;
                if ((float) temp < chart.minValue) chart.minValue = temp;
                if ((float) air > chart.maxValue) chart.maxValue = air;
                if ((float) air < chart.minValue) chart.minValue = air;
            }

            float paddingUp = density.DensityUtils.toPixels(30.0F);
            // The range is 40% of the value spread, and it becomes 1 when all values are equal so
            // the division below never divides by zero. For example, values 10 to 20 give a range
            // of 4.
            float range = (chart.maxValue - chart.minValue) * 0.4F;
            if (range == 0.0F) range = 1.0F;
            float height = itemHeight;
            // Pixels per degree: height 80 and padding 30 with a range of 4 give 50 / 4 = 12.5.
            float scale = Math.abs(height - paddingUp) / range;

            chart.highLabels = new ArrayList<>();
            chart.lowLabels = new ArrayList<>();
            // getLayoutDirectionFromLocale returns 1 (View.LAYOUT_DIRECTION_RTL) for right-to-left
            // locales.
            boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;

            // One point per item; x positions are mirrored for right-to-left locales
            for (int i = 0; i < chart.count; i++) {
                float deltaHigh = (float) temps.get(i).intValue() - chart.minValue;
                ChartLabel highLabel = new ChartLabel();
                // y is measured down from the top, so larger values sit higher. With height 80,
                // padding 30 and scale 12.5, a value 4 above the minimum gives 80 - (30 + 50) /
                // 2.2 ≈ 43.6, and the minimum itself gives 80 - 30 / 2.2 ≈ 66.4.
                float yHigh = height - (paddingUp + scale * deltaHigh) / 2.2F;
                float xHigh = (float) (i * itemWidth) + paddingUp;
                // With width 70 and padding 30 in pixels, i = 2 gives x = 170 left to right but 70
                // - 30 - 140 = -100 right to left.
                if (isRtl) xHigh = (float) itemWidth - paddingUp - (float) (i * itemWidth);
                PointF highPoint = new PointF(xHigh, yHigh);
                chart.highPoints.add(highPoint);
                highLabel.point = highPoint;
                highLabel.unit = "\u00B0";
                highLabel.value = temps.get(i);
                chart.highLabels.add(highLabel);
                // maxY and minY follow only this first series; the second series' points never
                // widen them.
                if ((float) chart.maxY < highPoint.y) chart.maxY = (int) highPoint.y;
                if (chart.minY > yHigh) chart.minY = (int) highPoint.y;

                // The second series uses the same minimum and scale as the first, so the heights
                // of the two lines compare directly.
                float deltaAir = (float) airQuality.get(i).intValue() - chart.minValue;
                ChartLabel airLabel = new ChartLabel();
                float yAir = height - (paddingUp + scale * deltaAir) / 2.2F;
                float xAir = (float) (i * itemWidth) + paddingUp;
                if (isRtl) xAir = (float) itemWidth - paddingUp - (float) (i * itemWidth);
                PointF airPoint = new PointF(xAir, yAir);
                chart.lowPoints.add(airPoint);
                airLabel.point = airPoint;
                airLabel.unit = "\u00B0";
                airLabel.value = airQuality.get(i);
                chart.lowLabels.add(airLabel);
            }
        }

        // Posting happens last, after every activity field above has been set, because the updater
        // reads them.
        a.runOnUiThread(new HourlyUiUpdater(a, locationName, ws, chart, info));
    }
}
