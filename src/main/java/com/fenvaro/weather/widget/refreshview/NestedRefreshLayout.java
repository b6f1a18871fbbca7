/*
 * Makes a ConstraintLayout a nested scrolling parent that hands scroll, fling, start and stop
 * events to a pluggable RefreshCallback, which can consume distance through the consumed array.
 * Accepted scroll axes are tracked in NestedScrollingParentHelper, so getNestedScrollAxes reports
 * them. With no callback set, every nested scroll is accepted, scroll deltas are ignored and
 * flings fall back to the ConstraintLayout defaults.
 */
package com.fenvaro.weather.widget.refreshview;

import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NestedRefreshLayout extends ConstraintLayout implements NestedScrollingParent3 {

    public final NestedScrollingParentHelper nestedScrollHelper = new NestedScrollingParentHelper(this);

    /**
     * Null until setCallback is called, and every forwarding method checks for null first.
     */
    public RefreshCallback callback;

    public NestedRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Under the nested scrolling protocol, whatever the callback adds to consumed[1] is taken out
     * of the child's own scroll.
     */
    @Override
    public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (callback != null) {
            callback.onNestedPreScroll(target, dx, dy, consumed, type);
        }
    }

    /**
     * The variant with consumed comes from NestedScrollingParent3, and the other from the older
     * interface; each is forwarded on its own.
     */
    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (callback != null) {
            callback.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        }
    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (callback != null) {
            callback.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        }
    }

    /**
     * Returning true for a null callback still lets the helper record the axes, even though
     * nothing reacts to the scroll.
     */
    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return callback == null || callback.onStartNestedScroll(child, target, axes, type);
    }

    @Override
    public final void onNestedScrollAccepted(View child, View target, int axes, int type) {
        // Type 1 is a non-touch scroll
        nestedScrollHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public final boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (callback != null) {
            return callback.onNestedFling(target, velocityX, velocityY, consumed);
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public final boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (callback != null) {
            return callback.onNestedPreFling(target, velocityX, velocityY);
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    /**
     * The helper is cleared before the callback runs, so the axes already read as none during the
     * callback.
     */
    @Override
    public final void onStopNestedScroll(View child, int type) {
        nestedScrollHelper.onStopNestedScroll(child, type);
        if (callback != null) {
            callback.onStopNestedScroll(child, type);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollHelper.getNestedScrollAxes();
    }

    /**
     * Replaces any earlier callback, and null restores the defaults.
     */
    public void setCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Mirrors the NestedScrollingParent3 methods this layout forwards, with the same arguments.
     */
    public interface RefreshCallback {
        void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);

        void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

        void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

        boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

        boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

        boolean onNestedPreFling(View target, float velocityX, float velocityY);

        void onStopNestedScroll(View child, int type);
    }
}
