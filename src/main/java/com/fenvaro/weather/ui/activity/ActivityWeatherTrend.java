/*
 * Shows hourly weather trends as animated line charts. initViews reads the chosen section from the
 * launch intent, binds each chart to its scroll view and builds one pop-up marker per chart. The
 * fill methods turn a list of hourly items into values, axis labels and a whole-number range. Each
 * then starts a bounce animation whose end action is the matching updater Runnable, which places
 * the marker on the first point and fills the catalog. Fill methods and updaters share fields, so
 * each updater reads the arrays and bounds its fill method left behind. onBackPressed restores the
 * chosen section's title before closing.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.R;
import density.DensityUtils;
import ads.UnitFormatter;
import ads.UnitPreferences;
import ads.ViewAndDateUtils;

import app.aqi.DialogClickDispatcher;
import app.aqi.NavigationClickDispatcher;
import app.aqi.PanelClickListener;
import app.aqi.TransitionClickDispatcher;
import app.aqi.TrendChoiceClickListener;
import app.aqi.WeatherClickDispatcher;

import app.aqi.MultiClickListener;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.weather.callbacks.ClickHandler;
import app.weather.callbacks.TrendClickListener;
import app.weather.callbacks.TrendCardClickListener;
import app.weather.callbacks.WeatherCardClickListener;
import app.weather.callbacks.WeatherDataObserver2;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityTrendBinding;
import com.fenvaro.weather.databinding.LayoutPressureChartBinding;
import com.fenvaro.app.base.widget.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.LineScrollView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import chartmarker.ChartMarkerView;

import chartdata.LineDataSet;

import chartstyle.AxisRenderer;

import chartanim.ChartAnimation;

import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;

import fields.FieldValues;

import util.DateFormatter;

import util.ListUtils;

import weather.anim.ThunderIconListener;

import observers.RadarLayerObserver;

import app.weather.callbacks2.TempChartBinder;
import app.weather.callbacks2.ThemeSwitchCheckListener;
import app.weather.callbacks2.TrendBackgroundObserver;
import app.weather.callbacks2.TrendChartBinder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Typed with the trend layout binding, so viewBinding.divPressure reaches the pressure section's
 * views directly, while the other sections are looked up by id.
 */
public class ActivityWeatherTrend extends BaseActivity<ActivityTrendBinding> {
    public static final int NO_OFFSET = 0;
    /**
     * Running low and high of the rounded temperatures. They start at the int extremes so the
     * first item replaces both, and fillTemperatureChart resets them on every call.
     */
    public double minTemperature = Integer.MAX_VALUE;
    public double maxTemperature = Integer.MIN_VALUE;
    /**
     * Stays true only while no value above zero has been seen. Together with a negative low, it
     * decides whether values are shifted and whether temperatureUpdater adds the low back.
     */
    public boolean noPositiveTemperature = true;
    public double[] temperatureValues;
    /**
     * Axis labels shared by all three fill methods; each call replaces the array, so it holds the
     * labels of whichever chart was filled last.
     */
    public String[] xLabels;

    /**
     * Bounds and values read by rainfallUpdater when the rainfall chart's animation ends.
     */
    public int minRainfall = Integer.MAX_VALUE;
    public int maxRainfall = Integer.MIN_VALUE;
    public float[] rainfallValues;
    public double[] rainfallPositions;

    /**
     * Lowest truncated pressure of the last fillPressureChart call. It gives the range's low end
     * and the catalog's low, and is set to 0 when it equals the rounded-up high.
     */
    public int maxPressure;
    /**
     * Highest pressure rounded up; it is the top of the pressure range and the catalog's high.
     */
    public int maxPressureValue;
    public float[] pressureValues;

    /**
     * Low and high of the wind speeds, stored as truncated whole numbers even though the points
     * keep their decimals.
     */
    public int minWind = Integer.MAX_VALUE;
    public int maxWind = Integer.MIN_VALUE;
    public float[] windValues;

    /**
     * Per-point colors taken from item.color; entry 0 also tints the temperature marker.
     */
    public int[] temperatureColors;

    public TrendLineChartView temperatureChart, rainfallChart, windChart;

    public SimpleDateFormat dayHourFormat;

    public SimpleDateFormat timeFormat;

    public SimpleDateFormat hourFormat;

    public ChartMarkerView temperatureMarker;
    public ChartMarkerView rainfallMarker;
    public ChartMarkerView windMarker;
    public ChartMarkerView pressureMarker;

    public ViewGroup minutelyContainer, rainfallContainer, windContainer, pressureContainer;
    public View temperatureTitleView, rainfallTitleView, windTitleView, pressureTitleView, humidityTitleView;
    public TextView rainfallTitle, rainfallUnitLabel;
    public TextView temperatureTitle, temperatureUnitLabel;
    public TextView windTitle, titleView;
    public ViewGroup chartsContainer;
    public AppCompatImageView rainfallIcon;

    public CatalogView temperatureCatalog, rainfallCatalog, windCatalog;
    public TrendHorizontalScrollView rainfallScroll;


    /**
     * Section chosen at launch from the position extra; onBackPressed compares it with 4 to 8.
     */
    public int trendType = 0;

    public List<CurrentWeather> hourlyItems;

    public LineScrollView scrollView;

    /**
     * Helpers that hold a section's views, its marker and a WeakReference to this activity; their
     * listeners receive the helper rather than the activity.
     */
    public TrendChartBinder rainfallHolder;
    public TempChartBinder windHolder;

    /**
     * Starts the trend screen in a new task, with the section index as the position extra and a
     * shared-element transition for the given view and name pairs. The context is cast to
     * Activity, so a non-Activity context throws ClassCastException.
     */
    @SafeVarargs
    public static void actionStart(Context context, int position, Pair<View, String>... pairs) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pairs);
        context.startActivity(intent, optionsCompat.toBundle());
    }

    /**
     * Same launch without the position extra, so initViews falls back to trend type 0.
     */
    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... pairs) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pairs);
        context.startActivity(intent, optionsCompat.toBundle());
    }

    /**
     * Launch without a transition; no cast to Activity is made, so any Context works here.
     */
    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }


    /**
     * Before closing, puts the title of the section picked by trendType back into bold, 13sp,
     * all-caps form with its default string. Only the branch whose number equals trendType changes
     * anything.
     */
    @Override
    public void onBackPressed() {
        if (rainfallTitle != null) {
            if (trendType == 4) {
                rainfallTitle.setAllCaps(true);
                rainfallTitle.setTextSize(13f);
                Typeface defaultFont = Typeface.defaultFromStyle(Typeface.BOLD);
                rainfallTitle.setTypeface(defaultFont);
                rainfallTitle.setText(getString(R.string.wind_speed_trend));
                try {
                    // Strips the leading trend_now string plus ": " so the label returns to the
                    // bare value. A label without that prefix is left unchanged, and any exception
                    // is only printed.
                    String old = rainfallUnitLabel.getText().toString();
                    String newStr = old.replace(getString(R.string.trend_now) + ": ", "");
                    rainfallUnitLabel.setText(newStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (windTitle != null) {
            if (trendType == 7) {
                windTitle.setAllCaps(true);
                windTitle.setTextSize(13f);
                Typeface defaultFont = Typeface.defaultFromStyle(Typeface.BOLD);
                windTitle.setTypeface(defaultFont);
                windTitle.setText(getString(R.string.trend_visibility));
            }
        }
        if (temperatureTitle != null) {
            if (trendType == 6) {
                temperatureTitle.setAllCaps(true);
                temperatureTitle.setTextSize(13f);
                Typeface defaultFont = Typeface.defaultFromStyle(Typeface.BOLD);
                temperatureTitle.setTypeface(defaultFont);
                temperatureTitle.setText(getString(R.string.temperature_trend));
                try {
                    String old = temperatureUnitLabel.getText().toString();
                    String newStr = old.replace(getString(R.string.trend_now) + ": ", "");
                    temperatureUnitLabel.setText(newStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // rainfallHolder is dereferenced directly, so initViews must have run first; the title
        // string comes from the activity held by the helper's weak reference.
        if (rainfallHolder.titleView != null) {
            if (trendType == 5) {
                rainfallHolder.titleView.setAllCaps(true);
                rainfallHolder.titleView.setTextSize(13f);
                rainfallHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rainfallHolder.titleView.setText(rainfallHolder.activityRef.get().getString(R.string.trend_precipitation));
            }
        }
        if (windHolder.titleView != null) {
            if (trendType == 8) {
                windHolder.titleView.setAllCaps(true);
                windHolder.titleView.setTextSize(13f);
                windHolder.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                windHolder.titleView.setText(windHolder.activityRef.get().getString(R.string.humidity_trend));
                // For type 8, the helper's tip and chart are hidden as well as having the title
                // reset.
                windHolder.subtitleView.setVisibility(View.GONE);
                windHolder.chartView.setVisibility(View.GONE);
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void initViews() {
        // A missing extra gives 0, which matches none of the onBackPressed branches.
        trendType = getIntent().getIntExtra("position", 0);
        // This is a static field, so the 0.25 ratio applies to every TrendLineChartView in the
        // process, not only the charts on this screen.
        TrendLineChartView.offsetRatio = 0.25f;
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.trend_title));
        scrollView = findViewById(R.id.scroll_view);
        dayHourFormat = ViewAndDateUtils.getShortDateFormat();
        hourFormat = ViewAndDateUtils.getWeekdayFormat();
        timeFormat = ViewAndDateUtils.getTimeFormat();

        rainfallContainer = findViewById(R.id.trend_rainfall_container);
        pressureContainer = findViewById(R.id.trend_pressure_container);

        temperatureTitleView = findViewById(R.id.trend_temperature_title_view);
        rainfallTitleView = findViewById(R.id.trend_rainfall_title_view);
        windTitleView = findViewById(R.id.trend_wind_title_view);
        pressureTitleView = findViewById(R.id.trend_pressure_title_view);
        humidityTitleView = findViewById(R.id.trend_humidity_title_view);

        // rtl comes from BaseActivity; the back arrow is turned 180 degrees for right-to-left
        // layouts.
        if (rtl) {
            findViewById(R.id.common_back).setRotation(180f);
        }
        chartsContainer = findViewById(R.id.trend_charts_container);


        temperatureChart = findViewById(R.id.trend_temperature_chart);
        temperatureTitle = findViewById(R.id.trend_temperature_title);
        temperatureCatalog = findViewById(R.id.trend_temperature_catalog);
        temperatureCatalog.setTextColor(Color.WHITE);
        temperatureUnitLabel = findViewById(R.id.trend_temperature_unit);

        TrendHorizontalScrollView temperatureScroll = findViewById(R.id.trend_temperature_scroll);
        // Links the scroll view to the chart it scrolls; the title's click listener then receives
        // this scroll view, with code 4.
        temperatureScroll.setLineChartView(temperatureChart);
        temperatureTitle.setOnClickListener(new NavigationClickDispatcher(4, temperatureScroll));

        // Every marker below is built the same way: a fixed 58 by 25 dp box, a 200 ms show
        // animator that brings alpha and both scales to 1, and a 200 ms hide animator that takes
        // them to 0.
        temperatureMarker = new ChartMarkerView(this, R.layout.layout_chart_marker_temp);
        temperatureMarker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float temperatureMarkerWidth = DensityUtils.dpToPx(58f);
        float temperatureMarkerHeight = DensityUtils.dpToPx(25f);
        temperatureMarker.fixedWidth = (int) temperatureMarkerWidth;
        temperatureMarker.fixedHeight = (int) temperatureMarkerHeight;
        temperatureMarker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (temperatureMarker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(temperatureMarker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        // The pivot sits 32.5 dp from the left (half of 65 dp) and on the 25 dp bottom edge, so
        // the scale animations grow and shrink the marker toward that bottom point.
        temperatureMarker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        temperatureMarker.setPivotY(DensityUtils.dpToPx(25f));

        minutelyContainer = findViewById(R.id.trend_minutely_container);
        rainfallChart = findViewById(R.id.trend_minutely_chart);
        rainfallTitle = findViewById(R.id.trend_minutely_title);
        rainfallUnitLabel = findViewById(R.id.trend_minutely_unit);
        rainfallCatalog = findViewById(R.id.trend_minutely_catalog);
        rainfallScroll = findViewById(R.id.trend_minutely_scroll);
        rainfallIcon = findViewById(R.id.trend_rainfall_icon);

        rainfallScroll.setLineChartView(rainfallChart);

        // Tapping the minutely title goes to DialogClickDispatcher with code 5 and this activity.
        rainfallTitle.setOnClickListener(new DialogClickDispatcher(5, this));

        rainfallMarker = new ChartMarkerView(this, R.layout.layout_minutely_marker);
        rainfallMarker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float rainfallMarkerWidth = DensityUtils.dpToPx(58f);
        float rainfallMarkerHeight = DensityUtils.dpToPx(25f);
        rainfallMarker.fixedWidth = (int) rainfallMarkerWidth;
        rainfallMarker.fixedHeight = (int) rainfallMarkerHeight;
        rainfallMarker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (rainfallMarker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(rainfallMarker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        rainfallMarker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        rainfallMarker.setPivotY(DensityUtils.dpToPx(25f));
        // The rainfall marker and the rainfall icon each get their own click listener with this
        // activity; they differ in class and code.
        rainfallMarker.setOnClickListener(new TransitionClickDispatcher(5, this));

        rainfallIcon.setOnClickListener(new MultiClickListener(4, this));

        // Helper for the precipitation section. The click and switch listeners below are handed
        // the helper, so they reach its views and, through the weak reference, this activity.
        rainfallHolder = new TrendChartBinder();
        rainfallHolder.activityRef = new WeakReference<>(this);
        rainfallHolder.switchView = findViewById(R.id.trend_unit_switch);
        rainfallHolder.container = findViewById(R.id.trend_rainfall_container);
        rainfallHolder.trendChart = findViewById(R.id.trend_rainfall_chart);
        rainfallHolder.titleView = findViewById(R.id.trend_rainfall_title);
        rainfallHolder.catalogView = findViewById(R.id.trend_rainfall_catalog);
        rainfallHolder.scrollView = findViewById(R.id.trend_rainfall_scroll);
        rainfallHolder.scrollView.setLineChartView(rainfallHolder.trendChart);
        // The title joins the precipitation string and the unit text from
        // UnitFormatter.lengthUnit(), placed between " ( " and " )".
        String holderTitle = getString(R.string.trend_precipitation) + " ( " + UnitFormatter.lengthUnit() + " )";
        rainfallHolder.titleView.setText(holderTitle);
        rainfallHolder.titleView.setOnClickListener(new PanelClickListener(4, rainfallHolder));

        rainfallHolder.marker = new ChartMarkerView(this, R.layout.layout_marker_precipitation);
        rainfallHolder.marker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float holderMarkerWidth = DensityUtils.dpToPx(58f);
        float holderMarkerHeight = DensityUtils.dpToPx(25f);
        rainfallHolder.marker.fixedWidth = (int) holderMarkerWidth;
        rainfallHolder.marker.fixedHeight = (int) holderMarkerHeight;
        rainfallHolder.marker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (rainfallHolder.marker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(rainfallHolder.marker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        rainfallHolder.marker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        rainfallHolder.marker.setPivotY(DensityUtils.dpToPx(25f));
        // The unit switch reports check changes to ThemeSwitchCheckListener, which is given the
        // helper.
        rainfallHolder.switchView.setOnCheckedChangeListener(new ThemeSwitchCheckListener(rainfallHolder));

        windContainer = findViewById(R.id.trend_wind_container);
        windChart = findViewById(R.id.trend_wind_chart);
        windTitle = findViewById(R.id.trend_wind_title);
        windCatalog = findViewById(R.id.trend_wind_catalog);
        TrendHorizontalScrollView windTrendView = findViewById(R.id.trend_wind_scroll);
        // The wind scroll view is set with setMinDataType(false), as the pressure scroll view is
        // further down.
        windTrendView.setMinDataType(false);
        windTrendView.setLineChartView(windChart);
        windTitle.setOnClickListener(new WeatherClickDispatcher(2, windTrendView));

        windMarker = new ChartMarkerView(this, R.layout.layout_marker_wind);
        windMarker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float windMarkerWidth = DensityUtils.dpToPx(58f);
        float windMarkerHeight = DensityUtils.dpToPx(25f);
        windMarker.fixedWidth = (int) windMarkerWidth;
        windMarker.fixedHeight = (int) windMarkerHeight;
        windMarker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (windMarker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(windMarker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        windMarker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        windMarker.setPivotY(DensityUtils.dpToPx(25f));

        // This helper is bound to the views with pressure ids but is titled with the wind string,
        // and its marker uses the wind marker layout.
        windHolder = new TempChartBinder();
        windHolder.activityRef = new WeakReference<>(this);
        windHolder.container = findViewById(R.id.trend_pressure_container);
        windHolder.iconView = findViewById(R.id.trend_pressure_icon);
        windHolder.chartView = findViewById(R.id.trend_pressure_chart);
        windHolder.subtitleView = findViewById(R.id.trend_pressure_tip);
        windHolder.titleView = findViewById(R.id.trend_pressure_title);
        windHolder.catalogView = findViewById(R.id.trend_pressure_catalog);
        windHolder.scrollView = findViewById(R.id.trend_pressure_scroll);
        windHolder.scrollView.setLineChartView(windHolder.chartView);
        windHolder.titleView.setText(getString(R.string.trend_wind));
        windHolder.titleView.setOnClickListener(new TrendClickListener(2, windHolder));

        // The marker's context comes through the weak reference, which still points to this
        // activity at this point in initViews.
        windHolder.marker = new ChartMarkerView(windHolder.activityRef.get(), R.layout.layout_marker_wind);
        windHolder.marker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float windHolderMarkerWidth = DensityUtils.dpToPx(58f);
        float windHolderMarkerHeight = DensityUtils.dpToPx(25f);
        windHolder.marker.fixedWidth = (int) windHolderMarkerWidth;
        windHolder.marker.fixedHeight = (int) windHolderMarkerHeight;
        windHolder.marker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (windHolder.marker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(windHolder.marker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        windHolder.marker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        windHolder.marker.setPivotY(DensityUtils.dpToPx(25f));
        // Icon, marker and tip each get a different listener, all with this helper, so taps on any
        // part of the section act on the same views.
        windHolder.iconView.setOnClickListener(new TrendCardClickListener(1, windHolder));
        windHolder.marker.setOnClickListener(new WeatherCardClickListener(2, windHolder));
        windHolder.subtitleView.setOnClickListener(new ClickHandler(2, windHolder));

        // The pressure section is reached through the generated binding instead of findViewById;
        // its title shares MultiClickListener code 4 with the rainfall icon.
        viewBinding.divPressure.pressureScroll.setMinDataType(false);
        LayoutPressureChartBinding pressureHolder = viewBinding.divPressure;
        pressureHolder.pressureScroll.setLineChartView(pressureHolder.pressureChart);
        viewBinding.divPressure.pressureTitle.setOnClickListener(new MultiClickListener(4, this));

        pressureMarker = new ChartMarkerView(this, R.layout.layout_marker_wind);
        pressureMarker.direction = ChartMarkerView.Direction.BOTTOM_TOP;
        float pressureMarkerWidth = DensityUtils.dpToPx(58f);
        float pressureMarkerHeight = DensityUtils.dpToPx(25f);
        pressureMarker.fixedWidth = (int) pressureMarkerWidth;
        pressureMarker.fixedHeight = (int) pressureMarkerHeight;
        pressureMarker.createShowAnimator(new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
        }).setDuration(200);
        (pressureMarker.hideAnimator = ObjectAnimator.ofPropertyValuesHolder(pressureMarker,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f)
        )).setDuration(200);
        pressureMarker.setPivotX(DensityUtils.dpToPx(65f) / 2f);
        pressureMarker.setPivotY(DensityUtils.dpToPx(25f));

        // Both observers are tied to this activity's lifecycle, so LiveData delivers updates only
        // while it is started and removes them once it is destroyed.
        ThunderIconListener.weatherIconLive.observe(this, new TrendBackgroundObserver(this));

        RadarLayerObserver.liveData.observe(this, new WeatherDataObserver2(this, 1));
    }

    @Override
    public final void initData() {
        // The back button is wired here rather than in initViews, with TrendChoiceClickListener
        // code 2.
        findViewById(R.id.common_back).setOnClickListener(new TrendChoiceClickListener(2, this));
    }

    /**
     * Rebuilds the temperature chart from items. The catalog is hidden until the animation ends;
     * labels, colors and rounded temperatures go into fresh arrays; values are shifted when they
     * cross zero; then a whole-number range is set and the animation ending in temperatureUpdater
     * starts. An empty list leaves empty arrays and the low and high at their sentinels.
     */
    public final void fillTemperatureChart(String location, List<CurrentWeather> items) {
        temperatureCatalog.setVisibility(View.GONE);
        temperatureTitle.setText(location);
        temperatureChart.clearChart();
        int length = items.size();
        temperatureValues = new double[length];
        xLabels = new String[length];
        temperatureColors = new int[length];
        minTemperature = Integer.MAX_VALUE;
        maxTemperature = Integer.MIN_VALUE;
        noPositiveTemperature = true;
        for (int i = 0; i < items.size(); i++) {
            CurrentWeather item = items.get(i);
            if (i == 0) {
                // Slot 0 is always labelled with the trend_now string in upper case instead of a
                // time.
                xLabels[i] = getString(R.string.trend_now).toUpperCase();
            } else {
                xLabels[i] = timeFormat.format(new Date(item.time));
                // These spellings are checked so the midnight slot is replaced by the date under
                // any hour style the time format may produce.
                if (xLabels[i].equals("00:00") || xLabels[i].equals("0:00") || xLabels[i].equals("12:00 AM")) {
                    xLabels[i] = dayHourFormat.format(new Date(item.time));
                }
            }
            temperatureColors[i] = item.color;

            // Index item 10, when present, supplies the temperature as text to parse, and a
            // non-numeric value throws NumberFormatException. Otherwise the item's own temperature
            // is used; both go through roundTemperature.
            AirIndexItem aii = item.getIndexItem(10);
            double temperature;
            if (aii != null) {
                temperature = UnitFormatter.roundTemperature(Double.parseDouble(aii.value));
            } else {
                temperature = UnitFormatter.roundTemperature(item.temperature);
            }
            if (minTemperature > temperature) {
                minTemperature = temperature;
            }
            if (maxTemperature < temperature) {
                maxTemperature = temperature;
            }

            temperatureValues[i] = temperature;
            // A single value above zero is enough to clear the flag; zero itself does not count as
            // positive.
            if (temperature > 0) {
                noPositiveTemperature = false;
            }
        }
        if (temperatureChart.getData() != null) {
            // Old points are dropped before the new data set is added, so the chart never mixes
            // two calls' data.
            temperatureChart.getData().clear();
        }
        // Shift the values so the lowest one sits at zero
        if (minTemperature < 0 && !noPositiveTemperature) {
            for (int i = 0; i < temperatureValues.length; i++) {
                temperatureValues[i] = temperatureValues[i] - minTemperature;
            }
        }
        // Besides the possibly shifted values, the data set receives the original low and the
        // flag, so it can know how the values were shifted.
        LineDataSet dataSet = new LineDataSet(xLabels, temperatureValues, minTemperature, temperatureColors, noPositiveTemperature);
        dataSet.setPointColor(dataSet.lineColor = getResources().getColor(R.color.color_trend_line));
        dataSet.enableFill();
        dataSet.setFillColors(
                new int[]{
                        Color.parseColor("#50B8C3D1"),
                        Color.parseColor("#20B8C3D1")
                }
        );
        dataSet.setLineWidth(4f);
        dataSet.showPoints = true;
        dataSet.showValues = true;
        temperatureChart.addDataSet(dataSet);
        // Ints truncate, and a positive low drops by one. Lows of -3.0 and 18.0 give range lows of
        // -3 and 17, and a high of 24.0 gives 24.
        int min = (int) (minTemperature > 0 ? minTemperature - 1 : minTemperature);
        int max = (int) maxTemperature;
        getResources().getColor(R.color.color_trend_text);
        // Equal bounds are widened by one; for example, an all-zero series gives 0 to 1 instead of
        // an empty range.
        if (min == max) {
            max++;
        }
        // Swapping keeps setRange's arguments in low-to-high order.
        if (min >= max) {
            int temp = min;
            min = max;
            max = temp;
        }
        temperatureChart.bottom = true;
        temperatureChart.temperatureStyle = 0;

        int textColor = getResources().getColor(R.color.color_trend_text);
        temperatureChart.axis.labelColor = textColor;

        temperatureChart.defaultMarker = temperatureMarker;

        temperatureChart.setRange(min, max);

        temperatureChart.axis.lineType = AxisRenderer.LineType.NONE;
        temperatureChart.axis.drawLabels = true;
        temperatureChart.axis.twoSide = false;

        temperatureChart.touchEnabled = false;

        // The alpha byte 00 makes the grid lines fully transparent, while the width is still set.
        temperatureChart.axis.gridColor = Color.parseColor("#00E5E5E5");
        temperatureChart.axis.gridWidth = 2f;

        ChartAnimation animation = new ChartAnimation();
        animation.interpolator = new BounceInterpolator();
        animation.delay = 0;
        // temperatureUpdater runs once the show animation finishes, which is when point rectangles
        // exist for the marker.
        animation.endAction = temperatureUpdater;
        temperatureChart.animateShow(animation);

        temperatureChart.setSize(items.size());
    }

    /**
     * Runs when the temperature animation ends. The first value is un-shifted before display: a
     * stored 0 with a low of -3 shows "-3°". The marker moves only if the chart has point
     * rectangles, but showMarker and the catalog always run, and the catalog prints the truncated
     * high and low with a degree sign.
     */
    public final Runnable temperatureUpdater = new Runnable() {
        @Override
        public final void run() {
            double history = temperatureValues.length > 0 ? temperatureValues[0] : 0;
            if (minTemperature < 0 && !noPositiveTemperature) {
                history += minTemperature;
            }
            getResources().getColor(R.color.color_trend_text);
            if (!ListUtils.isEmpty(temperatureChart.getPointRects())) {
                temperatureMarker.updateText((Rect) temperatureChart.getPointRects().get(0), (int) history + "°", temperatureColors[0]);
            }
            temperatureChart.showMarker(temperatureMarker);
            temperatureCatalog.setParams((int) maxTemperature + "°", (int) minTemperature + "°",
                    temperatureChart.getMaxY(), temperatureChart.getMinY());
            temperatureCatalog.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Acts only when the chart has point rectangles. The marker gets the first value with one
     * decimal (2.04 gives "2.0") and the first position as its level; then the catalog and the
     * rainfall icon become visible.
     */
    public final Runnable rainfallUpdater = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public final void run() {
            if (!ListUtils.isEmpty(rainfallChart.getPointRects())) {
                rainfallMarker.updateTextWithLevel(
                        (Rect) rainfallChart.getPointRects().get(0), String.format(Locale.US, "%.1f", rainfallValues[0]), rainfallPositions[0]);
                rainfallChart.showMarker(rainfallMarker);
                rainfallCatalog.setParams(String.valueOf(maxRainfall),
                        String.valueOf(minRainfall),
                        rainfallChart.getMaxY(),
                        rainfallChart.getMinY());
                rainfallCatalog.setVisibility(View.VISIBLE);
                rainfallIcon.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Runs when the wind animation ends and shows the first speed truncated to a whole number, so
     * 12.7 appears as 12.0. The catalog prints the stored whole-number high and low.
     */
    public final Runnable windUpdater = new Runnable() {
        @Override
        public final void run() {
            if (!ListUtils.isEmpty(windChart.getPointRects())) {
                windMarker.updateValue((Rect) windChart.getPointRects().get(0), (int) (windValues[0]) * 1.0f);
            }
            windChart.showMarker(windMarker);
            windCatalog.setParams(String.valueOf(maxWind),
                    String.valueOf(minWind),
                    windChart.getMaxY(),
                    windChart.getMinY());
            windCatalog.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Rebuilds the pressure chart the same way as the temperature chart, with no shifting. It
     * reads field 72 of each item, converts it to the chosen unit, tracks a floored low and a
     * ceiled high, and ends with pressureUpdater.
     */
    public final void fillPressureChart(String location, List<CurrentWeather> items) {
        viewBinding.divPressure.pressureCatalog.setVisibility(View.GONE);
        viewBinding.divPressure.pressureTitle.setText(location);
        viewBinding.divPressure.pressureChart.clearChart();

        int len = items.size();
        pressureValues = new float[len];
        xLabels = new String[len];

        maxPressure = Integer.MAX_VALUE;
        maxPressureValue = Integer.MIN_VALUE;
        for (int i = 0; i < items.size(); i++) {
            CurrentWeather item = items.get(i);
            if (i == 0) {
                xLabels[i] = getString(R.string.trend_now).toUpperCase();
            } else {
                String timeFormatText = timeFormat.format(new Date(item.time));
                // Unlike the temperature chart, a "0:00" label is not replaced by the date here.
                if ("00:00".equals(timeFormatText) || "12:00 AM".equals(timeFormatText)) {
                    xLabels[i] = DateFormatter.format(item.time, dayHourFormat);
                } else {
                    xLabels[i] = DateFormatter.format(item.time, timeFormat);
                }
            }

            double pressure = 0;
            // Field 72 arrives as text. If it is missing, the pressure is 0, and a non-numeric
            // value throws NumberFormatException.
            String pressureHeight = FieldValues.getValue(item, 72);
            if (pressureHeight != null) {
                pressure = Double.parseDouble(pressureHeight);
            }

            // hPa to mmHg, or on to inHg
            switch (UnitPreferences.getPressureUnit()) {
                case 1:
                    pressure = pressure * 0.750061682704 * 0.039370079;
                    break;
                case 2:
                    // For example, 1013.25 hPa becomes about 760.0.
                    pressure *= 0.750061682704;
                    break;
                default:
                    break;
            }

            // The point keeps its decimals (29.92 in unit 1); the whole-number low and high, which
            // set the chart's range and catalog, are rounded down and up so every point lies in it.
            int intPressure = (int) pressure;
            if (maxPressure > intPressure) {
                this.maxPressure = intPressure;
            }

            int ceilPressure = (int) Math.ceil(pressure);
            if (maxPressureValue < ceilPressure) {
                this.maxPressureValue = ceilPressure;
            }
            pressureValues[i] = (float) pressure;
        }
        if (viewBinding.divPressure.pressureChart.getData() != null) {
            viewBinding.divPressure.pressureChart.getData().clear();
        }
        // The size is set to 72 while the data set is added, then to the item count at the end of
        // the method.
        viewBinding.divPressure.pressureChart.setSize(72);
        LineDataSet dataSet = new LineDataSet(xLabels, pressureValues);
        dataSet.setPointColor(dataSet.lineColor = getResources().getColor(R.color.color_trend_line));
        dataSet.enableFill();
        dataSet.setFillColors(
                new int[]{
                        Color.parseColor("#50B8C3D1"),
                        Color.parseColor("#20B8C3D1")
                }
        );
        dataSet.setLineWidth(5f);
        dataSet.showPoints = true;
        dataSet.showValues = true;
        viewBinding.divPressure.pressureChart.addDataSet(dataSet);

        // Example: 1012.4 and 1015.8 hPa give a low of 1012 and a high of 1016, so the range is
        // 1011 to 1016. If every value is the same whole number, such as 1013, the low is reset to
        // 0 and the range runs from 0 to 1013.
        int max = maxPressureValue;
        if (max == maxPressure) {
            maxPressure = 0;
        }

        int min;
        if (maxPressure == 0) {
            min = 0;
        } else {
            min = maxPressure - 1;
        }

        // Equal bounds are widened by one so the range never has zero height.
        if (min == max) {
            max = max + 1;
        }
        if (min >= max) {
            int temp = min;
            min = max;
            max = temp;
        }
        getResources().getColor(R.color.color_trend_text);

        TrendLineChartView pressureChart = viewBinding.divPressure.pressureChart;
        pressureChart.bottom = true;
        pressureChart.temperatureStyle = 2;
        int textColor = getResources().getColor(R.color.color_trend_text);
        pressureChart.axis.labelColor = textColor;

        pressureChart.defaultMarker = pressureMarker;
        // The pressure marker is the default marker, and the range computed above bounds the y
        // axis.
        pressureChart.setRange(min, max);

        pressureChart.axis.lineType = AxisRenderer.LineType.NONE;
        pressureChart.axis.drawLabels = true;
        pressureChart.axis.twoSide = false;

        pressureChart.touchEnabled = false;

        pressureChart.axis.gridColor = Color.parseColor("#00E5E5E5");
        pressureChart.axis.gridWidth = 2f;

        ChartAnimation animation = new ChartAnimation();
        animation.interpolator = new BounceInterpolator();
        animation.delay = 0;
        animation.endAction = pressureUpdater;
        // pressureUpdater reads pressureValues and both bounds as this method left them.
        pressureChart.animateShow(animation);

        viewBinding.divPressure.pressureChart.setSize(items.size());
    }

    public final Runnable pressureUpdater = new Runnable() {
        @Override
        public final void run() {
            if (!ListUtils.isEmpty(viewBinding.divPressure.pressureChart.getPointRects())) {
                // The marker shows the first point. The catalog then shows the highest value and
                // the stored low.
                pressureMarker.updateValue((Rect) viewBinding.divPressure.pressureChart.getPointRects().get(0), pressureValues[0]);
            }

            // showMarker and the catalog run even without point rectangles. The catalog's low is
            // maxPressure, which the range step may have set to 0.
            viewBinding.divPressure.pressureChart.showMarker(pressureMarker);
            viewBinding.divPressure.pressureCatalog.setParams(String.valueOf(maxPressureValue),
                    String.valueOf(maxPressure),
                    viewBinding.divPressure.pressureChart.getMaxY(),
                    viewBinding.divPressure.pressureChart.getMinY());
            viewBinding.divPressure.pressureCatalog.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Rebuilds the wind chart from index item 22 of each item, converts it to mph when that unit
     * is chosen, and sets a range from the truncated low and high. It ends with windUpdater; like
     * the other fill methods, it replaces the shared xLabels.
     */
    public final void fillWindChart(String location, List<CurrentWeather> items) {
        windCatalog.setVisibility(View.GONE);
        windTitle.setText(location);
        windChart.clearChart();
        int len = items.size();
        windValues = new float[len];
        xLabels = new String[len];

        minWind = Integer.MAX_VALUE;
        maxWind = Integer.MIN_VALUE;
        for (int i = 0; i < items.size(); i++) {
            CurrentWeather item = items.get(i);

            if (i == 0) {
                xLabels[i] = getString(R.string.trend_now).toUpperCase();
            } else {
                String timeFormatText = timeFormat.format(new Date(item.time));
                if ("00:00".equals(timeFormatText) || "12:00 AM".equals(timeFormatText)) {
                    xLabels[i] = DateFormatter.format(item.time, dayHourFormat);
                } else {
                    xLabels[i] = DateFormatter.format(item.time, timeFormat);
                }
            }


            // Each item must carry index item 22 with a numeric value; a missing item or a
            // non-numeric value throws.
            String ws = item.getIndexItem(22).value;
            double speed = Double.parseDouble(ws);
            // km/h to mph
            if (UnitPreferences.getWindSpeedUnit() == 1) {
                // 20 km/h becomes about 12.43 mph.
                speed *= 0.621371192237;
            }
            float wind = (float) speed;

            // The bounds compare the float but store its truncation, so 12.7 gives a low of 12.
            if (minWind > wind) {
                this.minWind = (int) wind;
            }

            if (maxWind < wind) {
                this.maxWind = (int) wind;
            }

            windValues[i] = wind;
        }
        if (windChart.getData() != null) {
            windChart.getData().clear();
        }
        windChart.setSize(72);
        LineDataSet dataSet = new LineDataSet(xLabels, windValues);
        dataSet.setPointColor(dataSet.lineColor = getResources().getColor(R.color.color_trend_line));
        dataSet.enableFill();
        dataSet.setFillColors(
                new int[]{
                        Color.parseColor("#50B8C3D1"),
                        Color.parseColor("#20B8C3D1")
                }
        );

        dataSet.setLineWidth(5f);
        dataSet.showPoints = true;
        dataSet.showValues = true;
        windChart.addDataSet(dataSet);

        // Example: speeds 5 and 9 give a range of 4 to 9. When the low equals the high, the low is
        // reset to 0, so all speeds of 7 give 0 to 7, and the catalog then shows 0 as the low.
        int max = maxWind;
        if (minWind == max) {
            minWind = 0;
        }

        int min;
        if (minWind == 0) {
            min = 0;
        } else {
            min = minWind - 1;
        }

        if (min == max) {
            max = max + 1;
        }
        // Swapping keeps the range in low-to-high order before setRange.
        if (min >= max) {
            int temp = min;
            min = max;
            max = temp;
        }
        getResources().getColor(R.color.color_trend_text);
        windChart.bottom = true;
        windChart.temperatureStyle = 2;

        int textColor = getResources().getColor(R.color.color_trend_text);
        windChart.axis.labelColor = textColor;

        windChart.defaultMarker = windMarker;
        windChart.setRange(min, max);

        windChart.axis.lineType = AxisRenderer.LineType.NONE;
        windChart.axis.drawLabels = true;
        windChart.axis.twoSide = false;

        windChart.touchEnabled = false;

        windChart.axis.gridColor = Color.parseColor("#00E5E5E5");
        windChart.axis.gridWidth = 2f;

        ChartAnimation animation = new ChartAnimation();
        animation.interpolator = new BounceInterpolator();
        animation.delay = 0;
        animation.endAction = windUpdater;
        windChart.animateShow(animation);

        // The final size follows the item count, replacing the 72 used while the data set was
        // added.
        windChart.setSize(items.size());
    }
}
