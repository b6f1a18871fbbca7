package lib.shared.air.data;

import android.util.SparseArray;

import java.util.TimeZone;

import com.fenvaro.air.db.entity.LocationFeed;
import config.NetworkConfig;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import fenvaro.lib.weather.weather_data.http.HttpApi;

/**
 * Loads a city's air quality from the weather service (blocking) and keeps the last feed of
 * each city.
 */
public final class AirRepository {

    private static final AirRepository INSTANCE = new AirRepository();

    private final SparseArray<LocationFeed> feeds = new SparseArray<>();

    public static AirRepository getInstance() {
        return INSTANCE;
    }

    /** The last loaded feed of the city, or null. */
    public synchronized LocationFeed getCachedFeed(int cityId) {
        return feeds.get(cityId);
    }

    /** Loads the air quality at the place; null when the service gives none. Not on the UI thread. */
    public LocationFeed getLocationFeed(int cityId, String key, double lat, double lon) {
        String body = HttpApi.weather(false, lat, lon, TimeZone.getDefault().getID(),
                WeatherDataSource.getDataSource(), new NetworkConfig().apiKey());
        WeatherData.Answer answer = body == null ? null : WeatherData.parse(body);
        if (answer == null || answer.aqi == null) {
            return null;
        }
        LocationFeed feed = new LocationFeed(cityId, answer.aqi);
        synchronized (this) {
            feeds.put(cityId, feed);
        }
        return feed;
    }
}
