/*
 * Wraps the weather main screen's children so that registered listeners see every touch event
 * first, and it runs its own long-press timer. A finger-down event queues a delayed message on a
 * handler. Moving past the touch slop cancels that message. If the message fires, the listeners
 * are polled, and a positive answer sets longPressed. While longPressed is set, later move events
 * are intercepted away from the children. Up or cancel clears the flag and any queued message, so
 * each gesture starts fresh.
 */
package com.fenvaro.weather.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ActivityWeatherMainFrameLayout extends FrameLayout implements
        View.OnLongClickListener {
    /**
     * Each listener is held at most once, because duplicates are skipped by equals() when they are
     * added.
     */
    public final ArrayList<TouchInterceptListener> interceptListeners = new ArrayList<>();
    /**
     * Holds the layout only weakly, so a queued message does not keep a detached layout alive.
     */
    public final LongPressHandler longPressHandler;
    public float downX, downY;
    /**
     * The platform's scaled slop in pixels, used to tell a long press apart from a drag.
     */
    public final int touchSlop;
    /**
     * Set only from onLongClick and reset on up or cancel, so it lasts for one gesture.
     */
    public boolean longPressed;

    public ActivityWeatherMainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Registers this view as its own long-click listener, so the platform's long click and the
        // handler's timer both end in onLongClick.
        this.setOnLongClickListener(this);
        longPressHandler = new LongPressHandler(this);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setOnDelegateInterceptTouchEventListener(
            final TouchInterceptListener... listener) {
        for (TouchInterceptListener touchInterceptListener : listener) {
            if (interceptListeners.contains(touchInterceptListener)) {
                continue;
            }

            interceptListeners.add(touchInterceptListener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners get every event before the children, including events this layout will not
        // intercept.
        for (TouchInterceptListener listener : interceptListeners) {
            listener.onDelegateTouch(ev);
        }
        // Clearing the flag and the pending message here means a new gesture never inherits the
        // previous long press.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            longPressed = false;
            if (longPressHandler.hasMessages(LONG_ACTION)) {
                longPressHandler.removeMessages(LONG_ACTION);
            }
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // The guard keeps only one message queued, so a second down event before the timer
                // fires does not restart the 200 ms countdown.
                if (!longPressHandler.hasMessages(LONG_ACTION)) {
                    longPressHandler.sendMessageDelayed(longPressHandler.obtainMessage(LONG_ACTION), 200);
                }
                return false;

            case MotionEvent.ACTION_MOVE:
                if (longPressHandler.hasMessages(LONG_ACTION)) {
                    final float moveX = Math.abs(downX - event.getRawX());
                    final float moveY = Math.abs(downY - event.getRawY());
                    // Either axis alone is enough. For example, with a slop of 24 px, a move of 30
                    // px on x and 0 px on y cancels the pending long press.
                    if (moveX > touchSlop || moveY > touchSlop) {
                        longPressHandler.removeMessages(LONG_ACTION);
                    }
                }
                // Returns false until a long press has been confirmed, so children keep receiving
                // moves. After that, the layout steals the rest of the gesture.
                return longPressed;

            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean isOpenLongPress = false;
        for (TouchInterceptListener listener : interceptListeners) {
            // The non-short-circuit OR runs every listener's check. Listeners returning false and
            // then true give true.
            isOpenLongPress |= listener.onLongPressCheck();
        }
        if (isOpenLongPress) {
            longPressed = true;
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }

        // Returning false lets the platform's click handling treat the long click as unconsumed.
        return false;
    }


    public static final class LongPressHandler extends Handler {
        public final WeakReference<ActivityWeatherMainFrameLayout> layoutRef;

        public LongPressHandler(ActivityWeatherMainFrameLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the layout has been collected, the message is simply dropped.
            if (layoutRef.get() == null) {
                return;
            }

            final ActivityWeatherMainFrameLayout layout = layoutRef.get();
            switch (msg.what) {
                case LONG_ACTION: {
                    layout.onLongClick(layout);
                }
            }
        }
    }

    private static final int LONG_ACTION = 1100;

    public interface TouchInterceptListener {
        void onDelegateTouch(final MotionEvent event);

        boolean onLongPressCheck();
    }
}
