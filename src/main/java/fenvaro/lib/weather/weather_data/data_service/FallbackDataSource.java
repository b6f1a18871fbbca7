/*
 * Tries the child sources other than the given main id, in the fixed order 2, 4, 3, and returns
 * the first fetched result that its own source accepts. Each child is built with fallbackEnabled
 * set to false. checkCache always returns false and readCache always returns null, so only
 * readCacheOrFetch yields data.
 */
package fenvaro.lib.weather.weather_data.data_service;

import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import util.DialogKeyPair;

import java.util.ArrayList;

public final class FallbackDataSource extends DataSources.DataSource {
    public final ArrayList<DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>,
            ArrayList<DailyItem>>>> sources;

    /**
     * With mainSourceId 3 the list becomes [observation, hourly]. Any id other than 2, 3 or 4
     * keeps all three children.
     */
    public FallbackDataSource(int mainSourceId) {
        sources = new ArrayList();

        if (mainSourceId != 2){
            ObservationSource source = new ObservationSource();
            source.fallbackEnabled = false;
            sources.add(source);
        }
        if (mainSourceId != 4){
            HourlyForecastSource source = new HourlyForecastSource();
            source.fallbackEnabled = false;
            sources.add(source);
        }

        if (mainSourceId != 3){
            DailyForecastSource source = new DailyForecastSource();
            source.fallbackEnabled = false;
            sources.add(source);
        }
    }

    @Override
    public boolean checkCache(LocationInfo locationInfo, Object entity) {
        return false;
    }

    @Override
    public Object readCache(LocationInfo locationInfo) {
        return null;
    }

    @Override
    public DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> readCacheOrFetch(LocationInfo locationInfo) {
        // Each child judges the entity it just returned with its own checkCache. If every child
        // rejects its result, the method returns null.
        for (DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source : sources) {
            DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>> entity = source.readCacheOrFetch(locationInfo);
            if (source.checkCache(locationInfo, entity))
                return entity;
        }
        return null;
    }
}
