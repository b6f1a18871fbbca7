package weatherkit.core.data.repository;

import c.a.a.a.d.CityWeather;

/**
 * The store of the saved cities and their weather (kept by {@link CityWeather}).
 */
public final class CityDataManager {

    private static final CityDataManager INSTANCE = new CityDataManager();

    public static CityDataManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the city and its weather. */
    public void deleteCity(int cityId) {
        CityWeather.deleteById(cityId);
    }
}
