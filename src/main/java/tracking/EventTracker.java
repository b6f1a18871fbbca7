package tracking;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.LaunchCallback;

/**
 * App-wide event bus. Screens register a {@link LaunchCallback} in {@link #listeners}; the
 * static methods deliver an event to every registered listener.
 */
public final class EventTracker {

    public static final List<LaunchCallback> listeners = new CopyOnWriteArrayList<>();

    private EventTracker() {
    }

    /** A setting of this type changed. */
    public static void onSettingChanged(int type) {
        for (LaunchCallback listener : listeners) {
            listener.onSettingChanged(type);
        }
    }

    public static void post(int type) {
        onSettingChanged(type);
    }

    public static void send(int type) {
        onSettingChanged(type);
    }

    public static void sendEvent(int type) {
        onSettingChanged(type);
    }

    public static void track(int type) {
        onSettingChanged(type);
    }

    public static void log(int type) {
        onSettingChanged(type);
    }

    public static void trackSetting(int type) {
        onSettingChanged(type);
    }

    /** The weather data source changed (setting type 12). */
    public static void onDataSourceChanged() {
        onSettingChanged(12);
    }

    /** The saved city list changed. */
    public static void onLocationsChanged() {
        for (LaunchCallback listener : listeners) {
            listener.onCitiesChanged();
        }
    }

    public static void track() {
        onLocationsChanged();
    }

    public static void trackEvent() {
        onLocationsChanged();
    }

    /** Drops the pending weather update listeners of every registered screen. */
    public static void clear() {
        for (LaunchCallback listener : listeners) {
            listener.onRemoveListeners();
        }
    }

    public static void sendUpdate() {
        clear();
    }
}
