package app.events;

/** Told by {@link CityDataNotifier} when the AQI pages switch to another city. */
public interface CityDataListener {
    void onCityChanged(int cityId);
}
