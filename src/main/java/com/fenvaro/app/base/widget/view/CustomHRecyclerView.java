/*
 * A RecyclerView that, once given a parent through setNestParent, asks that parent not to
 * intercept on each down, intercept check and touch event it handles. It releases the parent only
 * on ACTION_CANCEL. With no parent set, it behaves like a plain RecyclerView.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustomHRecyclerView extends RecyclerView {
    private ViewGroup parent;

    public CustomHRecyclerView(Context context) {
        this(context, null);
    }

    public CustomHRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer actions fall through to the default
        // branch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Asked at once on down, so the parent cannot claim the gesture before this list
                // sees any move.
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (parent != null)
            parent.requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(e);
    }

    /**
     * Passing null turns all the parent requests off.
     */
    public void setNestParent(ViewGroup parent) {
        this.parent = parent;
    }
}
