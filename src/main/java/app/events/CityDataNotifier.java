package app.events;

import android.view.View;

import java.util.ArrayList;
import java.util.function.IntSupplier;

/**
 * Keeps the AQI fragments that follow the selected city. Each registers in onAttach and
 * unregisters in onDestroy; a city chosen in the cities list is passed on to all of them.
 */
public final class CityDataNotifier {
    private static final ArrayList<CityDataListener> listeners = new ArrayList<>();

    private CityDataNotifier() {
    }

    public static synchronized void register(CityDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(CityDataListener listener) {
        listeners.remove(listener);
    }

    public static void notifyCityChanged(int cityId) {
        ArrayList<CityDataListener> copy;
        synchronized (CityDataNotifier.class) {
            copy = new ArrayList<>(listeners);
        }
        for (CityDataListener listener : copy) {
            listener.onCityChanged(cityId);
        }
    }

    public static void notifyDataRefreshed(int cityId) {
        ArrayList<CityDataListener> copy;
        synchronized (CityDataNotifier.class) {
            copy = new ArrayList<>(listeners);
        }
        for (CityDataListener listener : copy) {
            listener.onDataRefreshed(cityId);
        }
    }

    /** While the view is attached, runs onRefreshed when the data of the city it shows has been refreshed. */
    public static void followWhileAttached(View view, IntSupplier cityId, Runnable onRefreshed) {
        CityDataListener listener = new CityDataListener() {
            @Override
            public void onCityChanged(int id) {
            }

            @Override
            public void onDataRefreshed(int id) {
                if (id == cityId.getAsInt()) {
                    onRefreshed.run();
                }
            }
        };
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                register(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                unregister(listener);
            }
        });
    }
}
