package lib.weather.air.callback;

import com.fenvaro.air.db.entity.LocationFeed;

/**
 * Gets a city's air quality: first the kept one (or null), then the newly loaded one (or null).
 */
public interface AirQualityCallback {

    void onCacheResult(LocationFeed feed);

    void onNetworkResult(LocationFeed feed);
}
