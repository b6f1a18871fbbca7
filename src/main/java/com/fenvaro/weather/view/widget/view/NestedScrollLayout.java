/*
 * Extends the support scroll view so one listener hears each change of vertical scroll position;
 * horizontal offsets and the previous offset are not passed on.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that reports its new vertical offset on every scroll change.
 */
public class NestedScrollLayout extends NestedScrollView {

    public interface ScrollListener {
        void onScrolled(int scrollY);
    }

    /**
     * Only one listener is held: each call to setOnScrollChangedListener replaces the last, and
     * null stops reporting.
     */
    private ScrollListener scrollListener;

    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent handles the change first, so the view's scroll position is already updated
        // when the listener runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new scroll Y in pixels from the top of the content, so 0 means scrolled to
            // the top.
            scrollListener.onScrolled(t);
        }
    }
}
