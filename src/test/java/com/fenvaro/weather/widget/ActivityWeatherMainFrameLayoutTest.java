/*
 * Checks the long-press detection of ActivityWeatherMainFrameLayout by feeding it hand-built
 * MotionEvents and moving the main looper's clock. Each test gets its layout from layout(), which
 * hosts it in a fresh Activity and registers one listener that counts delegated touches and
 * answers the long-press check with a fixed flag. Holding down for 250 ms must set longPressed,
 * after which moves are intercepted until ACTION_UP clears it.
 */
package com.fenvaro.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivityWeatherMainFrameLayoutTest {

    /**
     * Counts onDelegateTouch calls; JUnit builds a new instance for each test, so it starts at 0
     * in each one.
     */
    private int touches;

    private ActivityWeatherMainFrameLayout layout(boolean acceptLongPress) {
        ActivityWeatherMainFrameLayout layout = new ActivityWeatherMainFrameLayout(
                Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
        ActivityWeatherMainFrameLayout.TouchInterceptListener listener =
                new ActivityWeatherMainFrameLayout.TouchInterceptListener() {
                    @Override
                    public void onDelegateTouch(MotionEvent event) {
                        touches++;
                    }

                    @Override
                    public boolean onLongPressCheck() {
                        return acceptLongPress;
                    }
                };
        // The same object goes in both slots, so it serves both as the touch delegate and as the
        // long-press check.
        layout.setOnDelegateInterceptTouchEventListener(listener, listener);
        return layout;
    }

    private static MotionEvent event(int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and the position vary
        // between events.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void heldDownTurnsIntoLongPressThatTakesLaterMoves() {
        ActivityWeatherMainFrameLayout layout = layout(true);
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

        assertTrue(layout.longPressed);
        assertTrue(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 12, 12)));
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 12, 12));
        assertFalse(layout.longPressed);
        // the listener added twice is kept once and sees every dispatched event
        assertEquals(2, touches);
    }

    @Test
    public void moveBeyondSlopOrRefusingListenerGivesNoLongPress() {
        ActivityWeatherMainFrameLayout moved = layout(true);
        moved.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // The x offset of touchSlop + 5 keeps the move past the slop whatever value touchSlop has,
        // and that move must cancel the pending long press before the clock is moved.
        moved.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 10 + moved.touchSlop + 5, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(moved.longPressed);

        ActivityWeatherMainFrameLayout refused = layout(false);
        refused.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertFalse(refused.longPressed);
    }
}
