/*
 * Turns a city's daily air-quality forecast into three ShapeGroups, one for each value series
 * (first, second, third), under the keys 0, 1 and 4. It starts from local midnight in the city's
 * time zone and keeps the last day that began at or before it. It stores the map in holder.dataMap
 * and then queues a DelayedTaskRunner on the holder.
 */
package app.aqi;

import com.fenvaro.air.ui.AqiDailyHolder;

import DataModels.AirQualityData;
import DataModels.AirQualityData.AirQualityDayItem;
import DataModels.LocationInfo;
import app.graphics.shape.ShapeGroup;
import app.graphics.shape.ShapeGroup.Metrics;
import app.graphics.shape.ShapeGroup.PathInfo;
import density.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public final class DailyForecastTask implements Runnable {
    public final AqiDailyHolder holder;
    public final LocationInfo cityData;
    public final AirQualityData forecast;

    public DailyForecastTask(AqiDailyHolder holder, LocationInfo cityData, AirQualityData forecast) {
        this.holder = holder;
        this.cityData = cityData;
        this.forecast = forecast;
    }

    @Override
    public final void run() {
        AqiDailyHolder holder = this.holder;

        // Midnight today in the city's time zone, or the device zone when none is set; adding 0
        // days leaves the date as it is.
        Calendar calendar = Calendar.getInstance();
        LocationInfo cityData = this.cityData;
        TimeZone timeZone = cityData.timeZone;
        if (timeZone != null) {
            calendar.setTimeZone(timeZone);
        }
        calendar.add(Calendar.DATE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long current = calendar.getTimeInMillis();
        AirQualityData forecast = this.forecast;
        int index = 0;
        // Counts leading items that start at or before midnight, which assumes the list is sorted
        // by time. For yesterday, today at 00:00 and tomorrow, index is 2 and the sublist starts
        // at today. With no such item the whole list is kept; when all items qualify, only the
        // last one is kept.
        while (index < forecast.dailyList.size() && forecast.dailyList.get(index).time <= current) {
            ++index;
        }
        List<AirQualityDayItem> dayList = forecast.dailyList;
        List<AirQualityDayItem> subList = index > 0
                ? dayList.subList(index - 1, dayList.size())
                : dayList.subList(index, dayList.size());

        final HashMap<Integer, ShapeGroup> groupMap = new HashMap<>();

        // Each ceiling takes the larger of the max and min fields, truncated to int, so a min
        // above the max still raises it. It stays Integer.MIN_VALUE when the sublist is empty.
        int max2 = Integer.MIN_VALUE;
        ArrayList<Metrics> metricsListFirst = new ArrayList<>();
        int max3 = Integer.MIN_VALUE;
        ArrayList<Metrics> metricsListSecond = new ArrayList<>();
        int max4 = Integer.MIN_VALUE;
        ArrayList<Metrics> metricsListThird = new ArrayList<>();

        for (AirQualityDayItem dayItem : subList) {
            if (max2 < dayItem.firstMax) {
                max2 = (int) dayItem.firstMax;
            }
            if (max2 < dayItem.firstMin) {
                max2 = (int) dayItem.firstMin;
            }
            // Metrics takes avg, max and min in that order, with the day's time.
            metricsListFirst.add(new Metrics((int) dayItem.firstAvg, (int) dayItem.firstMax, (int) dayItem.firstMin, dayItem.time));

            if (max3 < dayItem.secondMax) {
                max3 = (int) dayItem.secondMax;
            }
            if (max3 < dayItem.secondMin) {
                max3 = (int) dayItem.secondMin;
            }
            metricsListSecond.add(new Metrics((int) dayItem.secondAvg, (int) dayItem.secondMax, (int) dayItem.secondMin, dayItem.time));

            if (max4 < dayItem.thirdMax) {
                max4 = (int) dayItem.thirdMax;
            }
            if (max4 < dayItem.thirdMin) {
                max4 = (int) dayItem.thirdMin;
            }
            metricsListThird.add(new Metrics((int) dayItem.thirdAvg, (int) dayItem.thirdMax, (int) dayItem.thirdMin, dayItem.time));
        }

        // The same 60 dp margin goes to the path builder and, truncated to int, to each group.
        float margin = DensityUtils.dpToPx(60);

        // The series indexes 0, 1 and 4 match the map keys used below.
        PathInfo pathInfo0 = AqiDailyHolder.buildPath(subList, margin, 0);
        PathInfo pathInfo1 = AqiDailyHolder.buildPath(subList, margin, 1);
        PathInfo pathInfo2 = AqiDailyHolder.buildPath(subList, margin, 4);

        groupMap.put(0, new ShapeGroup(max2, metricsListFirst, pathInfo0, (int) margin));
        groupMap.put(1, new ShapeGroup(max3, metricsListSecond, pathInfo1, (int) margin));
        groupMap.put(4, new ShapeGroup(max4, metricsListThird, pathInfo2, (int) margin));

        // A new map replaces the old one before View.post queues the runner with mode 0 on the UI
        // thread.
        holder.dataMap = groupMap;
        holder.post(new DelayedTaskRunner(holder, cityData, 0));
    }
}
