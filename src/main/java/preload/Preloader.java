package preload;

import java.util.List;

import forecast.ForecastItem;

/**
 * Copies the items of a source into a cache (see ImageAndSyncCallback.execute).
 */
public final class Preloader {
    public final Source source;
    public final Cache cache;

    public Preloader(Source source, Cache cache) {
        this.source = source;
        this.cache = cache;
    }

    public interface Source {
        List<ForecastItem> getItems();
    }

    public interface Cache {
        void store(ForecastItem item, int flag);
    }
}
