/*
 * RecyclerView that closes an open swipe menu when a new press lands elsewhere. On each down it
 * finds the first child whose SwipeItemViewLayout has menuOpen set. If the press hits another
 * child, or no child, that row animates back to 0 and the press is still dispatched, so the
 * touched row receives it too. A press on the open row itself passes through unchanged, and any
 * extra pointer down is refused.
 */
package com.fenvaro.weather.view.widget.swipe;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // These coordinates are relative to this view, the same frame that getHitRect uses
                // for its children.
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                View touchView = null;
                View currentMenuFlag_View = findMenuOpenItemView();
                //找到屏幕上能够点击事件的子控件
                if (null != currentMenuFlag_View) {
                    Rect frame = new Rect();
                    int count = getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = getChildAt(i);
                        if (child.getVisibility() == VISIBLE) {
                            child.getHitRect(frame);
                            // The first visible child in index order whose bounds contain the
                            // press wins; a press between rows leaves touchView null, which still
                            // closes the menu.
                            if (frame.contains(x, y)) {
                                touchView = child;
                                break;
                            }
                        }
                    }

                    if (touchView == currentMenuFlag_View) {

                        return super.dispatchTouchEvent(ev);
                    }

                    SwipeItemViewLayout swipeItemLayout = findSwipeLayout(currentMenuFlag_View);
                    if (null != swipeItemLayout) {
                        swipeItemLayout.animateScrollTo(0);
                        return super.dispatchTouchEvent(ev);
                    }

                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Returning false rejects a second finger's press instead of passing it to the
                // children.
                return false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Searches depth-first from the view itself in child order and returns the first layout found,
     * or null.
     */
    public static SwipeItemViewLayout findSwipeLayout(View view) {
        if (view instanceof SwipeItemViewLayout) {
            return (SwipeItemViewLayout) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                SwipeItemViewLayout swipeItemLayout = findSwipeLayout(child);
                if (null != swipeItemLayout) {
                    return swipeItemLayout;
                }
            }
        }

        return null;
    }

    /**
     * 找到当前打开了菜单View
     */
    public View findMenuOpenItemView() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            SwipeItemViewLayout swipeItemLayout = findSwipeLayout(child);
            // Returns the direct child rather than the nested layout, so the caller can hit-test
            // it against child bounds.
            if (null != swipeItemLayout && swipeItemLayout.menuOpen) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
