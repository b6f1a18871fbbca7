package c.a.a.a.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.DailyWeatherHeadLineEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;
import DataModels.AlertItem;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import config.NetworkConfig;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import fenvaro.lib.weather.weather_data.http.HttpApi;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.ThreadPools;

/**
 * A saved city with its weather: the day, hour, alert and headline lists. The saved cities are
 * kept here in their order; the current one is the city whose id SettingsUtils holds. The
 * weather comes from the weather service (the same answer the main screen reads).
 */
public class CityWeather {

    /** Told when a requested update of a city's weather has finished or failed. */
    public interface CityUpdateListener {
        void updateDataSuccess(int updateFlags);

        void updateDataError(int updateFlags);
    }

    /** Update flags: which parts of the weather are asked for. */
    public static final int FLAG_HEADLINE = 2, FLAG_HOURLY = 4, FLAG_DAILY = 8;

    /** How long loaded weather counts as fresh. */
    public static final long FRESH_MILLIS = 60 * 60 * 1000L;

    private static final List<CityWeather> cities = new ArrayList<>();

    public final CityEntity city;
    public List<DailyWeatherEntity> dailyWeathers = new ArrayList<>();
    public List<HourlyWeatherEntity> hourlyWeathers = new ArrayList<>();
    public List<WeatherAlertEntity> alerts = new ArrayList<>();
    public List<DailyWeatherHeadLineEntity> headLines = new ArrayList<>();
    /** When the weather was last loaded, epoch milliseconds; 0 for never. */
    public long updateTime;
    private final List<CityUpdateListener> listeners = new ArrayList<>();

    public CityWeather(CityEntity city) {
        this.city = city;
    }

    // ---- the saved cities ----

    /** The saved cities in their order. */
    public static synchronized List<CityWeather> getAll() {
        return new ArrayList<>(cities);
    }

    public static synchronized CityWeather getByCityId(int cityId) {
        for (CityWeather weather : cities) {
            if (weather.city.getCityId() == cityId) {
                return weather;
            }
        }
        return null;
    }

    public static CityWeather forId(int cityId) {
        return getByCityId(cityId);
    }

    public static CityWeather findById(int cityId) {
        return getByCityId(cityId);
    }

    /** The current city: the one SettingsUtils names, else the first saved one, else null. */
    public static synchronized CityWeather getCurrent() {
        CityWeather weather = getByCityId(SettingsUtils.getCurrentCityId());
        return weather != null || cities.isEmpty() ? weather : cities.get(0);
    }

    /**
     * Saves the city (replacing a saved one with the same id) and makes it the current city; a
     * located city also becomes the located one and stands first.
     */
    public static synchronized CityWeather saveCity(CityEntity entity, boolean located) {
        CityWeather old = getByCityId(entity.getCityId());
        CityWeather weather = new CityWeather(entity);
        if (old != null) {
            weather.dailyWeathers = old.dailyWeathers;
            weather.hourlyWeathers = old.hourlyWeathers;
            weather.alerts = old.alerts;
            weather.headLines = old.headLines;
            weather.updateTime = old.updateTime;
            weather.listeners.addAll(old.listeners);
            cities.set(cities.indexOf(old), weather);
        } else if (located) {
            cities.add(0, weather);
        } else {
            cities.add(weather);
        }
        entity.locationCity = located;
        if (located) {
            SettingsUtils.setLocatedCityId(entity.getCityId());
        }
        SettingsUtils.setCurrentCityId(entity.getCityId());
        return weather;
    }

    /** Saves the city and asks for the given parts of its weather. */
    public static CityWeather create(CityEntity entity, boolean located, int updateFlags) {
        CityWeather weather = saveCity(entity, located);
        weather.requestUpdate(updateFlags);
        return weather;
    }

    public static synchronized void deleteById(int cityId) {
        CityWeather weather = getByCityId(cityId);
        if (weather != null) {
            cities.remove(weather);
        }
    }

    /** Stores the cities' order as set by CityEntity.setOrder. */
    public static synchronized void saveOrder() {
        Collections.sort(cities, Comparator.comparingInt(w -> w.city.getOrder()));
    }

    // ---- one city ----

    public CityEntity getCity() {
        return city;
    }

    public CityEntity getCityEntity() {
        return city;
    }

    public List<DailyWeatherEntity> getDailyWeathers() {
        return dailyWeathers;
    }

    public List<DailyWeatherEntity> getDailyData() {
        return dailyWeathers;
    }

    public List<HourlyWeatherEntity> getHourlyWeathers() {
        return hourlyWeathers;
    }

    public List<WeatherAlertEntity> getAlerts() {
        return alerts;
    }

    public List<DailyWeatherHeadLineEntity> getHeadLines() {
        return headLines;
    }

    /** Marks the city's alert with that id as read. */
    public void markAlertRead(int alertId) {
        for (WeatherAlertEntity alert : alerts) {
            if (alert.getAlertId() == alertId) {
                alert.read = true;
            }
        }
    }

    /** Of the given flags, those whose part is missing or older than FRESH_MILLIS. */
    public int getUpdateFlags(int flags) {
        if (System.currentTimeMillis() - updateTime > FRESH_MILLIS) {
            return flags;
        }
        int outdated = 0;
        if ((flags & FLAG_HOURLY) != 0 && hourlyWeathers.isEmpty()) outdated |= FLAG_HOURLY;
        if ((flags & FLAG_DAILY) != 0 && dailyWeathers.isEmpty()) outdated |= FLAG_DAILY;
        if ((flags & FLAG_HEADLINE) != 0 && headLines.isEmpty()) outdated |= FLAG_HEADLINE;
        return outdated;
    }

    public synchronized void addUpdateListener(CityUpdateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeUpdateListener(CityUpdateListener listener) {
        listeners.remove(listener);
    }

    public void addListener(CityUpdateListener listener) {
        addUpdateListener(listener);
    }

    public void removeListener(CityUpdateListener listener) {
        removeUpdateListener(listener);
    }

    /**
     * Loads the city's weather from the weather service in the background, then tells the
     * listeners on the main thread whether it worked.
     */
    public void requestUpdate(int updateFlags) {
        ThreadPools.getInstance().ioExecutor().execute(() -> {
            String body = HttpApi.weather(false, city.getLatitude(), city.getLongitude(),
                    city.getTimeZone().getID(), WeatherDataSource.getDataSource(), new NetworkConfig().apiKey());
            WeatherData.Answer answer = body == null ? null : WeatherData.parse(body);
            if (answer != null) {
                fill(answer);
            }
            ThreadPools.getInstance().mainExecutor().execute(() -> {
                List<CityUpdateListener> copy;
                synchronized (this) {
                    copy = new ArrayList<>(listeners);
                }
                for (CityUpdateListener listener : copy) {
                    if (answer != null) {
                        listener.updateDataSuccess(updateFlags);
                    } else {
                        listener.updateDataError(updateFlags);
                    }
                }
            });
        });
    }

    /** Takes the hours, days and alerts of a weather answer. */
    private synchronized void fill(WeatherData.Answer answer) {
        List<HourlyWeatherEntity> hours = new ArrayList<>();
        for (CurrentWeather item : answer.hourly) {
            HourlyWeatherEntity hour = new HourlyWeatherEntity();
            hour.cityId = city.getCityId();
            hour.index = hours.size();
            hour.time = item.time;
            hour.temperature = item.temperature;
            hour.realFeelTemperature = item.feelsLike;
            hour.weatherCode = item.weatherCode;
            hour.weatherDesc = item.description;
            hour.day = !item.isNight;
            hour.rainProbability = item.precipProbability;
            hours.add(hour);
        }
        List<DailyWeatherEntity> days = new ArrayList<>();
        for (DailyItem item : answer.daily) {
            DailyWeatherEntity day = new DailyWeatherEntity();
            day.cityId = city.getCityId();
            day.index = days.size();
            day.dateTime = item.time;
            day.dayEndTime = item.endTime;
            day.maxTemperature = item.maxTemperature;
            day.minTemperature = item.minTemperature;
            day.dayDesc = item.dayDescription;
            day.dayLongDesc = item.dayLongDescription;
            day.nightDesc = item.nightDescription;
            day.nightLongDesc = item.nightLongDescription;
            day.dayWeatherCode = item.dayWeatherCode;
            day.nightWeatherCode = item.nightWeatherCode;
            day.dayPrecipitationProbability = day.dayRainProbability = item.dayPrecipProbability;
            day.nightPrecipitationProbability = day.nightRainProbability = item.nightPrecipProbability;
            day.sunriseTime = item.sunriseTime;
            day.sunsetTime = item.sunsetTime;
            day.moonriseTime = item.moonriseTime;
            day.moonsetTime = item.moonsetTime;
            days.add(day);
        }
        List<WeatherAlertEntity> alertList = new ArrayList<>();
        if (answer.alerts != null) {
            for (AlertItem item : answer.alerts) {
                WeatherAlertEntity alert = new WeatherAlertEntity();
                alert.cityId = city.getCityId();
                alert.alertId = item.id == null ? 0 : item.id.hashCode();
                alert.title = item.title;
                alert.description = item.description;
                alert.area = item.area;
                alert.source = item.source;
                alert.content = item.originalText;
                alert.level = String.valueOf(item.level);
                alert.startTime = item.startTime;
                alert.endTime = item.endTime;
                alertList.add(alert);
            }
        }
        hourlyWeathers = hours;
        dailyWeathers = days;
        alerts = alertList;
        updateTime = System.currentTimeMillis();
    }
}
