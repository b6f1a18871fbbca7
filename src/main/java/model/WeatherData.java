package model;

import DataModels.AirQuality;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import hourly.HourlyItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What one weather page's cards show: the page's place (by id) and, read from the saved place,
 * its current conditions, today, air quality and the hourly rows with sunrise and sunset.
 */
public class WeatherData {
    /** The place's id, -1 while none is set. */
    public int id = -1;
    public List<HourlyItem> hourlyItems = new ArrayList<>();

    public void setCityId(int cityId) {
        this.id = cityId;
        this.hourlyItems = buildHourlyItems();
    }

    /** The saved place of this page, or null. */
    public fenvaro.lib.weather.weather_data.WeatherData getWeatherData() {
        return id == -1 ? null : WeatherDataSource.getWeatherData(id);
    }

    public fenvaro.lib.weather.weather_data.WeatherData weatherData() {
        return getWeatherData();
    }

    /** The coming twelve hours, for the rain trend curve. */
    public List<CurrentWeather> rainTrendItems() {
        List<CurrentWeather> hours = getHourlyData();
        return hours.size() > 12 ? new ArrayList<>(hours.subList(0, 12)) : hours;
    }

    public CurrentWeather getCurrent() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        if (data == null) return null;
        List<CurrentWeather> list = data.getCurrentList();
        return list.isEmpty() ? null : list.get(0);
    }

    /** Today, or null. */
    public DailyItem getDaily() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        if (data == null) return null;
        List<DailyItem> days = data.getDailyList();
        long now = System.currentTimeMillis();
        for (DailyItem day : days) {
            if (day.endTime > now) return day;
        }
        return days.isEmpty() ? null : days.get(0);
    }

    /** The place's daily forecast. */
    public List<DailyItem> dailyItems() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        return data == null ? new ArrayList<DailyItem>() : data.getDailyList();
    }

    public ArrayList<CurrentWeather> getHourlyData() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        return data == null ? new ArrayList<CurrentWeather>() : data.getHourlyList();
    }

    /** The coming hours with the sunrises and sunsets between them, in time order. */
    public List<HourlyItem> buildHourlyItems() {
        ArrayList<HourlyItem> items = new ArrayList<>();
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        if (data == null) return items;
        List<CurrentWeather> hours = data.getHourlyList();
        if (hours.isEmpty()) return items;
        long first = hours.get(0).time;
        long last = hours.get(hours.size() - 1).time;
        for (CurrentWeather hour : hours) {
            items.add(new HourlyItem(HourlyItem.TYPE_HOUR, hour.time, hour));
        }
        for (DailyItem day : data.getDailyList()) {
            if (day.sunriseTime >= first && day.sunriseTime <= last) {
                items.add(new HourlyItem(HourlyItem.TYPE_SUNRISE, day.sunriseTime, nearest(hours, day.sunriseTime)));
            }
            if (day.sunsetTime >= first && day.sunsetTime <= last) {
                items.add(new HourlyItem(HourlyItem.TYPE_SUNSET, day.sunsetTime, nearest(hours, day.sunsetTime)));
            }
        }
        Collections.sort(items, (a, b) -> Long.compare(a.time, b.time));
        return items;
    }

    private static CurrentWeather nearest(List<CurrentWeather> hours, long time) {
        CurrentWeather best = null;
        for (CurrentWeather hour : hours) {
            if (best == null || Math.abs(hour.time - time) < Math.abs(best.time - time)) best = hour;
        }
        return best;
    }

    /** This page's data, for the header's AQI badge (getAqiGroup().getAqi()). */
    public WeatherData getAqiGroup() {
        return this;
    }

    public AirQuality getAqi() {
        fenvaro.lib.weather.weather_data.WeatherData data = getWeatherData();
        return data == null ? null : data.getAqi();
    }

    public boolean isAqiVisible() {
        return getAqi() != null;
    }

    /** A card shows when its place has weather. */
    public boolean isVisible() {
        return getCurrent() != null;
    }

    /** The widgets card shows, like the other cards, once the place has weather. */
    public boolean isEnabled() {
        return isVisible();
    }

    /** The main page always draws its cards with rounded corners (the app has no flat style). */
    public boolean isCardStyle() {
        return true;
    }
}
