/*
 * Hosts a chart view inside a horizontal scroll container, takes horizontal drags away from parent
 * views, and reports scroll position and scroll state to a listener. After a touch ends,
 * scrollRunnable checks getScrollX every 40 ms. It reports FLING while the position keeps changing
 * and IDLE once two checks match. State tracking needs the Handler created by
 * setOnScrollStateChangedListener; setScrollViewListener alone sets the listener without it. On
 * each draw with a changed offset, the offset is passed to an attached AlignHeadTailLineChartView.
 */
package com.fenvaro.app.base.widget.chart.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import weather.common.util.DensityUtil;

public class BezierHorizontalScrollView<T extends ChartView> extends HorizontalScrollView {

    private static final String TAG = "BezierHorizontalScrollView";

    /**
     * Updated in onScrollChanged: true when the last move went right or did not move horizontally.
     */
    private boolean isScrollToRight = true;


    public boolean isScrollToRight() {
        return isScrollToRight;
    }

    public void setOnScrollStateChangedListener(ScrollViewListener listener) {
        // onTouchEvent does no state tracking until this Handler exists.
        mHandler = new Handler();
        mScrollViewListener = listener;
    }

    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING
    }

    /**
     * Set far outside normal scroll positions, so the first check normally sees a change and
     * reports FLING. After IDLE it keeps the last position, so a touch that ends without moving
     * reports IDLE on the first check.
     */
    private int currentX = -9999999;
    private Handler mHandler;
    private ScrollType scrollType = ScrollType.IDLE;
    private ScrollViewListener mScrollViewListener;
    // Polls the scroll position until it stops changing, reporting FLING while it moves and IDLE once it settles
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == currentX) {
                scrollType = ScrollType.IDLE;
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollTypeChanged(scrollType);
                }
                // Also drops any other queued copy of this runnable, so polling stops completely.
                mHandler.removeCallbacks(this);
                return;
            } else {
                scrollType = ScrollType.FLING;
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollTypeChanged(scrollType);
                }
                currentX = getScrollX();
                // Rechecks after 40 ms; consecutive equal readings end the fling.
                mHandler.postDelayed(this, 40);
            }
        }
    };
    private T mLineChartView;

    public BezierHorizontalScrollView(Context context) {
        this(context, null);
    }

    public BezierHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GestureDetector mDetector = new GestureDetector(new HorizontalScrollGestureListener());
        // A zero fading-edge length removes the edge fade at both ends.
        setFadingEdgeLength(0);
    }

    public void setLineChartView(T lineChartView) {
        mLineChartView = lineChartView;
        // Only this chart type gets a back-reference to the scroll view.
        if (mLineChartView instanceof AlignHeadTailLineChartView) {
            ((AlignHeadTailLineChartView) mLineChartView).setHorizontalScrollView(this);
        }
    }

    private float lastX;
    private float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Positions are recorded on ACTION_DOWN. A move that is at least as horizontal as vertical
        // takes the gesture and tells parents not to intercept. For example, 12 px right and 5 px
        // up is taken, while 3 px right and 8 px down keeps super's decision.
        boolean result = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dX = Math.abs(ev.getX() - lastX);
                float dY = Math.abs(ev.getY() - lastY);
                if (dX > 0 || dY > 0) {
                    if (dX >= dY) { //水平滑动
                        result = true;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger never triggers interception, so taps reach child views.
                result = false;
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a Handler, events get only the default scroll handling.
        if (mHandler != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (mScrollViewListener != null) {
                        scrollType = ScrollType.TOUCH_SCROLL;
                        mScrollViewListener.onScrollTypeChanged(scrollType);
                        // Polling pauses while the finger moves and restarts from ACTION_UP or
                        // ACTION_CANCEL.
                        mHandler.removeCallbacks(scrollRunnable);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mHandler != null) {
                        // Restarts polling so a fling that follows the touch is followed until it
                        // settles.
                        mHandler.post(scrollRunnable);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityX) {
        // 移动Fling速度
        super.fling((int) (velocityX / 0.8f));
    }

    private float currentOffset;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLineChartView != null) {
            int currentOffsetInt = computeHorizontalScrollOffset();

            // Skips redraws where the scroll offset did not change, so the chart is not updated
            // repeatedly.
            if (this.currentOffset == currentOffsetInt) return;
            this.currentOffset = currentOffsetInt;
            if (mLineChartView instanceof AlignHeadTailLineChartView) {
                // The maximum offset is the chart's width minus the screen width, plus 30dp.
                float maxOffset = ((AlignHeadTailLineChartView) mLineChartView).getViewWidth() -
                        DensityUtil.getScreenWidth(getContext()) + DensityUtil.dpToPx(30);
                ((AlignHeadTailLineChartView) mLineChartView).setScrollOffset(this.currentOffset, maxOffset);
            }
        }
    }

    public class HorizontalScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A zero horizontal change counts as scrolling right.
        isScrollToRight = l >= oldl;
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged2(this, l, t, oldl, oldt);
        }
    }


    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        /**
         * Receives every scroll change with the old and new positions.
         */
        void onScrollChanged2(BezierHorizontalScrollView bezierScrollView, int x, int y, int oldX, int oldY);

        void onScrollTypeChanged(ScrollType scrollType);
    }
}
