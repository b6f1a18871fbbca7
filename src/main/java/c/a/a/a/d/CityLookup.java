package c.a.a.a.d;

import java.util.TimeZone;

import atreides.app.weather.base.entities.CityEntity;

/**
 * Turns a located place (its name and coordinates) into a city entity: the saved city of that
 * name when there is one, else a new city with the next free id.
 */
public final class CityLookup {

    private static int nextId = 1;

    /** Makes the next free id follow the saved cities' ids. */
    public static synchronized void prepare() {
        for (CityWeather weather : CityWeather.getAll()) {
            nextId = Math.max(nextId, weather.getCity().getCityId() + 1);
        }
    }

    /** The city for the place; null when the place has no name. */
    public static synchronized CityEntity lookup(String cityName, double lat, double lon) {
        if (cityName == null || cityName.isEmpty()) {
            return null;
        }
        CityEntity entity = null;
        for (CityWeather weather : CityWeather.getAll()) {
            if (cityName.equals(weather.getCity().getCityName())) {
                entity = weather.getCity();
            }
        }
        if (entity == null) {
            entity = new CityEntity();
            entity.id = nextId++;
            entity.cityName = cityName;
            entity.key = String.valueOf(entity.id);
            entity.timeZoneId = TimeZone.getDefault().getID();
        }
        entity.latitude = lat;
        entity.longitude = lon;
        return entity;
    }
}
