package adcache;

/**
 * One cached ad and when it was loaded.
 */
public final class AdsCacheEntry {
    public Object ad;
    public long loadedAt;

    public void clear() {
        ad = null;
        loadedAt = 0L;
    }
}
