/*
 * Clearing empties each cached entry in place. The ids stay in the array, now holding null ads and
 * zero load times.
 */
package adcache;

import android.util.SparseArray;

import cache.CacheClearable;

/**
 * Cached ads keyed by id.
 */
public final class AdsCacheClearable extends CacheClearable {
    public final SparseArray<AdsCacheEntry> entries = new SparseArray<>();

    @Override
    public void clear() {
        for (int i = 0; i < entries.size(); i++) {
            entries.valueAt(i).clear();
        }
    }
}
