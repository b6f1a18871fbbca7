package cachegroup;

import android.util.SparseArray;

import cacheapi.CacheClearable;

import cachestore.CacheEntry;

public final class SparseCacheGroup implements CacheClearable {
    public final SparseArray caches;

    public SparseCacheGroup() {
        this.caches = new SparseArray<>();
    }

    @Override
    public final void clearAll() {
        // Size is read once. Every stored value must be a CacheEntry, or the cast throws.
        int size = this.caches.size();
        for(int i = 0; i < size; ++i) {
            ((CacheEntry) this.caches.valueAt(i)).clear();
        }
    }
}
