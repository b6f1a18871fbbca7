package cachegroup;

import android.util.SparseArray;

import cache.CacheClearable;

public final class SparseCacheGroup extends CacheClearable {
    public final SparseArray caches;

    public SparseCacheGroup() {
        this.caches = new SparseArray<>();
    }

    @Override
    public final void clear() {
        // Size is read once. Every stored value must be a CacheClearable, or the cast throws.
        int size = this.caches.size();
        for(int i = 0; i < size; ++i) {
            ((CacheClearable) this.caches.valueAt(i)).clear();
        }
    }
}
