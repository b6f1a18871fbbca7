package lib.weather.main.event;

/** A named listener of the app events sent through {@link PageTracker}; every method is optional. */
public abstract class WeatherEventListener {

    public final String name;

    public WeatherEventListener(String name) {
        this.name = name;
    }

    /** The weather, the city or the network changed. */
    public void onChanged() {
    }

    /** A setting changed; screens re-read what they show. */
    public void onUpdate() {
    }
}
