package lib.weather.air.client;

import android.os.Handler;
import android.os.Looper;

import lib.shared.air.data.AirRepository;
import lib.weather.air.callback.AirQualityCallback;
import com.fenvaro.air.db.entity.LocationFeed;
import lib.weather.base.core.utils.ThreadPools;

/**
 * Asks for a city's air quality: answers at once with the kept feed, then loads it in the
 * background and answers again on the main thread.
 */
public final class AirQualityClient {

    private static final AirQualityClient INSTANCE = new AirQualityClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AirQualityClient getInstance() {
        return INSTANCE;
    }

    public void requestAqi(int cityId, String cityName, double lat, double lon, AirQualityCallback callback) {
        callback.onCacheResult(AirRepository.getInstance().getCachedFeed(cityId));
        ThreadPools.getInstance().ioExecutor().execute(() -> {
            LocationFeed feed = AirRepository.getInstance().getLocationFeed(cityId, cityName, lat, lon);
            mainHandler.post(() -> callback.onNetworkResult(feed));
        });
    }
}
