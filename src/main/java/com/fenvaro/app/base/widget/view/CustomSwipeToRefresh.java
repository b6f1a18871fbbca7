/*
 * A SwipeRefreshLayout that stops intercepting once a drag moves sideways more than the touch slop
 * from where it went down. Horizontal gestures then reach its children, while other moves keep
 * normal refresh handling.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private final int mTouchSlop;

    /**
     * X of the down event; moves never update it, so distance is always measured from the start.
     */
    private float mPrevX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventX = ev.getX();
                // Only the X distance is tested. With slop 16, dx 20 leaves the event to the child
                // even if Y moved 100.
                float xDiff = Math.abs(eventX - mPrevX);
                // 横向滑动超过阈值时不拦截
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
