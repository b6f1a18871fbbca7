/*
 * A NestedScrollView that passes every scroll-position change to one optional listener, after the
 * base class has handled it. The listener gets the new and old horizontal and vertical offsets
 * unchanged.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NestedScrollViewListeningScroll extends NestedScrollView {
    private OnScrollChangedListener mOnScrollChangedListener;

    public NestedScrollViewListeningScroll(Context context) {
        super(context);
    }

    public NestedScrollViewListeningScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollViewListeningScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the scroll change is handled by the base class alone.
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged3(l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
    }


    public interface OnScrollChangedListener {
        void onScrollChanged3(int l, int t, int oldl, int oldt);
    }
}
