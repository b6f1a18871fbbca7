package com.fenvaro.weather.base.ui.activity;

import com.fenvaro.weather.R;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import ads.UnitFormatter;
import ads.UnitPreferences;
import app.module.base.core.ColorRes;
import chartanim.ChartAnimation;
import chartdata.LineDataSet;
import chartmarker.ChartMarkerView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import app.ui.listeners.MainClickListener;

/**
 * Daily trend charts (shared by app variants): feel-like, visibility, precipitation, wind speed and
 * UV index cards in one vertical scrollView. The "position" extra names the card the screen was
 * opened for; scrollToPosition brings it into view once the charts are filled.
 */
public class ActivityWeatherTrendBase extends BaseActivity<ActivityWeatherTrendBaseBinding> {
    public static final int POSITION_FEEL_LIKE = 0;
    public static final int POSITION_VISIBILITY = 1;
    public static final int POSITION_PRECIPITATION = 2;
    public static final int POSITION_WIND_SPEED = 3;
    public static final int POSITION_UV_INDEX = 4;

    /** The days the daily charts show, one chart column each. */
    public List<DailyItem> chartItems = new ArrayList<>();

    // The charts' data, filled by app.weather.callbacks.WeatherDataObserver (labels in the city's zone).
    public SimpleDateFormat labelFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public String[] chartLabels, uvLabels, uvLevelNames;
    public float[] windSpeeds, rainValues, probabilityValues, uvValues;
    public double[] windDirections;
    public float minWindSpeed, maxWindSpeed;
    public int minRain, maxRain, minProbability, maxProbability, minUv, maxUv;
    /** The precipitation chart shows amounts (true) or probabilities (false); sw_rain flips it. */
    public boolean showingRain = true;
    public LineDataSet uvDataSet;
    /** The bubbles over the first point of the wind, precipitation and UV charts (made in initViews). */
    public ChartMarkerView windIndicator, precipIndicator, uvIndicator;

    /** Run when a chart's show animation ends: bubble on the first point, catalog with the extremes. */
    public final Runnable windAnimListener = () -> {
        if (!viewBinding.windSpeedChart.getPointRects().isEmpty()) {
            windIndicator.updateTextWithLevel(viewBinding.windSpeedChart.getPointRects().get(0),
                    String.format(Locale.US, "%.1f", windSpeeds[0]), windDirections[0]);
            viewBinding.windSpeedChart.showMarker(windIndicator);
        }
        showCatalog(viewBinding.windSpeedCatalog, viewBinding.windSpeedChart, (int) maxWindSpeed, (int) minWindSpeed);
    };
    public final Runnable precipAnimListener = () -> {
        float[] values = showingRain ? rainValues : probabilityValues;
        if (!viewBinding.precipitationChart.getPointRects().isEmpty()) {
            precipIndicator.updateValue(viewBinding.precipitationChart.getPointRects().get(0), values[0]);
            viewBinding.precipitationChart.showMarker(precipIndicator);
            precipIndicator.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
        }
        showCatalog(viewBinding.precipitationCatalog, viewBinding.precipitationChart,
                showingRain ? maxRain : maxProbability, showingRain ? minRain : minProbability);
    };
    public final Runnable uvAnimListener = () -> {
        if (!viewBinding.uvIndexChart.getPointRects().isEmpty()) {
            uvIndicator.updateText(viewBinding.uvIndexChart.getPointRects().get(0), "" + (int) uvValues[0], getUvColor((int) uvValues[0]));
            viewBinding.uvIndexChart.showMarker(uvIndicator);
        }
        showCatalog(viewBinding.uvIndexCatalog, viewBinding.uvIndexChart, maxUv, minUv);
    };

    @Override
    public void initViews() {
        viewBinding.uvIndexInfo.setOnClickListener(new MainClickListener(1, this));
        // Each chart follows its scroll view, so its current item is the column under the indicator.
        viewBinding.windSpeedScroll.setLineChartView(viewBinding.windSpeedChart);
        viewBinding.precipitationScroll.setLineChartView(viewBinding.precipitationChart);
        viewBinding.uvIndexScroll.setLineChartView(viewBinding.uvIndexChart);
        windIndicator = new ChartMarkerView(this, R.layout.layout_marker_wind);
        precipIndicator = new ChartMarkerView(this, R.layout.layout_marker_precipitation);
        uvIndicator = new ChartMarkerView(this, R.layout.layout_marker_wind);
    }

    @Override
    public void initData() {
    }

    /** Scrolls the screen to the card named by the intent's "position" extra. */
    public void scrollToPosition() {
        int position = getIntent().getIntExtra("position", POSITION_FEEL_LIKE);
        View card;
        switch (position) {
            case POSITION_VISIBILITY: card = viewBinding.visibilityScroll; break;
            case POSITION_PRECIPITATION: card = viewBinding.precipitationScroll; break;
            case POSITION_WIND_SPEED: card = viewBinding.windSpeedScroll; break;
            case POSITION_UV_INDEX: card = viewBinding.uvIndexScroll; break;
            default: card = viewBinding.feelLikeScroll; break;
        }
        scrollToCard(card);
    }

    /** Brings the feel-like chart into view. */
    public void showFeelLikeTrend() {
        scrollToCard(viewBinding.feelLikeScroll);
    }

    /** Shows the feel-like chart from its first day. */
    public void showFeelLikeInfo() {
        viewBinding.feelLikeScroll.smoothScrollTo(0, 0);
        showFeelLikeTrend();
    }

    /** Scrolls the vertical scrollView so that the card holding view is at the top. */
    public void scrollToCard(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != viewBinding.scrollView) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        viewBinding.scrollView.smoothScrollTo(0, top);
    }

    private void showCatalog(com.fenvaro.app.base.widget.chart.view.CatalogView catalog, TrendLineChartView chart, int max, int min) {
        catalog.setParams(String.valueOf(max), String.valueOf(min), chart.getMaxY(), chart.getMinY());
        catalog.setVisibility(View.VISIBLE);
    }

    /** The fill under the trend lines, from the line down to the bottom. */
    public int[] getGradientFill() {
        return new int[]{Color.parseColor("#50B8C3D1"), Color.parseColor("#20B8C3D1")};
    }

    /** Colour of a UV index band: 0-2, 3-5, 6-7, 8-10, else the highest. */
    public int getUvColor(int uv) {
        int res = uv >= 0 && uv <= 2 ? ColorRes.uv_level_0 : uv >= 3 && uv <= 5 ? ColorRes.uv_level_1
                : uv == 6 || uv == 7 ? ColorRes.uv_level_3 : uv >= 8 && uv <= 10 ? ColorRes.uv_level_4 : ColorRes.uv_level_5;
        return getResources().getColor(res);
    }

    /** The precipitation chart's y range {low, high} for the series shown (amounts or probabilities). */
    public int[] getPrecipitationRange() {
        int min = showingRain ? minRain : minProbability;
        int max = showingRain ? maxRain : maxProbability;
        int low = min <= 0 ? 0 : min - 1;
        int high = max + 1 - low <= 2 ? max + 2 : max + 1;
        return new int[]{low, low > high ? low + 1 : high};
    }

    /** Names the series shown on the rain switch: amounts in the length unit, or probability in %. */
    public void updatePrecipitationInfo() {
        viewBinding.swRain.setText(showingRain ? getString(R.string.trend_precipitation) + " ( " + UnitFormatter.lengthUnit() + " )"
                : getString(R.string.trend_rain_chance).replace("{rain}", "").trim() + " ( % )");
    }

    /** Tints the UV info icon by the UV of the column under the indicator and names its level. */
    public void updateUvInfo() {
        int index = viewBinding.uvIndexChart.getCurrentItemIndex();
        if (uvValues != null && index >= 0 && index < uvValues.length) {
            viewBinding.uvIndexInfo.setColorFilter(getUvColor((int) uvValues[index]));
            viewBinding.uvIndexInfo.setContentDescription(uvLevelNames[index]);
        }
    }

    /** Hourly visibility (index 22, km or mi) in the visibility card; title names it. */
    public void setupVisibilityChart(String title, List<CurrentWeather> hours) {
        fillHourlyChart(viewBinding.visibilityScroll, title, hours, 22);
    }

    /** Hourly feel-like temperature (index 10, else the temperature) in the feel-like card. */
    public void setupTemperatureChart(String title, List<CurrentWeather> hours) {
        fillHourlyChart(viewBinding.feelLikeScroll, title, hours, 10);
    }

    /** Fills the line chart in scroll (made on first use) with one column per hour. */
    private void fillHourlyChart(TrendHorizontalScrollView scroll, String title, List<CurrentWeather> hours, int type) {
        if (scroll.getChildCount() == 0) {
            TrendLineChartView chart = new TrendLineChartView(this);
            scroll.addView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    (int) (160 * getResources().getDisplayMetrics().density)));
            scroll.setLineChartView(chart);
        }
        TrendLineChartView chart = (TrendLineChartView) scroll.getChildAt(0);
        chart.setContentDescription(title);
        chart.clearChart();
        String[] labels = new String[hours.size()];
        float[] values = new float[hours.size()];
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int i = 0; i < hours.size(); i++) {
            CurrentWeather hour = hours.get(i);
            labels[i] = i == 0 ? getString(R.string.trend_now).toUpperCase() : timeFormat.format(new Date(hour.time));
            AirIndexItem item = hour.getIndexItem(type);
            if (type == 22) {
                double km = item != null ? Double.parseDouble(item.value) : 0;
                values[i] = (float) (UnitPreferences.distanceUnit() == 1 ? km * 0.621371192237 : km);
            } else {
                values[i] = UnitFormatter.roundTemperature(item != null ? Double.parseDouble(item.value) : hour.temperature);
            }
            min = Math.min(min, values[i]);
            max = Math.max(max, values[i]);
        }
        LineDataSet set = new LineDataSet(labels, values);
        set.enableFill();
        set.setFillColors(getGradientFill());
        set.setLineWidth(4.0f);
        set.showPoints = true;
        set.showValues = true;
        chart.addDataSet(set);
        chart.bottom = true;
        chart.temperatureStyle = type == 10 ? 0 : 2;
        chart.setRange(hours.isEmpty() ? 0 : (int) Math.floor(min) - 1, hours.isEmpty() ? 1 : (int) Math.ceil(max) + 1);
        ChartAnimation animation = new ChartAnimation();
        chart.animateShow(animation);
        chart.setSize(hours.size());
    }
}
