package fenvaro.lib.weather.weather_data.data_service;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonDaily;
import fenvaro.lib.weather.weather_data_api.bean.weather_bit._JsonHourly;
import storage.JsonFileStore;
import util.DialogKeyPair;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A WeatherBit source whose entity pairs hours (first) with days (second); each subclass fills
 * the part it serves from its cached file, refreshing it first in readCacheOrFetch. When its part
 * stays empty the other sources are tried (unless fallback is off).
 */
abstract class WeatherBitSource extends WeatherBitDataService<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> {

    /** Refreshes this source's file; true when it is fresh afterwards. */
    abstract boolean refresh(LocationInfo location);

    /** Builds the entity from the cached files. */
    abstract DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> read(LocationInfo location);

    ArrayList<CurrentWeather> readHours(LocationInfo location) {
        Object json = new JsonFileStore(new HourlyTypeToken()).readFile(new File(cacheDir(location) + "/hourly120.json"));
        return WeatherBitConverter.hours((_JsonHourly) json);
    }

    ArrayList<DailyItem> readDays(LocationInfo location) {
        Object json = new JsonFileStore(new DailyTypeToken()).readFile(new File(cacheDir(location) + "/daily16.json"));
        return WeatherBitConverter.days((_JsonDaily) json);
    }

    @Override
    public DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> readCache(LocationInfo location) {
        return read(location);
    }

    @Override
    public DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> readCacheOrFetch(LocationInfo location) {
        refresh(location);
        DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> entity = read(location);
        if (!checkCache(location, entity) && fallbackEnabled) {
            DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> other = new FallbackDataSource(sourceId()).readCacheOrFetch(location);
            if (other != null) return other;
        }
        return entity;
    }

    @Override
    public void collect(LocationInfo location, HashMap results) {
        results.put(sourceId(), readCacheOrFetch(location));
    }
}
