package app.events;

/** Told by {@link CityDataNotifier} when the AQI pages switch to another city or a city's air data was refreshed. */
public interface CityDataListener {
    void onCityChanged(int cityId);

    /** The city's air quality was fetched again (or the fetch ended without data). */
    default void onDataRefreshed(int cityId) {
    }
}
