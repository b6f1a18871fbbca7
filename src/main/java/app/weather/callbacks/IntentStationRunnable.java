package app.weather.callbacks;

import android.content.ContextWrapper;

/**
 * Deferred step of a screen. Kind 1: the intent station, once the main screen is up, closes and
 * hands its intent to the launch listeners (see DeferredAction code 0).
 */
public final class IntentStationRunnable implements Runnable {
    public final ContextWrapper host;
    public final int kind;

    public IntentStationRunnable(ContextWrapper host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                new DeferredAction(host, 0).run();
                return;
            default:
                // Kind 0 (ActivityWeatherDailyBase, a library screen this app does not start) has
                // no known step.
        }
    }
}
