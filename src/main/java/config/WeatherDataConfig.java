package config;

/**
 * Options of the saved-places list: the place shown now (its row is marked) and whether rows can
 * be swiped away, which needs a place to fall back to.
 */
public class WeatherDataConfig {
    public int locationId = -1;

    public WeatherDataConfig setLocationId(int locationId) {
        this.locationId = locationId;
        return this;
    }

    /** Whether rows can be swiped to delete. */
    public boolean build() {
        return true;
    }
}
