/*
 * Fans one location request out to three child data sources and gathers their per-source results
 * into a SparseArray keyed by the id each child is registered under. readCache and
 * readCacheOrFetch submit one task per child to the shared pool in WeatherData.executors, then
 * wait on the futures in turn, logging and dropping tasks that throw. checkCache takes that same
 * SparseArray and hands each entry back to the child that produced it. isAvailable and collect
 * delegate to the children directly.
 */
package fenvaro.lib.weather.weather_data.data_service;

import android.util.Log;
import android.util.SparseArray;

import fenvaro.lib.weather.weather_data.WeatherData;
import DataModels.CacheResult;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;
import util.DialogKeyPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CompositeDataSource extends DataSources.DataSource {
    public static final int DEFAULT_ID = 0;
    /**
     * SparseArray keeps its keys sorted, so every keyAt/valueAt loop below visits the children in
     * ascending id order, whatever order they were put in.
     */
    public final SparseArray<DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>>> sources;


    public CompositeDataSource() {
        sources = new SparseArray<>();
        // keyed by data source id
        sources.put(2, new ObservationSource());
        sources.put(3, new DailyForecastSource());
        sources.put(4, new HourlyForecastSource());

    }

    @Override
    public boolean checkCache(LocationInfo locationInfo, Object entity) {

        // The entity is expected to be the SparseArray returned by readCache or readCacheOrFetch.
        // Any other non-null type throws ClassCastException here, and null yields false.
        SparseArray<CacheResult> entity1 = (SparseArray<CacheResult>) entity;
        if (entity1 == null) {
            return false;
        }
        // All or nothing: one child missing from the map, or one failing its own check, makes the
        // whole cache invalid. For example, a map holding ids 2 and 3 but not 4 returns false on
        // the third pass.
        for (int i = 0; i < sources.size(); i++) {
            CacheResult cacheResult = entity1.get(sources.keyAt(i));
            DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source = sources.valueAt(i);
            if (cacheResult == null) {
                return false;
            }
            // The child checks only its own payload (cacheResult.data), not the CacheResult
            // wrapper.
            if (!source.checkCache(locationInfo, cacheResult.data)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isAvailable(LocationInfo locationInfo) {
        // Returns true as soon as any one child reports it is available, so the composite counts
        // as available even when the other children are not.
        for (int i = 0; i < sources.size(); i++) {
            DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source = sources.valueAt(i);
            if (source.isAvailable(locationInfo)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object readCache(LocationInfo location) {
        // Every task is submitted before any result is awaited, so the child cache reads can run
        // at the same time on the pool.
        final ArrayList<Future<CacheResult>> futures = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            Callable<CacheResult> task = new FetchCacheTask(location, sources.keyAt(i), sources.valueAt(i));
            futures.add(WeatherData.executors.pool.submit(task));
        }
        SparseArray<CacheResult> result = new SparseArray<CacheResult>();
        // Each get blocks until its task ends, so the loop finishes only after the slowest child.
        for (Future<CacheResult> future : futures) {
            try {
                CacheResult cached = future.get();
                Log.d("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCache: " + cached);
                // Each entry is stored under the id carried inside the result, which is the key
                // checkCache looks up.
                if (cached != null)
                    result.put(cached.sourceId, cached);
            } catch (ExecutionException e) {
                // A child that threw is left out of the map, and checkCache will then reject the
                // whole map.
                Log.w("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCache failed", e);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting. The loop does not cancel tasks
                // already submitted, and the entries gathered so far are returned.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return result;
    }

    @Override
    public Object readCacheOrFetch(LocationInfo location) {
        final ArrayList<Future<CacheResult>> futures = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            // Same fan-out as readCache, except that each task calls the child's readCacheOrFetch
            // instead of readCache.
            Callable<CacheResult> task = new FetchHttpTask(location, sources.keyAt(i), sources.valueAt(i));
            futures.add(WeatherData.executors.pool.submit(task));
        }
        SparseArray<CacheResult> result = new SparseArray<CacheResult>();
        for (Future<CacheResult> future : futures) {
            try {
                CacheResult cached = future.get();
                Log.d("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp: " + cached);
                if (cached != null)
                    result.put(cached.sourceId, cached);
            } catch (ExecutionException e) {
                Log.w("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp failed", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return result;
    }

    @Override
    public void collect(LocationInfo location, HashMap results) {
        // Passes the same results map to each child in turn, in ascending id order.
        for (int i = 0; i < sources.size(); i++) {
            DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source = sources.valueAt(i);
            source.collect(location, results);
        }
    }


    /**
     * Pool task that wraps one child's readCache output together with the child's id, so the
     * gathering loop can key it. The CacheResult is always created, even when the child returns
     * null data.
     */
    public static final class FetchCacheTask implements Callable {
        public final LocationInfo location;
        public final int sourceId;
        public final DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source;

        public FetchCacheTask(LocationInfo location, int sourceId,
                              DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source) {
            this.location = location;
            this.sourceId = sourceId;
            this.source = source;
        }

        @Override
        public final Object call() {
            Log.d("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCache:datasource=" + sourceId);
            return new CacheResult(sourceId, source.readCache(location));
        }
    }

    /**
     * Counterpart of FetchCacheTask that calls readCacheOrFetch and tags the result with the
     * source id in the same way.
     */
    public static final class FetchHttpTask implements Callable {
        public final LocationInfo location;
        public final int sourceId;
        public final DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source;

        public FetchHttpTask(LocationInfo location, int sourceId,
                             DataSources.DataSource<DialogKeyPair<ArrayList<CurrentWeather>, ArrayList<DailyItem>>> source) {
            this.location = location;
            this.sourceId = sourceId;
            this.source = source;
        }

        @Override
        public final Object call() {
            Log.d("w", "_FenvaroProxyUpdateDataHelperPreview.readFromCacheOrHttp:datasource=" + sourceId);
            return new CacheResult(sourceId, source.readCacheOrFetch(location));
        }
    }
}
