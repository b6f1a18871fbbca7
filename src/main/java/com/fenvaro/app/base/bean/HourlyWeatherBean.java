package com.fenvaro.app.base.bean;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

/**
 * An item of the hourly strip: an hour (type 0), a sunrise (type 1) or a sunset (type 2).
 */
public class HourlyWeatherBean {

    public final int type;
    public final HourlyWeatherEntity hourlyWeather;

    public HourlyWeatherBean(int type, HourlyWeatherEntity hourlyWeather) {
        this.type = type;
        this.hourlyWeather = hourlyWeather;
    }

    public int getType() {
        return type;
    }

    public HourlyWeatherEntity getHourlyWeather() {
        return hourlyWeather;
    }
}
