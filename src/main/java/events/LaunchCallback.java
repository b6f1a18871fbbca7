package events;

import android.content.Intent;

/**
 * Listener for app-wide events sent through {@link tracking.EventTracker}: a changed setting, a
 * changed city list, a newly selected city and intents forwarded from the intent station.
 * Every method is optional.
 */
public interface LaunchCallback {

    /** A setting of the given type changed (3 temperature unit, 10 time format, 12 data source...). */
    default void onSettingChanged(int type) {
    }

    /** The list of saved cities changed. */
    default void onCitiesChanged() {
    }

    /** The current city changed to the city with this id. */
    default void onCurrentCityChanged(int cityId) {
    }

    /** A city was picked in the city list. */
    default void onCitySelected(int cityId) {
        onCurrentCityChanged(cityId);
    }

    /** Pending weather update listeners are to be dropped. */
    default void onRemoveListeners() {
    }

    /** An intent (shortcut, widget or notification tap) reached the app. */
    default void onIntentReceived(Intent intent, boolean isInterDismissed) {
    }

    default void onLaunch(Intent intent, boolean isInterDismissed) {
        onIntentReceived(intent, isInterDismissed);
    }
}
