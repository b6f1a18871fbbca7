/*
 * Serves the current conditions as source 2 by taking only the first hour of the cached WeatherBit
 * hourly forecast; it refreshes through the same refreshHourly call as source 4, and its pair
 * always has an empty day list.
 */
package fenvaro.lib.weather.weather_data.data_service;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import util.DialogKeyPair;

import java.util.ArrayList;

/**
 * Source 2: the conditions now, taken from the first of WeatherBit's hours.
 */
public class ObservationSource extends WeatherBitSource {
    @Override
    public int sourceId() {
        return 2;
    }

    @Override
    boolean refresh(LocationInfo location) {
        return refreshHourly(true, location);
    }

    @Override
    DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> read(LocationInfo location) {
        ArrayList<CurrentWeather> hours = readHours(location);
        ArrayList<CurrentWeather> now = new ArrayList<>();
        // With no cached hours the list stays empty, which checkCache rejects, so readCacheOrFetch
        // may turn to the fallback source.
        if (!hours.isEmpty()) now.add(hours.get(0));
        return new DialogKeyPair<>(now, new ArrayList<DailyItem>());
    }

    @Override
    public boolean checkCache(LocationInfo location, Object entity) {
        return entity instanceof DialogKeyPair && ((DialogKeyPair<?, ?>) entity).first instanceof ArrayList
                && !((ArrayList<?>) ((DialogKeyPair<?, ?>) entity).first).isEmpty();
    }
}
