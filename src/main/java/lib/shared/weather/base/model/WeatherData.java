package lib.shared.weather.base.model;

import java.util.ArrayList;
import java.util.List;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import c.a.a.a.d.CityWeather;
import com.fenvaro.app.base.bean.HourlyWeatherBean;

/**
 * The weather of one city as the holders show it: the city's day and hour lists, and the hours
 * with the sunrises and sunsets put in between them.
 */
public class WeatherData {

    public final CityWeather cityWeather;

    public WeatherData(CityWeather cityWeather) {
        this.cityWeather = cityWeather;
    }

    public CityWeather getCityWeather() {
        return cityWeather;
    }

    public List<DailyWeatherEntity> getDailyWeathers() {
        return cityWeather.getDailyWeathers();
    }

    public List<DailyWeatherEntity> getDailyWeather() {
        return getDailyWeathers();
    }

    public List<HourlyWeatherEntity> getHourlyWeathers() {
        return cityWeather.getHourlyWeathers();
    }

    /**
     * Each hour as a type 0 item; a sunrise (type 1) or sunset (type 2) that falls before an hour
     * stands in front of it, with that hour's values at the sun's time.
     */
    public List<HourlyWeatherBean> getHourlyBeans() {
        List<Long> sunrises = new ArrayList<>();
        List<Long> sunsets = new ArrayList<>();
        for (DailyWeatherEntity day : getDailyWeathers()) {
            sunrises.add(day.getSunriseTime());
            sunsets.add(day.getSunsetTime());
        }
        List<HourlyWeatherBean> beans = new ArrayList<>();
        long previous = Long.MIN_VALUE;
        for (HourlyWeatherEntity hour : getHourlyWeathers()) {
            if (previous != Long.MIN_VALUE) {
                addSunEvents(beans, sunrises, 1, previous, hour);
                addSunEvents(beans, sunsets, 2, previous, hour);
            }
            beans.add(new HourlyWeatherBean(0, hour));
            previous = hour.getTime();
        }
        return beans;
    }

    private static void addSunEvents(List<HourlyWeatherBean> beans, List<Long> times, int type,
                                     long after, HourlyWeatherEntity hour) {
        for (long time : times) {
            if (time > after && time < hour.getTime()) {
                HourlyWeatherEntity event = new HourlyWeatherEntity();
                event.cityId = hour.cityId;
                event.index = hour.index;
                event.time = time;
                event.temperature = hour.temperature;
                event.weatherCode = hour.weatherCode;
                beans.add(new HourlyWeatherBean(type, event));
            }
        }
    }
}
