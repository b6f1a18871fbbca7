/*
 * Extends the Material TabLayout so that each scroll change of its tab strip is passed, after the
 * base handling, to one optional listener.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutListeningScroll extends TabLayout {
    private OnScrollChangedListener mOnScrollChangedListener;
    public TabLayoutListeningScroll(Context context) {
        super(context);
    }
    public TabLayoutListeningScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public TabLayoutListeningScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            // Passes on the new and previous scroll offsets; with no listener set, nothing is
            // reported.
            mOnScrollChangedListener.onScrollChanged4(l, t, oldl, oldt);
        }
    }

    /**
     * 设置滚动接口
     */
    public void setOnScrollChangedListener(
            OnScrollChangedListener onScrollChangedListener) {
        // Holds a single listener, so setting another replaces it and null stops the callbacks.
        mOnScrollChangedListener = onScrollChangedListener;
    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollChangedListener {
        /**
         * 滚动位置变化时回调，参数为当前与之前的滚动坐标
         */
        void onScrollChanged4(int l, int t, int oldl, int oldt);
    }
}
