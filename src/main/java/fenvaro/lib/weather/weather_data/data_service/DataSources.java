package fenvaro.lib.weather.weather_data.data_service;

import DataModels.LocationInfo;

import java.util.HashMap;

/**
 * The pieces of weather data the app can read per place, each from its own source and cache.
 */
public final class DataSources {
    private DataSources() {
    }

    /**
     * One source of an entity T for a place: its cache, and the cache refreshed from the network
     * when needed.
     */
    public abstract static class DataSource<T> {
        /** Whether readCacheOrFetch may ask the other sources when this one has nothing usable. */
        public boolean fallbackEnabled = true;

        /** Whether entity is usable data of this source for the place. */
        public abstract boolean checkCache(LocationInfo location, Object entity);

        /** Whether this source can serve the place at all. */
        public boolean isAvailable(LocationInfo location) {
            return location != null && !(location.latitude == 0 && location.longitude == 0);
        }

        /** The cached entity, or null; never goes to the network. */
        public abstract T readCache(LocationInfo location);

        /** The entity, refreshed from the network when the cache is missing or stale. */
        public abstract T readCacheOrFetch(LocationInfo location);

        /** Puts this source's entity into results under the source's id. */
        public void collect(LocationInfo location, HashMap results) {
        }
    }
}
