package core;

import android.content.Intent;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.HashSet;

/**
 * What the home-screen widgets ask of the app, and who listens to their updates.
 */
public final class WidgetRegistry {
    /** Told when a widget has been filled again. */
    public static final HashSet<Listener> listeners = new HashSet<>();
    /** The kinds of widget the app offers (shown in the widget gallery). */
    public static final HashSet<Entry> entries = new HashSet<>();

    private WidgetRegistry() {
    }

    public interface Listener {
        void onWidgetUpdated(int appWidgetId, int locationId);
    }

    /** One kind of widget: its provider and layout. */
    public static final class Entry {
        public final Class<?> providerClass;
        public final int layoutId;

        public Entry(Class<?> providerClass, int layoutId) {
            this.providerClass = providerClass;
            this.layoutId = layoutId;
        }
    }

    /** The widgets' callback: the answers come from the running application. */
    public interface Callback extends ApplicationWeatherBase.WidgetCallback {
    }

    /** Passes every question on to ApplicationWeatherBase.getInstance(). */
    public static final class AppCallback implements Callback {
        @Override
        public int nextLocationId(int currentLocationId) {
            return ApplicationWeatherBase.getInstance().nextLocationId(currentLocationId);
        }

        @Override
        public Intent[] changeLocationIntents() {
            return ApplicationWeatherBase.getInstance().changeLocationIntents();
        }

        @Override
        public Intent[] launchIntents(int type) {
            return ApplicationWeatherBase.getInstance().launchIntents(type);
        }
    }
}
