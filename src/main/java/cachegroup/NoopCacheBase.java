/*
 * Abstract CacheClearable whose clear is final and empty, so no subclass can add clearing
 * behavior.
 */
package cachegroup;

import cache.CacheClearable;

public abstract class NoopCacheBase extends CacheClearable {
    @Override
    public final void clear() {
    }
}
