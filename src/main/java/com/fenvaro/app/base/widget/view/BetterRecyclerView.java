/*
 * A RecyclerView that takes over a gesture only once it moves past the touch slop along an axis
 * its layout manager can scroll, so a drag mostly along the other axis stays with child views.
 * Down events record the pointer id and start point that the move handling compares against.
 * setScrollingTouchSlop keeps the local slop in step with the value given to the superclass.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BetterRecyclerView extends RecyclerView
{
    private static final int INVALID_POINTER = -1;
    /**
     * Pointer whose movement is tracked; set on each down and each secondary-pointer down.
     */
    private int mScrollPointerId = INVALID_POINTER;

    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Slop threshold in pixels; starts at the default scaled touch slop.
     */
    private int mTouchSlop;

    public BetterRecyclerView( Context context )
    {
        this( context, null );
    }

    public BetterRecyclerView( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    public BetterRecyclerView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        mTouchSlop = ViewConfiguration.get( getContext() ).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent event )
    {
        final int action = MotionEventCompat.getActionMasked( event );
        final int pointerIndex = MotionEventCompat.getActionIndex( event );

        switch ( action )
        {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId( event, 0 );
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                mInitialTouchX = (int) ( event.getX() + 0.5f );
                mInitialTouchY = (int) ( event.getY() + 0.5f );
                return super.onInterceptTouchEvent( event );
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger replaces the tracked pointer and resets the start point, so later
                // moves measure from where that finger landed.
                mScrollPointerId = MotionEventCompat.getPointerId( event, pointerIndex );
                mInitialTouchX = (int) ( MotionEventCompat.getX( event, pointerIndex ) + 0.5f );
                mInitialTouchY = (int) ( MotionEventCompat.getY( event, pointerIndex ) + 0.5f );
                return super.onInterceptTouchEvent( event );
            case MotionEvent.ACTION_MOVE:
                final int index = MotionEventCompat.findPointerIndex( event, mScrollPointerId );
                // The tracked pointer is not in this event, for example after it has lifted, so
                // nothing is intercepted.
                if ( index < 0 )
                {
                    return false;
                }

                final int x = (int) ( MotionEventCompat.getX( event, index ) + 0.5f );
                final int y = (int) ( MotionEventCompat.getY( event, index ) + 0.5f );

                // Once a drag is already under way, the superclass decides alone.
                if ( getScrollState() != SCROLL_STATE_DRAGGING )
                {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    boolean startScroll = false;

                    // Take a vertical-only list with slop 16, dx 40 and dy 20. The horizontal test
                    // fails because the list cannot scroll sideways, and the vertical test fails
                    // since 20 is below 40, so the child keeps the gesture. If the layout manager
                    // scrolls both ways, passing the slop on either axis is enough.
                    if ( canScrollHorizontally && Math.abs( dx ) > mTouchSlop && ( Math.abs( dx ) >= Math.abs( dy ) || canScrollVertically ) )
                    {
                        startScroll = true;
                    }
                    if ( canScrollVertically && Math.abs( dy ) > mTouchSlop && ( Math.abs( dy ) >= Math.abs( dx ) || canScrollHorizontally ) )
                    {
                        startScroll = true;
                    }
                    // Even when the slop test passes, the superclass must also agree to intercept.
                    return startScroll && super.onInterceptTouchEvent( event );
                }
                return super.onInterceptTouchEvent( event );
            default:
                return super.onInterceptTouchEvent( event );
        }
    }

    @Override
    public void setScrollingTouchSlop( int slopConstant )
    {
        super.setScrollingTouchSlop( slopConstant );
        final ViewConfiguration vc = ViewConfiguration.get( getContext() );
        // Any other constant leaves mTouchSlop unchanged.
        switch ( slopConstant )
        {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop( vc );
                break;
        }
    }
}
