/*
 * Wraps a city's AirQuality and gives each field a fixed fallback when the record is missing.
 */
package com.fenvaro.air.db.entity;

import DataModels.AirQuality;

/**
 * The air quality of a city: the AQI (-1 when unknown) and the pollutants' concentrations.
 */
public class LocationFeed {

    public final int cityId;
    public final AirQuality airQuality;

    public LocationFeed(int cityId, AirQuality airQuality) {
        this.cityId = cityId;
        this.airQuality = airQuality;
    }

    public int getAqi() {
        // Rounds rather than truncates, so 42.5 gives 43 and 42.4 gives 42.
        return airQuality == null ? -1 : (int) Math.round(airQuality.value);
    }

    public double getPm25() {
        // With no air data each pollutant getter returns -43180, not the -1 of getAqi, so callers
        // test for that value separately.
        return airQuality == null ? -43180 : airQuality.pm25;
    }

    public double getPm10() {
        return airQuality == null ? -43180 : airQuality.pm10;
    }

    public double getSo2() {
        return airQuality == null ? -43180 : airQuality.so2;
    }

    public double getNo2() {
        return airQuality == null ? -43180 : airQuality.no2;
    }

    public double getO3() {
        return airQuality == null ? -43180 : airQuality.o3;
    }

    public double getCo() {
        return airQuality == null ? -43180 : airQuality.co;
    }
}
