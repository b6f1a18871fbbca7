package app.ads2;

import android.util.SparseArray;

import adsplatform.AdsPlatform;
import cache.CacheClearable;

/**
 * Ad source with its platforms keyed by index and its cached-ad configs keyed by id.
 */
public abstract class AdsSource implements IAdsSource {
    public final SparseArray<AdsPlatform> platforms = new SparseArray<>();
    public final SparseArray<CacheClearable> configs = new SparseArray<>();

    @Override
    public SparseArray<AdsPlatform> getPlatforms() {
        return platforms;
    }

    /** The cached-ad config with this id, or null. */
    public abstract CacheClearable getConfig(int id);
}
