package weatherdata.city;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import DataModels.AlertItem;
import atreides.app.weather.base.entities.CityEntity;
import c.a.a.a.d.CityWeather;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * Cities for the search screen of this version. Called on a pool thread.
 */
public final class CityRepository {

    private CityRepository() {
    }

    /** The cities offered before anything is typed: the app ships no city list, so none. */
    public static List<CityEntity> loadAll() {
        return new ArrayList<>();
    }

    /**
     * The cities whose name matches, asked of the weather server; null when it could not be asked.
     * Each gets an id after the saved cities' ids.
     */
    public static List<CityEntity> search(String keyword) {
        ArrayList<AlertItem> found = WeatherDataSource.searchCities(keyword);
        if (found == null) {
            return null;
        }
        int nextId = 1;
        for (CityWeather weather : CityWeather.getAll()) {
            nextId = Math.max(nextId, weather.getCity().getCityId() + 1);
        }
        List<CityEntity> cities = new ArrayList<>();
        for (AlertItem item : found) {
            CityEntity entity = new CityEntity();
            entity.id = nextId++;
            entity.key = item.key;
            entity.cityName = item.name != null ? item.name : item.cityName;
            entity.adminArea = item.state;
            entity.countryName = item.countryName;
            entity.countryCode = item.countryCode;
            entity.latitude = item.latitude;
            entity.longitude = item.longitude;
            entity.timeZoneId = item.timeZone != null ? item.timeZone : TimeZone.getDefault().getID();
            cities.add(entity);
        }
        return cities;
    }
}
