/*
 * A RecyclerView that declines to intercept a move whose sideways distance from the down point
 * passes the touch slop and exceeds the vertical distance, leaving such gestures to its children.
 * All other events go through normal RecyclerView interception.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class CustomVRecyclerView extends RecyclerView {
    
    
    private final int mTouchSlop;
    /**
     * Down point; moves compare against it and never update it.
     */
    private float startY, startX;
    
    public CustomVRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    
    public CustomVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
    
    //横向滑动时不拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is unmasked, so secondary-pointer events skip both cases and go straight to
        // the superclass.
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //手势按下的点的坐标
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float endY = ev.getY();
                final float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //表示X轴滑动的距离大，为横向滑动，不拦截
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // With slop 16, dx 30 and dy 10 is not intercepted, while dx 30 and dy 40 is
                    // left to the superclass.
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
