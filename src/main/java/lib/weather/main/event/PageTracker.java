/*
 * Keeps one process-wide list of event listeners and sends it two kinds of events. notifyListeners
 * and its alias notifyPageExit call onChanged, while notifySettingsChanged and notifyNoticeChanged
 * call onUpdate. Every track-style method only writes a debug log line with the event name and
 * never reaches the listeners. The list itself tolerates calls from several threads because it is
 * copy-on-write.
 */
package lib.weather.main.event;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Page events of the screens (logged under the tag "PageTracker") and the app event listeners:
 * {@link #register}ed listeners are told of changes by the notify methods.
 */
public final class PageTracker {

    private static final String TAG = "PageTracker";
    /**
     * Copy-on-write, so a listener may register or unregister from inside its callback. A running
     * loop keeps iterating the snapshot it started with and throws no
     * ConcurrentModificationException.
     */
    private static final List<WeatherEventListener> listeners = new CopyOnWriteArrayList<>();

    private PageTracker() {
    }

    public static void register(WeatherEventListener listener) {
        // Null is ignored, and a listener equal to one already present is not added twice, so it
        // is called once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregister(WeatherEventListener listener) {
        // Removing a listener that is not registered changes nothing.
        listeners.remove(listener);
    }

    /** The network, the weather or the city changed. */
    public static void notifyListeners() {
        for (WeatherEventListener listener : listeners) {
            // Callbacks run synchronously on the caller's thread in registration order; an
            // exception thrown by one stops the rest.
            listener.onChanged();
        }
    }

    /** A setting changed. */
    public static void notifySettingsChanged() {
        for (WeatherEventListener listener : listeners) {
            listener.onUpdate();
        }
    }

    public static void notifyNoticeChanged() {
        notifySettingsChanged();
    }

    /**
     * Sends onChanged, not onUpdate.
     */
    public static void notifyPageExit() {
        notifyListeners();
    }

    public static void track(String event) {
        Log.d(TAG, event);
    }

    public static void trackReadyChanged() {
        track("trackReadyChanged");
    }

    public static void e() {
        track("e");
    }

    public static void recordChange() {
        track("recordChange");
    }

    public static void i() {
        track("i");
    }

    public static void recordBack() {
        track("recordBack");
    }

    public static void trackReadyDetailClick() {
        track("trackReadyDetailClick");
    }

    public static void trackReadyClosed() {
        track("trackReadyClosed");
    }

    public static void trackPageExit() {
        track("trackPageExit");
    }

    public static void trackPageEnter() {
        track("trackPageEnter");
    }

    public static void trackOpenReady() {
        track("trackOpenReady");
    }

    public static void trackHourlyClick() {
        track("trackHourlyClick");
    }

    public static void trackHeaderClick() {
        track("trackHeaderClick");
    }

    public static void recordPageView() {
        track("recordPageView");
    }

    public static void onWidgetPageShown() {
        track("onWidgetPageShown");
    }

    public static void onWidgetPageClosed() {
        track("onWidgetPageClosed");
    }

    public static void onUvLevelClicked() {
        track("onUvLevelClicked");
    }

    public static void onTextSizeChanged() {
        track("onTextSizeChanged");
    }

    public static void onSettingsChanged() {
        track("onSettingsChanged");
    }

    public static void onExit() {
        track("onExit");
    }

    public static void onBack() {
        track("onBack");
    }

    public static void recordRemove(int index) {
        track("recordRemove " + index);
    }

    /**
     * A null list is logged as 0; for example, three cities log "recordCities 3".
     */
    public static void recordCities(List<?> cities) {
        track("recordCities " + (cities == null ? 0 : cities.size()));
    }
}
