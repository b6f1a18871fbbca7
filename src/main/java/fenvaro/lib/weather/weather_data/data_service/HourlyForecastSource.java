/*
 * Serves WeatherBit's hourly forecast as source 4: the pair carries the hours read from the cached
 * hourly file and an always empty day list.
 */
package fenvaro.lib.weather.weather_data.data_service;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import util.DialogKeyPair;

import java.util.ArrayList;

/**
 * Source 4: WeatherBit's hours (first of the pair).
 */
public class HourlyForecastSource extends WeatherBitSource {
    @Override
    public int sourceId() {
        return 4;
    }

    @Override
    boolean refresh(LocationInfo location) {
        return refreshHourly(true, location);
    }

    @Override
    DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> read(LocationInfo location) {
        return new DialogKeyPair<>(readHours(location), new ArrayList<DailyItem>());
    }

    @Override
    public boolean checkCache(LocationInfo location, Object entity) {
        // Only the hours half counts, so a null entity, a non-pair or an empty hour list fails and
        // lets readCacheOrFetch try the fallback source.
        return entity instanceof DialogKeyPair && ((DialogKeyPair<?, ?>) entity).first instanceof ArrayList
                && !((ArrayList<?>) ((DialogKeyPair<?, ?>) entity).first).isEmpty();
    }
}
