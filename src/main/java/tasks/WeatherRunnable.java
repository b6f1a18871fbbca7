package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.graphics.PointF;
import android.text.TextUtils;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import DataModels.DailyItem;
import DataModels.LocationInfo;
import ads.UnitFormatter;
import app.weather.callbacks2.WeatherDailyUiUpdater;
import chart.ChartLabel;
import chart.DisplayOptions;
import density.DensityUtils;
import fenvaro.lib.weather.weather_data.WeatherData;
import query.WeatherQuery;

/**
 * mode 1 (on the disk executor, from WeatherDailyFinisher): reads the days of the daily screen's
 * city, builds the max/min temperature curve of the tab strip into the screen's helper and posts
 * WeatherDailyUiUpdater with them on the UI thread.
 */
public final class WeatherRunnable implements Runnable {
    public final Activity activity;
    public final WeatherData weatherData;
    public final WeatherQuery query;
    public final int mode;

    public WeatherRunnable(Activity activity, WeatherData weatherData, WeatherQuery query, int mode) {
        this.activity = activity;
        this.weatherData = weatherData;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public void run() {
        ActivityWeatherDaily a = (ActivityWeatherDaily) activity;
        LocationInfo location = weatherData.locationInfo;
        List<DailyItem> days = new ArrayList<>(weatherData.getDailyList());
        a.helper = buildCurve(days);
        a.runOnUiThread(new WeatherDailyUiUpdater(a, location.name, location, days, query));
    }

    /**
     * One high and one low point per day, on one scale for both series; cell i is 72 dp wide and
     * the band between the highest max and the lowest min is 70 dp tall, 25 dp below the top.
     */
    public static DisplayOptions buildCurve(List<DailyItem> days) {
        DisplayOptions chart = new DisplayOptions();
        if (days.isEmpty()) {
            return chart;
        }
        chart.count = days.size();
        chart.highPoints = new ArrayList<>();
        chart.lowPoints = new ArrayList<>();
        chart.highLabels = new ArrayList<>();
        chart.lowLabels = new ArrayList<>();
        chart.maxValue = -Float.MAX_VALUE;
        chart.minValue = Float.MAX_VALUE;
        for (DailyItem day : days) {
            chart.maxValue = Math.max(chart.maxValue, UnitFormatter.roundTemperature(day.maxTemperature));
            chart.minValue = Math.min(chart.minValue, UnitFormatter.roundTemperature(day.minTemperature));
        }
        float itemWidth = DensityUtils.dp(72f);
        float top = DensityUtils.dp(25f);
        float band = DensityUtils.dp(70f);
        float range = chart.maxValue - chart.minValue;
        if (range == 0f) {
            range = 1f;
        }
        boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        for (int i = 0; i < chart.count; i++) {
            DailyItem day = days.get(i);
            float x = rtl ? -i * itemWidth + itemWidth / 2f : i * itemWidth + itemWidth / 2f;
            int high = UnitFormatter.roundTemperature(day.maxTemperature);
            int low = UnitFormatter.roundTemperature(day.minTemperature);
            PointF highPoint = new PointF(x, top + (chart.maxValue - high) / range * band);
            PointF lowPoint = new PointF(x, top + (chart.maxValue - low) / range * band);
            chart.highPoints.add(highPoint);
            chart.lowPoints.add(lowPoint);
            chart.highLabels.add(label(highPoint, high));
            chart.lowLabels.add(label(lowPoint, low));
            chart.minY = Math.min(chart.minY, (int) highPoint.y);
            chart.maxY = Math.max(chart.maxY, (int) lowPoint.y);
        }
        return chart;
    }

    private static ChartLabel label(PointF point, int value) {
        ChartLabel label = new ChartLabel();
        label.point = point;
        label.value = value;
        label.unit = "\u00B0";
        return label;
    }
}
