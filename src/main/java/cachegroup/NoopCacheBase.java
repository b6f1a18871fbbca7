package cachegroup;

import cachestore.BaseCache;

public abstract class NoopCacheBase extends BaseCache {
    /**
     * Final and empty, so no subclass can make clear discard anything.
     */
    @Override
    public final void clear() {
    }
}
