/*
 * Observer that rebuilds the trend activity's daily wind-speed, precipitation and UV-index charts
 * whenever new weather data arrives, and passes up to 72 hourly entries to the activity's
 * visibility and temperature chart setup. Each chart section resets its scroll and chart and fills
 * the activity's value and label arrays from the daily list while tracking min and max. It then
 * wraps the arrays in a styled LineDataSet, derives an integer axis range from the extremes and
 * starts a bounce animation; the UV chart gets its data only when there is at least one day. The
 * arrays stay on the activity, where RainSwitchListener later swaps rainValues and
 * probabilityValues in the precipitation chart.
 */
package app.weather.callbacks;

import android.view.View;
import com.fenvaro.weather.R;
import android.graphics.Color;
import android.view.animation.BounceInterpolator;

import androidx.lifecycle.Observer;

import chartanim.ChartAnimation;
import chartstyle.AxisRenderer;
import chartdata.LineDataSet;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import fenvaro.lib.weather.weather_data.WeatherData;
import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import repository.WeatherDataReader;
import strings.StringHelper;
import ads.UnitFormatter;
import ads.UnitPreferences;
import util.ScreenUnits;

import java.util.Date;
import java.util.List;

public final class WeatherDataObserver implements Observer {
    private final ActivityWeatherTrendBase activity;

    public WeatherDataObserver(ActivityWeatherTrendBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherData weatherData = (WeatherData) obj;
        int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
        ActivityWeatherTrendBase activity = this.activity;
        // A null value is ignored. Otherwise only its city id is used: the charts are built from a
        // fresh WeatherDataReader load for that city, and nothing changes if that load returns no
        // data.
        if (weatherData == null) return;
        WeatherDataReader data = new WeatherDataReader();
        data.load(weatherData.cityInfo.cityId);
        WeatherData current = data.getWeatherData();
        if (current == null) return;
        // The time zones are set before any label is formatted, so the day labels below use the
        // city's local time, not the device's.
        activity.labelFormat.setTimeZone(current.cityInfo.timeZone);
        activity.dateFormat.setTimeZone(current.cityInfo.timeZone);
        activity.timeFormat.setTimeZone(current.cityInfo.timeZone);
        activity.chartItems = data.getDailyList();
        final WeatherDataReader apiData = data;
        final StringBuilder builder =
                new StringBuilder()
                        .append(activity.getString(R.string.trend_visibility))
                        .append(" ( ");
        String[][] strArr = UnitFormatter.windRangeLabels;
        // The titles carry the units chosen in preferences: km unless distanceUnit is 1, and the
        // first of the two temperature signs only when temperatureUnit is 0.
        String distanceTitle = StringHelper.concat(builder,
                UnitPreferences.distanceUnit() != 1 ? "km" : "mi", " )");
        String temperatureTitle = StringHelper.concat(
                new StringBuilder()
                        .append(activity.getString(R.string.temperature_trend))
                        .append(" ( "),
                UnitPreferences.temperatureUnit() == 0 ? "\u2103" : "\u2109", " )");
        // At most 72 hourly entries are charted.
        if (apiData.getHourlyList().size() > 72) {
            // subList is a view of the first 72 entries, and the same view is handed to both chart
            // setups.
            List<CurrentWeather> subList = apiData.getHourlyList().subList(0, 72);
            activity.setupVisibilityChart(distanceTitle, subList);
            activity.setupTemperatureChart(temperatureTitle, subList);
        } else {
            activity.setupVisibilityChart(distanceTitle, apiData.getHourlyList());
            activity.setupTemperatureChart(temperatureTitle, apiData.getHourlyList());
        }
        String windTitle =
                activity.getString(R.string.wind_speed_trend) + " (" + UnitFormatter.speedUnit() + " )";
        List<DailyItem> dailyItems = activity.chartItems;
        // Each chart section starts by resetting its scroll, hiding its catalog view and clearing
        // the chart before new data is added.
        ActivityWeatherTrendBaseBinding binding = (ActivityWeatherTrendBaseBinding) activity.viewBinding;
        binding.windSpeedScroll.smoothScrollTo(0, 0);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedCatalog.setVisibility(View.GONE);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedTitle.setText(windTitle);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart.clearChart();
        // There is one slot per day. Days without a speed item get the 0 written in the else
        // branch, and days without item 14 keep the default direction 0.0.
        activity.windSpeeds = new float[dailyItems.size()];
        activity.chartLabels = new String[dailyItems.size()];
        activity.windDirections = new double[dailyItems.size()];
        // minWindSpeed starts at Float.MAX_VALUE so the first speed read lowers it, and only days
        // that have a speed item update either bound.
        activity.minWindSpeed = Float.MAX_VALUE;
        activity.maxWindSpeed = Float.MIN_VALUE;
        for (int idx = 0; idx < dailyItems.size(); idx++) {
            DailyItem item = dailyItems.get(idx);
            // The first day is labelled with the upper-cased today string, and later days are
            // formatted from their time with labelFormat.
            if (idx == 0) {
                activity.chartLabels[idx] =
                        activity.getString(R.string.trend_today).toUpperCase();
            } else {
                activity.chartLabels[idx] = activity.labelFormat.format(new Date(item.time));
            }
            final DailyItem dailyItem = item;

            AirIndexItem windDegree = dailyItem.getItem(14);
            if (windDegree != null) {
                // The direction is the parsed value plus 225; for example, 90 is stored as 315.
                activity.windDirections[idx] = (float) Float.parseFloat(windDegree.value) + 45.0f + 180.0f;
            }
            AirIndexItem windSpeedItem = dailyItem.getItem(13);
            if (windSpeedItem != null) {
                // Speeds are converted by UnitFormatter.convertSpeedFloat from the parsed value
                // and narrowed to float before they are compared.
                float speed =
                        (float) UnitFormatter.convertSpeedFloat(
                                Double.parseDouble(windSpeedItem.value));
                if (activity.minWindSpeed > speed) {
                    activity.minWindSpeed = speed;
                }
                if (activity.maxWindSpeed < speed) {
                    activity.maxWindSpeed = speed;
                }
                activity.windSpeeds[idx] = speed;
            } else {
                activity.windSpeeds[idx] = 0.0f;
            }
        }
        // Data left from the previous update is cleared so that it is not kept alongside the new
        // data set.
        if (((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart.getData() != null) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart.getData().clear();
        }
        // The wind data set takes labels, speeds and directions, while the other two charts use
        // the two-argument form with no directions.
        LineDataSet lineDataSet = new LineDataSet(activity.chartLabels, activity.windSpeeds, activity.windDirections);
        lineDataSet.setPointColor(lineDataSet.lineColor = activity.getResources().getColor(R.color.color_trend_line));
        lineDataSet.enableFill();
        lineDataSet.setFillColors(activity.getGradientFill());
        lineDataSet.setLineWidth(4.0f);
        lineDataSet.smooth = true;
        lineDataSet.showPoints = true;
        if (!lineDataSet.showValues) {
            lineDataSet.showValues = true;
        }
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart.addDataSet(lineDataSet);

        // With no wind speed on any day, the bounds follow the plotted zeros.
        if (activity.minWindSpeed > activity.maxWindSpeed) {
            activity.minWindSpeed = 0.0f;
            activity.maxWindSpeed = 0.0f;
        }
        // The lower bound is 1 below a positive minimum, truncated to int, and the upper bound is
        // max + 1, truncated. For example, min 3.4 and max 7.8 give 2 and 8. A span of 2 or less
        // is widened by 4, so all-zero speeds give 0 to 5, and the two later checks keep the lower
        // bound strictly below the upper.
        int windChartMin = (int) ((activity.minWindSpeed <= 0.0f)
                ? activity.minWindSpeed
                : activity.minWindSpeed - 1.0f);
        int windRangeMax = (int) (activity.maxWindSpeed + 1.0f);
        if (windRangeMax - windChartMin <= 2) {
            windRangeMax += 4;
        }
        if (windChartMin == windRangeMax) {
            windRangeMax++;
        }
        if (windChartMin >= windRangeMax) {
            int temp = windRangeMax;
            windRangeMax = windChartMin;
            windChartMin = temp;
        }
        activity.getResources().getColor(R.color.color_trend_text);
        TrendLineChartView windChart = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart;
        windChart.bottom = true;
        windChart.temperatureStyle = 1;
        AxisRenderer windStyle = windChart.axis;
        // A labelColor of -1 is the int form of opaque white.
        windStyle.labelColor = -1;
        windChart.defaultMarker = activity.windIndicator;
        windChart.setRange(windChartMin, windRangeMax);
        // Axis lines are hidden with LineType.NONE, and the same constant is reused for the other
        // two charts.
        AxisRenderer.LineType noPosition = AxisRenderer.LineType.NONE;
        if (windStyle.lineType != noPosition) {
            windStyle.lineType = noPosition;
        }
        windStyle.drawLabels = true;
        if (windStyle.twoSide) {
            windStyle.twoSide = false;
        }
        windChart.touchEnabled = false;
        // The alpha byte is 00, so the grid lines are drawn fully transparent.
        windStyle.gridColor = Color.parseColor("#00E5E5E5");
        windStyle.gridWidth = 2.0f;
        // Each chart gets its own ChartAnimation with a bounce interpolator, no delay, and that
        // chart's listener from the activity as endAction.
        ChartAnimation windAnim = new ChartAnimation();
        windAnim.interpolator = new BounceInterpolator();
        windAnim.delay = 0;
        windAnim.endAction = activity.windAnimListener;
        windChart.animateShow(windAnim);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).windSpeedChart.setSize(dailyItems.size());
        List<DailyItem> rainItems = activity.chartItems;
        // chartLabels gets a new array instead of being overwritten, so the array already handed
        // to the wind data set keeps the wind labels.
        activity.chartLabels = new String[rainItems.size()];
        activity.rainValues = new float[rainItems.size()];
        activity.probabilityValues = new float[rainItems.size()];
        // Rain and probability extremes are ints that start at the int limits, so the first day
        // replaces them. Every day updates them, and a missing rain item counts as 0.
        activity.minRain = Integer.MAX_VALUE;
        activity.maxRain = Integer.MIN_VALUE;
        activity.minProbability = Integer.MAX_VALUE;
        activity.maxProbability = Integer.MIN_VALUE;
        final String dateStr =
                activity.getString(R.string.trend_today).toUpperCase();
        for (int rainIdx = 0; rainIdx < rainItems.size(); rainIdx++) {
            final DailyItem rainItem = rainItems.get(rainIdx);
            if (rainIdx == 0) {
                activity.chartLabels[rainIdx] = dateStr;
            } else {
                activity.chartLabels[rainIdx] = activity.labelFormat.format(new Date(rainItem.time));
            }
            AirIndexItem rainAmount = rainItem.getItem(25);
            int rain;
            if (rainAmount == null) {
                rain = 0;
            } else {
                double amount = Double.parseDouble(rainAmount.value);
                // Amounts are scaled for the precipitation unit, by 0.1 for unit 1 and by
                // 0.0393701 for unit 2, and stay unchanged for other units; they are then
                // truncated toward zero. For example, 12.7 under unit 2 becomes about 0.5 and is
                // stored as 0.
                switch (UnitPreferences.precipitationUnit()) {
                    case 1:
                        amount *= 0.1;
                        break;
                    case 2:
                        amount *= 0.0393701;
                        break;
                }
                rain = (int) (float) amount;
            }
            if (activity.minRain > rain) {
                activity.minRain = rain;
            }
            if (activity.maxRain < rain) {
                activity.maxRain = rain;
            }
            activity.rainValues[rainIdx] = rain;
            // The probability is cast to int, which drops any fraction.
            int probability = (int) rainItem.precipProbability;
            if (activity.minProbability > probability) {
                activity.minProbability = probability;
            }
            if (activity.maxProbability < probability) {
                activity.maxProbability = probability;
            }
            activity.probabilityValues[rainIdx] = probability;
        }
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationScroll.smoothScrollTo(0, 0);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationCatalog.setVisibility(View.GONE);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.clearChart();
        if (((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.getData() != null) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.getData().clear();
        }
        // Only the rain amounts are added as the precipitation data set here. The chart size
        // follows showingRain, and RainSwitchListener later swaps in probabilityValues.
        lineDataSet =
                new LineDataSet(activity.chartLabels, activity.rainValues);
        lineDataSet.setPointColor(lineDataSet.lineColor =
                activity.getResources().getColor(R.color.color_trend_line));
        lineDataSet.enableFill();
        lineDataSet.setFillColors(activity.getGradientFill());
        lineDataSet.setLineWidth(4.0f);
        lineDataSet.smooth = true;
        lineDataSet.showPoints = true;
        if (!lineDataSet.showValues) {
            lineDataSet.showValues = true;
        }

        ((ActivityWeatherTrendBaseBinding) activity.viewBinding)
                .precipitationChart
                .addDataSet(lineDataSet);
        // The lower bound is minRain - 1, or 0 when minRain is 0 or less. The upper bound is
        // maxRain + 1, raised to maxRain + 2 when the span is 2 or less, and becomes start + 1 if
        // the start would exceed it. For example, rain 0 on every day gives 0 to 2, and min 3 with
        // max 6 gives 2 to 7.
        int precipRangeStart = (activity.minRain <= 0)
                ? 0
                : activity.minRain - 1;
        int precipChartMax = activity.maxRain + 1;
        if (precipChartMax - precipRangeStart <= 2) {
            precipChartMax = activity.maxRain + 2;
        }
        int precipRangeEnd = (precipRangeStart > precipChartMax)
                ? precipRangeStart + 1
                : precipChartMax;
        activity.getResources().getColor(R.color.color_trend_text);
        TrendLineChartView precipChart = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart;
        precipChart.bottom = true;
        precipChart.temperatureStyle = 3;
        AxisRenderer precipStyle = precipChart.axis;
        precipStyle.labelColor = -1;
        precipChart.defaultMarker = activity.precipIndicator;
        precipChart.setRange(precipRangeStart, precipRangeEnd);
        if (precipStyle.lineType != noPosition) {
            precipStyle.lineType = noPosition;
        }
        precipStyle.drawLabels = true;
        if (precipStyle.twoSide) {
            precipStyle.twoSide = false;
        }
        precipChart.touchEnabled = false;
        precipStyle.gridColor = Color.parseColor("#00E5E5E5");
        precipStyle.gridWidth = 2.0f;
        ChartAnimation precipAnim = new ChartAnimation();
        precipAnim.interpolator = new BounceInterpolator();
        precipAnim.delay = 0;
        precipAnim.endAction = activity.precipAnimListener;
        precipChart.animateShow(precipAnim);
        // Both arrays have one entry per day, so either branch gives the chart the same size.
        if (!activity.showingRain) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.setSize(activity.probabilityValues.length);
        } else {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.setSize(activity.rainValues.length);
        }
        activity.updatePrecipitationInfo();
        List<DailyItem> uvItems = activity.chartItems;
        // The UV arrays are parallel and hold a value, a day label and a level name for each day.
        activity.uvValues = new float[uvItems.size()];
        activity.uvLabels = new String[uvItems.size()];
        activity.uvLevelNames = new String[uvItems.size()];
        activity.minUv = Integer.MAX_VALUE;
        activity.maxUv = Integer.MIN_VALUE;
        String dateStr2 =
                activity.getString(R.string.trend_today).toUpperCase();
        for (int uvIdx = 0; uvIdx < uvItems.size(); uvIdx++) {
            final DailyItem uvItem = uvItems.get(uvIdx);
            if (uvIdx == 0) {
                activity.uvLabels[uvIdx] = dateStr2;
            } else {
                activity.uvLabels[uvIdx] = activity.labelFormat.format(new Date(uvItem.time));
            }
            AirIndexItem uvNow = uvItem.getItem(32);
            // UV values are truncated to whole numbers, so 6.8 becomes 6.0, and a missing item
            // counts as 0 for the value, the level name and both extremes.
            float uvValue =
                    (uvNow != null) ? (float) ((int) Float.parseFloat(uvNow.value)) : 0.0f;
            if (uvNow != null) {
                if (activity.minUv > (int) uvValue) {
                    activity.minUv = (int) uvValue;
                }
                if (activity.maxUv < (int) uvValue) {
                    activity.maxUv = (int) uvValue;
                }
                activity.uvValues[uvIdx] = uvValue;
                activity.uvLevelNames[uvIdx] =
                        activity.getString(
                                ScreenUnits.uvLevelTextRes((int) uvValue));
            } else {
                if (activity.minUv > 0) {
                    activity.minUv = 0;
                }
                if (activity.maxUv < 0) {
                    activity.maxUv = 0;
                }
                activity.uvValues[uvIdx] = 0.0f;
                activity.uvLevelNames[uvIdx] = activity.getString(ScreenUnits.uvLevelTextRes(0));
            }
        }
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexScroll.smoothScrollTo(0, 0);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexCatalog.setVisibility(View.GONE);
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexChart.clearChart();
        if (((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexChart.getData() != null) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexChart.getData().clear();
        }
        // The UV data set, range, animation and scroll listener are set only when there is at
        // least one day, while sizing the chart and updateUvInfo run in either case.
        if (activity.uvValues != null && activity.uvValues.length != 0) {
            activity.uvDataSet =
                    new LineDataSet(
                            activity.uvLabels, activity.uvValues);
            int uvColor = activity.getResources().getColor(R.color.color_trend_line);
            lineDataSet = activity.uvDataSet;
            lineDataSet.lineColor = uvColor;
            lineDataSet.setPointColor(uvColor);
            lineDataSet.enableFill();
            lineDataSet.setFillColors(activity.getGradientFill());
            lineDataSet.setLineWidth(4.0f);
            lineDataSet.smooth = true;
            lineDataSet.showPoints = true;
            if (!lineDataSet.showValues) {
                lineDataSet.showValues = true;
            }

            ((ActivityWeatherTrendBaseBinding) activity.viewBinding)
                    .uvIndexChart
                    .addDataSet(activity.uvDataSet);
            // After the swap, uvBottom holds the lower bound and uvTop the upper, whatever their
            // names say. For example, min 2 and max 5 give top 1 and bottom 5, swapped to 1 to 5.
            // Min 11 and max 12 give top 9, since min - 2 is used once min is over 10, and bottom
            // 14, since a span of 2 or less adds 2, swapped to 9 to 14.
            int uvMin = activity.minUv;
            int uvTop = (uvMin <= 0) ? 0 : uvMin - 1;
            int uvMax = activity.maxUv;
            int uvBottom = uvMax - uvMin <= 2 ? uvMax + 2 : uvMax;
            if (uvMin > 10) {
                uvTop = uvMin - 2;
            }
            if (uvTop < uvBottom) {
                int swap = uvBottom;
                uvBottom = uvTop;
                uvTop = swap;
            }
            activity.getResources().getColor(R.color.color_trend_text);
            TrendLineChartView uvChart = ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexChart;
            uvChart.bottom = true;
            uvChart.temperatureStyle = 4;
            AxisRenderer uvStyle = uvChart.axis;
            uvStyle.labelColor = -1;
            uvChart.defaultMarker = activity.uvIndicator;
            uvChart.setRange(uvBottom, uvTop);
            if (uvStyle.lineType != noPosition) {
                uvStyle.lineType = noPosition;
            }
            uvStyle.drawLabels = true;
            if (uvStyle.twoSide) {
                uvStyle.twoSide = false;
            }
            uvChart.touchEnabled = false;
            uvStyle.gridColor = Color.parseColor("#00E5E5E5");
            uvStyle.gridWidth = 2.0f;
            ChartAnimation uvAnim = new ChartAnimation();
            uvAnim.interpolator = new BounceInterpolator();
            uvAnim.delay = 0;
            uvAnim.endAction = activity.uvAnimListener;
            uvChart.animateShow(uvAnim);
            // The info icon is tinted with getUvColor for the first day's UV value.
            if (activity.uvValues != null && activity.uvValues.length > 0) {
                ((ActivityWeatherTrendBaseBinding) activity.viewBinding)
                        .uvIndexInfo
                        .setColorFilter(
                                activity.getUvColor(
                                        (int) activity.uvValues[0]));
            }
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexScroll.setOnScrollStateChangedListener(
                    new TrendScrollListener(activity));
            activity.updateUvInfo();
        }
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).uvIndexChart.setSize(uvItems.size());
        // Last, an h_2 built from the activity and 2 is posted on the scroll view to run 500 ms
        // later, after every chart has been given its data.
        activity.updateUvInfo();
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding)
                .scrollView
                .postDelayed(new androidx.appcompat.app.h_2(activity, 2), 500L);
    }
}
