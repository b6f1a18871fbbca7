/*
 * Serves WeatherBit's daily forecast as source 3: the pair carries the days read from the cached
 * daily file and an always empty hours list.
 */
package fenvaro.lib.weather.weather_data.data_service;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import util.DialogKeyPair;

import java.util.ArrayList;

/**
 * Source 3: WeatherBit's days (second of the pair).
 */
public class DailyForecastSource extends WeatherBitSource {
    @Override
    public int sourceId() {
        return 3;
    }

    @Override
    boolean refresh(LocationInfo location) {
        return refreshDaily(true, location);
    }

    @Override
    DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> read(LocationInfo location) {
        return new DialogKeyPair<>(new ArrayList<CurrentWeather>(), readDays(location));
    }

    @Override
    public boolean checkCache(LocationInfo location, Object entity) {
        // Only the days half counts, so a null entity, a non-pair or an empty day list fails and
        // lets readCacheOrFetch try the fallback source.
        return entity instanceof DialogKeyPair && ((DialogKeyPair<?, ?>) entity).second instanceof ArrayList
                && !((ArrayList<?>) ((DialogKeyPair<?, ?>) entity).second).isEmpty();
    }
}
