/*
 * Extends BetterRecyclerView and ignores every child request to disallow touch interception,
 * without passing it on to its own parents, so children cannot switch off this view's
 * interception.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

public class FeedRootRecyclerView extends BetterRecyclerView {

    public FeedRootRecyclerView(Context context) {
        this(context, null);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 忽略子 View 的禁止拦截请求
    @Override
    public void requestDisallowInterceptTouchEvent (boolean disallowIntercept) {}
}
