/*
 * Observer that turns a WeatherData value into forecast views, with mode choosing between two
 * activity types. Mode 0 casts the activity to ActivityWeatherHourlyBase and reloads the city's
 * stored data. It trims the hourly list to 24 or 72 entries and hands it to HourlyDataLoader on
 * the disk IO executor, with hour and date formats set to the city's time zone. Any other mode
 * casts it to ActivityWeatherTrend and queries the city, then fills three charts through the
 * activity's fill methods, then a wind-speed chart, a precipitation chart and a UV chart. All of
 * these read the activity's hourlyItems and dayHourFormat. Last, it fades the title chosen by
 * trendType, posts a deferred task and removes the activity's observers from
 * WeatherLiveData.current.
 */
package app.weather.callbacks;

import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.lifecycle.Observer;

import chartanim.ChartAnimation;
import chartdata.LineDataSet;
import concurrent.AppExecutors;
import common.DateFormats;
import ads.UnitFormatter;
import ads.UnitPreferences;
import util.ScreenUnits;
import livedata.WeatherLiveData;
import app.weather.callbacks2.TrendChartBinder;
import app.weather.callbacks2.TempChartBinder;
import DataModels.AirIndexItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import app.weather.ui.DeferredTask;
import query.WeatherQuery;
import util.ListUtils;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.databinding.ActivityTrendBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;
import chartstyle.AxisRenderer;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Holds only the activity and the mode; onChanged casts the activity according to mode, so a mode
 * that does not match the activity's class makes onChanged throw ClassCastException.
 */
public final class WeatherDataObserver2 implements Observer {
    /**
     * 0 selects the hourly path; every other value selects the trend path.
     */
    public final int mode;
    public final BaseActivity activity;

    public WeatherDataObserver2(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        BaseActivity baseActivity = activity;
        switch (mode) {
            case 0: {
                WeatherData weatherData = (WeatherData) t;
                int lastIndex = ActivityWeatherHourlyBase.DEFAULT_INDEX;
                ActivityWeatherHourlyBase activityWeatherHourlyBase = (ActivityWeatherHourlyBase) baseActivity;
                if (weatherData != null) {
                    final int locationId = weatherData.city.id;
                    // The data shown is looked up again by the emitted city's id rather than taken
                    // from the emitted object itself.
                    WeatherData data = WeatherDataSource.getWeatherData(locationId);
                    List dbDailyItemList = null;
                    if (data != null) {
                        // Daily and hourly lists are converted, merged and processed, then data is
                        // released; the merged list is not kept, and the hourly list used below is
                        // read from data again.
                        List dailyItemList = ScreenUnits.toDailyItems(data.getDailyList());
                        dbDailyItemList = ScreenUnits.toHourlyItems(data.getHourlyList());
                        List list = ScreenUnits.mergeItems(dailyItemList, dbDailyItemList);
                        ScreenUnits.processItems(list);
                        data.release();
                    }
                    // Fetches again when the first lookup gave null or a record for another city;
                    // if that also gives null, the screen is left unchanged.
                    if (data == null || data.city.id != locationId) {
                        data = WeatherDataSource.getWeatherData(locationId);
                    }
                    if (data != null) {
                        if (data != null) {
                            dbDailyItemList = ScreenUnits.toHourlyItems(data.getHourlyList());
                        }
                        // An empty or missing hourly list leaves both the title and the loader
                        // untouched.
                        if (!ListUtils.isEmpty(dbDailyItemList)) {
                            String part1 = activityWeatherHourlyBase.getString(R.string.hour_by_hour);
                            String title = part1 + " · " + data.city.name;
                            ((ActivityWeatherHourlyBaseBinding) activityWeatherHourlyBase.viewBinding).titleView.tvTitle.setText(title);
                            // With hasHourLimit() and neither extended nor full hourly enabled,
                            // the list keeps 24 entries, otherwise 72. For example, 100 hours with
                            // the limit and neither option keep the first 24, and with either
                            // option the first 72. subList returns a view over the original list.
                            if (activityWeatherHourlyBase.hasHourLimit()) {
                                if (!UnitPreferences.isExtendedHourlyEnabled() && !UnitPreferences.isFullHourlyEnabled()) {
                                    if (dbDailyItemList.size() > 24) {
                                        dbDailyItemList = dbDailyItemList.subList(0, 24);
                                    }
                                } else {
                                    if (dbDailyItemList.size() > 72) {
                                        dbDailyItemList = dbDailyItemList.subList(0, 72);
                                    }
                                }
                            } else {
                                if (dbDailyItemList.size() > 72) {
                                    dbDailyItemList = dbDailyItemList.subList(0, 72);
                                }
                            }
                            // Both formats get the city's time zone before they are handed off, so
                            // times formatted with them show the city's local hours, not the
                            // device's.
                            SimpleDateFormat hourFormat = DateFormats.getHourFormat();
                            SimpleDateFormat dateFormat = DateFormats.getDateFormat();
                            hourFormat.setTimeZone(data.city.timeZone);
                            dateFormat.setTimeZone(data.city.timeZone);
                            // The trimmed list and the formats go to HourlyDataLoader on the disk
                            // IO executor, so that work runs off the calling thread.
                            AppExecutors.getInstance().diskIO.execute(new HourlyDataLoader(activityWeatherHourlyBase, dbDailyItemList, hourFormat, dateFormat));
                        }
                    }
                }
                return;
            }
            default: {
                WeatherData weatherData2 = (WeatherData) t;
                int lastIndex2 = ActivityWeatherTrend.NO_OFFSET;
                final ActivityWeatherTrend weatherTrend = (ActivityWeatherTrend) baseActivity;
                // The query is keyed by the emitted city id, or by
                // UnitPreferences.getCurrentCityId() when the value is null.
                final WeatherQuery tWeatherData = new WeatherQuery();
                if (weatherData2 != null) {
                    tWeatherData.setValue(weatherData2.city.id);
                } else {
                    tWeatherData.setValue(UnitPreferences.getCurrentCityId());
                }
                // Each section's visibility follows hasData() for this query, evaluated separately
                // for each view.
                ListUtils.setVisible(weatherTrend.rainfallContainer, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.minutelyContainer, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.windTitleView, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.windContainer, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.rainfallTitleView, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.rainfallHolder.container, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.temperatureTitle, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.temperatureTitleView, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.pressureTitleView, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.windHolder.container, tWeatherData.hasData());
                ListUtils.setVisible(((ActivityTrendBinding) weatherTrend.viewBinding).divPressure.pressureCard, tWeatherData.hasData());
                ListUtils.setVisible(weatherTrend.humidityTitleView, tWeatherData.hasData());

                // Any exception in this block is printed and skipped; the formats then keep their
                // previous zone, the title stays as it was, and the charts below are still built.
                try {
                    weatherTrend.dayHourFormat.setTimeZone(tWeatherData.getWeatherData().city.timeZone);
                    weatherTrend.hourFormat.setTimeZone(tWeatherData.getWeatherData().city.timeZone);
                    weatherTrend.timeFormat.setTimeZone(tWeatherData.getWeatherData().city.timeZone);
                    String title = weatherTrend.getString(R.string.detailed_forecast) + " · " + tWeatherData.getWeatherData().city.name;
                    weatherTrend.titleView.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The holders get weak references to the activity's formats here, before the chart
                // steps below, because their label loops call dateFormatRef.get() without a check.
                TrendChartBinder rainfallHolder = weatherTrend.rainfallHolder;
                SimpleDateFormat[] rainfallFormats = {weatherTrend.dayHourFormat};
                rainfallHolder.dateFormatRef = new WeakReference<>(rainfallFormats[0]);
                TempChartBinder windHolder = weatherTrend.windHolder;
                SimpleDateFormat[] windFormats = {weatherTrend.dayHourFormat, weatherTrend.timeFormat};
                windHolder.dateFormatRef = new WeakReference<>(windFormats[0]);
                new WeakReference<>(windFormats[1]);
                // hourlyItems is the full query list; the three fill calls below use at most its
                // first 72 entries, while the wind, precipitation and UV charts read all of it.
                weatherTrend.hourlyItems = tWeatherData.getHourlyList();

                String[][] unitNames = UnitFormatter.windRangeLabels;
                // Distance unit 1 gives mi and any other value gives km; temperature unit 0 gives
                // ℃ and any other value gives ℉.
                String rainfallSpeed = weatherTrend.getString(R.string.trend_visibility) + " ( " + (UnitPreferences.getDistanceUnit() != 1 ? "km" : "mi") + " )";
                String temperature = weatherTrend.getString(R.string.temperature) + " ( " + (UnitPreferences.getTemperatureUnit() == 0 ? "℃" : "℉") + " )";
                String pressure = weatherTrend.getString(R.string.air_pressure_trend) + " ( " + UnitFormatter.pressureUnit() + " )";
                // Fills only when the list has entries; above 72 entries each fill gets a subList
                // view of the first 72, so 120 hours plot 72.
                if (!ListUtils.isEmpty(tWeatherData.getHourlyList())) {
                    if (tWeatherData.getHourlyList().size() > 72) {
                        List<CurrentWeather> cwList = tWeatherData.getHourlyList().subList(0, 72);
                        weatherTrend.fillWindChart(rainfallSpeed, cwList);
                        weatherTrend.fillTemperatureChart(temperature, cwList);
                        weatherTrend.fillPressureChart(pressure, cwList);
                    } else {
                        weatherTrend.fillWindChart(rainfallSpeed, tWeatherData.getHourlyList());
                        weatherTrend.fillTemperatureChart(temperature, tWeatherData.getHourlyList());
                        weatherTrend.fillPressureChart(pressure, tWeatherData.getHourlyList());
                    }
                }

                //风速趋势
                final String windSpeed = weatherTrend.getString(R.string.wind_speed) + " (" + UnitFormatter.speedUnit() + " )";

                // Wind-speed chart, built only when hourlyItems is not null; an empty list still
                // clears and reconfigures the chart with zero points.
                List<CurrentWeather> dailyItems = weatherTrend.hourlyItems;
                AxisRenderer.LineType lineMode = AxisRenderer.LineType.NONE;
                if (dailyItems != null) {
                    weatherTrend.rainfallScroll.smoothScrollTo(0, 0);
                    weatherTrend.rainfallCatalog.setVisibility(View.GONE);
                    weatherTrend.rainfallTitle.setText(windSpeed);
                    weatherTrend.rainfallChart.clearChart();

                    final int size = dailyItems.size();
                    weatherTrend.rainfallValues = new float[size];
                    weatherTrend.xLabels = new String[size];
                    weatherTrend.rainfallPositions = new double[size];
                    // Seeded so the loop can only lower maxRainfall and raise minRainfall:
                    // maxRainfall ends as the smallest truncated speed and minRainfall as the
                    // largest.
                    weatherTrend.maxRainfall = Integer.MAX_VALUE;
                    weatherTrend.minRainfall = Integer.MIN_VALUE;

                    for (int i = 0; i < dailyItems.size(); i++) {
                        CurrentWeather tc = dailyItems.get(i);

                        // 日期
                        if (i == 0) {
                            // The first point is labelled with the uppercased now string; later
                            // points use dayHourFormat, which carries the city's zone only if the
                            // title block above succeeded.
                            weatherTrend.xLabels[i] = weatherTrend.getString(R.string.now).toUpperCase();
                        } else {
                            weatherTrend.xLabels[i] = weatherTrend.dayHourFormat.format(new Date(tc.time));
                        }

                        // 获取风向角度
                        AirIndexItem ci = tc.getIndex(14);
                        if (ci != null) {
                            // The angle is offset by 225 degrees, so a value of 90 becomes 315; an
                            // item without index 14 keeps position 0.
                            weatherTrend.rainfallPositions[i] = Float.parseFloat(ci.value) + 45F + 180F;
                        }

                        AirIndexItem si = tc.getIndex(13);
                        if (si == null) {
                            // Items without index 13 skip the rest of the loop, so their value
                            // stays 0 and does not move the bounds, though their label and angle
                            // are already set.
                            continue;
                        }
                        double speed = Double.parseDouble(si.value);// m/s
                        float rainfall = UnitFormatter.convertSpeedFloat(speed);
                        // Bounds use the int-truncated speed while the plotted value keeps the
                        // float; 3.7 is plotted as 3.7 but counted as 3.
                        if (weatherTrend.maxRainfall > rainfall) {
                            weatherTrend.maxRainfall = (int) rainfall;
                        }
                        if (weatherTrend.minRainfall < rainfall) {
                            weatherTrend.minRainfall = (int) rainfall;
                        }
                        weatherTrend.rainfallValues[i] = rainfall;
                    }

                    if (weatherTrend.rainfallChart.getData() != null) {
                        weatherTrend.rainfallChart.getData().clear();
                    }
                    final LineDataSet line = new LineDataSet( weatherTrend.xLabels,
                            weatherTrend.rainfallValues, weatherTrend.rainfallPositions);

                    //画背景
                    line.setPointColor(line.lineColor = weatherTrend.getResources().getColor(R.color.rain_trend_dot_color));
                    line.enableFill();
                    line.setFillColors(new int[]{Color.parseColor("#50B8C3D1"), Color.parseColor("#20B8C3D1")});
                    line.setLineWidth(5f);
                    line.showValues = true;
                    line.smooth = true;
                    weatherTrend.rainfallChart.addDataSet(line);

                    // With no wind speed in any hour, the bounds follow the plotted zeros.
                    if (weatherTrend.maxRainfall > weatherTrend.minRainfall) {
                        weatherTrend.maxRainfall = 0;
                        weatherTrend.minRainfall = 0;
                    }
                    // Speeds 3 to 10 give min 2 and max 10; 10+1-2 is 9, more than 2, so max
                    // becomes 11 and the range is 2..11. All zeros give min 0 and max 0; 0+1-0 is
                    // 1, so max becomes 5 and the range is 0..5.
                    int min = weatherTrend.maxRainfall;
                    if (min > 0) {
                        min -= 1;
                    }
                    int max = weatherTrend.minRainfall;
                    if (max + 1 - min > 2) {
                        max = max + 1;
                    } else {
                        max = max + 5;
                    }
                    if (min == max) {
                        max++;
                    }

                    // This swap leaves min below max before setRange.
                    if (min >= max) {
                        int temp = max;
                        max = min;
                        min = temp;
                    }
                    weatherTrend.getResources().getColor(R.color.txt_color3_100);
                    TrendLineChartView chart = weatherTrend.rainfallChart;
                    chart.bottom = true;
                    chart.temperatureStyle = 1;
                    AxisRenderer axis = chart.axis;
                    axis.labelColor = Color.WHITE;
                    chart.defaultMarker = weatherTrend.rainfallMarker;
                    chart.setRange(min, max);
                    axis.lineType = lineMode;
                    axis.drawLabels = true;
                    axis.twoSide = false;
                    chart.touchEnabled = false;//点击事件
                    axis.gridColor = Color.parseColor("#00E5E5E5");
                    axis.gridWidth = 2;
                    // rainfallUpdater becomes the end action of the bounce-interpolated animation
                    // that animateShow starts.
                    ChartAnimation chartAnimator = new ChartAnimation();
                    chartAnimator.interpolator = new BounceInterpolator();//进度插值器
                    chartAnimator.delay = 0;//步数
                    chartAnimator.endAction = weatherTrend.rainfallUpdater;//数据更新程序
                    chart.animateShow(chartAnimator);//开启进度动画

                    // The chart size is the full item count, the same length as the label, value
                    // and position arrays.
                    weatherTrend.rainfallChart.setSize(dailyItems.size());
                }

                // Precipitation chart: every array gets one slot per hour. maxTemp and minTemp
                // track truncated amounts, and maxRain and minRain track probabilities. Each max
                // field is seeded so it ends as the smallest value, and each min field as the
                // largest.
                TrendChartBinder holder = weatherTrend.rainfallHolder;
                List<CurrentWeather> holderItems = weatherTrend.hourlyItems;
                if (holderItems != null) {
                    int count = holderItems.size();
                    holder.labels = new String[count];
                    holder.values = new float[count];
                    holder.rainValues = new float[count];
                    holder.maxTemp = Integer.MAX_VALUE;
                    holder.minTemp = Integer.MIN_VALUE;
                    holder.maxRain = Integer.MAX_VALUE;
                    holder.minRain = Integer.MIN_VALUE;
                    // activityRef and dateFormatRef are dereferenced without checks, so both
                    // referents must still be reachable; dateFormatRef was set above.
                    String nowLabel = holder.activityRef.get().getString(R.string.now).toUpperCase();
                    for (int i = 0; i < holderItems.size(); i++) {
                        CurrentWeather item = holderItems.get(i);
                        if (i == 0) {
                            holder.labels[i] = nowLabel;
                        } else {
                            holder.labels[i] = holder.dateFormatRef.get().format(new Date(item.time));
                        }
                        AirIndexItem amountItem = item.getIndex(25);
                        if (amountItem != null) {
                            double amount = Double.parseDouble(amountItem.value);
                            int unit = UnitPreferences.getPrecipitationUnit();
                            // Scaling by precipitation unit, then truncation to int: 25.4 gives 25
                            // for unit 0, 2 for unit 1 (2.54) and 1 for unit 2 (about 1.00000054).
                            // Unit values other than 1 and 2 leave the amount unscaled.
                            if (unit == 1) {
                                amount *= 0.1;
                            } else if (unit == 2) {
                                amount *= 0.0393701;
                            }
                            int value = (int) (float) amount;
                            if (holder.maxTemp > value) {
                                holder.maxTemp = value;
                            }
                            if (holder.minTemp < value) {
                                holder.minTemp = value;
                            }
                            holder.values[i] = value;
                        }
                        // Probability is recorded for every item, including those without an
                        // amount, which keep 0 in values.
                        int probability = (int) item.precipitationProbability;
                        if (holder.maxRain > probability) {
                            holder.maxRain = probability;
                        }
                        if (holder.minRain < probability) {
                            holder.minRain = probability;
                        }
                        holder.rainValues[i] = probability;
                    }
                    holder.scrollView.smoothScrollTo(0, 0);
                    holder.catalogView.setVisibility(View.GONE);
                    holder.trendChart.clearChart();
                    if (holder.trendChart.getData() != null) {
                        holder.trendChart.getData().clear();
                    }
                    LineDataSet amountLine = new LineDataSet(holder.labels, holder.values);
                    amountLine.setPointColor(amountLine.lineColor = holder.activityRef.get().getResources().getColor(R.color.rain_trend_dot_color));
                    amountLine.enableFill();
                    amountLine.setFillColors(new int[]{Color.parseColor("#50B8C3D1"), Color.parseColor("#20B8C3D1")});
                    amountLine.setLineWidth(4f);
                    amountLine.showValues = true;
                    amountLine.smooth = true;
                    holder.trendChart.addDataSet(amountLine);
                    int low;
                    // Amounts 0 to 4 give low 0, high 5 and top 5. Amounts all equal to 3 give low
                    // 2 and high 4; since 4-2 is at most 2, high becomes 5, so the range is 2..5.
                    // top moves one above low only when low exceeds high.
                    if (holder.maxTemp <= 0) {
                        low = 0;
                    } else {
                        low = holder.maxTemp - 1;
                    }
                    int high = holder.minTemp + 1;
                    if (high - low <= 2) {
                        high = holder.minTemp + 2;
                    }
                    int top = low > high ? low + 1 : high;
                    holder.activityRef.get().getResources().getColor(R.color.txt_color3_100);
                    TrendLineChartView amountChart = holder.trendChart;
                    amountChart.bottom = true;
                    amountChart.temperatureStyle = 3;
                    AxisRenderer amountAxis = amountChart.axis;
                    amountAxis.labelColor = Color.WHITE;
                    amountChart.defaultMarker = holder.marker;
                    amountChart.setRange(low, top);
                    amountAxis.lineType = lineMode;
                    amountAxis.drawLabels = true;
                    amountAxis.twoSide = false;
                    amountChart.touchEnabled = false;
                    amountAxis.gridColor = Color.parseColor("#00E5E5E5");
                    amountAxis.gridWidth = 2;
                    ChartAnimation amountAnimator = new ChartAnimation();
                    amountAnimator.interpolator = new BounceInterpolator();
                    amountAnimator.delay = 0;
                    amountAnimator.endAction = holder.revealTask;
                    amountChart.animateShow(amountAnimator);
                    // Both arrays were created with count entries, so either branch passes the
                    // same size.
                    if (holder.isTemperatureMode) {
                        holder.trendChart.setSize(holder.values.length);
                    } else {
                        holder.trendChart.setSize(holder.rainValues.length);
                    }
                }
                weatherTrend.rainfallHolder.updateTitle();

                // UV chart: values, date labels and level strings are filled per hour inside one
                // try, so an exception on any item skips setupChart and setSize and only prints
                // the trace.
                TempChartBinder uvHolder = weatherTrend.windHolder;
                List<CurrentWeather> uvItems = weatherTrend.hourlyItems;
                if (uvItems != null) {
                    int count = uvItems.size();
                    uvHolder.values = new float[count];
                    uvHolder.dates = new String[count];
                    uvHolder.units = new String[count];
                    // Same seeding as above: maxX ends as the smallest truncated index and minX as
                    // the largest.
                    uvHolder.maxX = Integer.MAX_VALUE;
                    uvHolder.minX = Integer.MIN_VALUE;
                    try {
                        String nowLabel = uvHolder.activityRef.get().getString(R.string.now).toUpperCase();
                        for (int i = 0; i < uvItems.size(); i++) {
                            CurrentWeather item = uvItems.get(i);
                            if (i == 0) {
                                uvHolder.dates[i] = nowLabel;
                            } else {
                                uvHolder.dates[i] = uvHolder.dateFormatRef.get().format(new Date(item.time));
                            }
                            AirIndexItem uvItem = item.getIndex(32);
                            int value;
                            if (uvItem != null) {
                                // The value is truncated to int; a missing index counts as 0,
                                // which also puts that hour in the low band.
                                value = (int) Float.parseFloat(uvItem.value);
                            } else {
                                value = 0;
                            }
                            if (uvHolder.maxX > value) {
                                uvHolder.maxX = value;
                            }
                            if (uvHolder.minX < value) {
                                uvHolder.minX = value;
                            }
                            uvHolder.values[i] = value;
                            // 按数值区间选择等级文字
                            int levelRes;
                            // Bands are 0–2 low, 3–5 moderate, 6–7 high and 8–10 very high; every
                            // other value, including negatives and 11 or more, falls to extreme.
                            // For example, 7.9 truncates to 7, which is high.
                            if (value == 0 || value == 1 || value == 2) {
                                levelRes = R.string.base_uv_low;
                            } else if (value == 3 || value == 4 || value == 5) {
                                levelRes = R.string.base_uv_moderate;
                            } else if (value == 6 || value == 7) {
                                levelRes = R.string.base_uv_high;
                            } else if (value == 8 || value == 9 || value == 10) {
                                levelRes = R.string.base_uv_very_high;
                            } else {
                                levelRes = R.string.base_uv_extreme;
                            }
                            uvHolder.units[i] = uvHolder.activityRef.get().getString(levelRes);
                        }
                        uvHolder.setupChart();
                        uvHolder.chartView.setSize(uvItems.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                weatherTrend.windHolder.updateSubtitle();

                // trendType 4 to 8 picks one title to show at full opacity and fade to transparent
                // over 4.5 seconds; other values fade nothing.
                switch (weatherTrend.trendType) {
                    case 4:
                        weatherTrend.rainfallTitle.setVisibility(View.VISIBLE);
                        weatherTrend.rainfallTitle.setAlpha(1.0F);
                        weatherTrend.rainfallTitle.animate().alpha(0.0F).setDuration(4500L).start();
                        break;
                    case 5:
                        weatherTrend.rainfallHolder.titleView.setVisibility(View.VISIBLE);
                        weatherTrend.rainfallHolder.titleView.setAlpha(1.0F);
                        weatherTrend.rainfallHolder.titleView.animate().alpha(0.0F).setDuration(4500L).start();
                        break;
                    case 6:
                        weatherTrend.temperatureTitle.setVisibility(View.VISIBLE);
                        weatherTrend.temperatureTitle.setAlpha(1.0F);
                        weatherTrend.temperatureTitle.animate().alpha(0.0F).setDuration(4500L).start();
                        break;
                    case 7:
                        weatherTrend.windTitle.setVisibility(View.VISIBLE);
                        weatherTrend.windTitle.setAlpha(1.0F);
                        weatherTrend.windTitle.animate().alpha(0.0F).setDuration(4500L).start();
                        break;
                    case 8:
                        weatherTrend.windHolder.titleView.setVisibility(View.VISIBLE);
                        weatherTrend.windHolder.titleView.setAlpha(1.0F);
                        weatherTrend.windHolder.titleView.animate().alpha(0.0F).setDuration(4500L).start();
                        break;
                    default:
                        break;
                }
                // View.post queues the task on the UI thread, so it runs after this callback
                // returns and the charts above are configured.
                weatherTrend.scrollView.post(new DeferredTask(2, weatherTrend));
                // Runs once every chart is built; it removes the observers on
                // WeatherLiveData.current that are tied to this activity, so later values there do
                // not rebuild the screen through them.
                WeatherLiveData.current.removeObservers(weatherTrend);
                return;
            }
        }
    }

}
