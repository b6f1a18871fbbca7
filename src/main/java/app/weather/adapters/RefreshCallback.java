package app.weather.adapters;

import android.util.Log;
import android.view.Display;

import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;

/**
 * target is cast to g5.k_2 in one callback and to k7.c_2 in the other. An instance only works for
 * the callback matching its target's type; the other throws ClassCastException.
 */
public final class RefreshCallback
        implements SwipeItemViewLayout.Listener,
        E7.a_2.a_3 {
    public final Object target;

    public RefreshCallback(Object target) {
        this.target = target;
    }

    /**
     * Sets the helper's frame interval from the display refresh rate,
     * or clears both values when no display is available.
     *
     * @param display the display to query, or null
     */
    public void onRefreshRateQueried(Display display) {
        g5.k_2 helper = (g5.k_2) this.target;
        if (display != null) {
            // Nanoseconds per frame. At 60 Hz, 1e9 / 60 gives 16,666,666.
            long frameInterval = (long) (1.0E9d
                    / display.getRefreshRate());
            helper.k = frameInterval;
            // 80 percent of the interval. At 60 Hz this is 13,333,333.
            helper.l = frameInterval * 80L / 100L;
        } else {
            f5.r_2.f("VideoFrameReleaseHelper",
                    "Unable to query display refresh rate");
            // Both fields get the same value, Long.MIN_VALUE + 1.
            helper.k = -9223372036854775807L;
            helper.l = -9223372036854775807L;
        }
    }

    /** Stores the Crashlytics native component once it becomes available. */
    @Override
    public void b(E7.b_2 provider) {
        k7.c_2 proxy = (k7.c_2) this.target;
        if (Log.isLoggable(
                "FirebaseCrashlytics", 3)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Crashlytics native component now available.",
                    null);
        }
        k7.a_2 component =
                (k7.a_2)
                        provider.get();
        proxy.b.set(
                component);
    }
}
