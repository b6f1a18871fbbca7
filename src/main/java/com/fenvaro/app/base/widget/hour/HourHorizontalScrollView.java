/*
 * Extends a horizontal scroller to share its scroll position and scrollable range with a linked
 * cursor view and curve view on every draw. It takes over a drag from its children once the
 * horizontal movement clearly exceeds the vertical movement. When a drag reaches either edge, it
 * hands the drag back to its parent. After a listener is set, it reports touch scrolling while a
 * finger moves, then polls the scroll position with a Handler to tell a fling from a stop.
 */
package com.fenvaro.app.base.widget.hour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import weather.common.util.DensityUtil;

public class HourHorizontalScrollView extends HorizontalScrollView {

    private static final String TAG = "HourHorizontalScrollView";
    private float interceptLastX;
    private float interceptLastY;
    private int childWidth;
    private int yeyHorizontalScrollViewWidth;

    private HourCurveCursor mHourCursorView;
    private HourCurveView mHourCursorBg;
    private Paint textPaint;

    private float lastOffset = -1f;

    /**
     * Sentinel that no real scroll position matches, so the first poll after a release reports
     * FLING before IDLE can follow.
     */
    private int currentX = -9999999;
    private ScrollType scrollType = ScrollType.IDLE;
    private Handler mHandler;
    /**
     * Poll interval in milliseconds while waiting for a fling to settle.
     */
    private int scrollDelayed = 40;
    private ScrollStateListener scrollViewListener;
    public boolean isDraw=false;

    public HourHorizontalScrollView(Context context) {
        this(context, null);
    }

    public HourHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.spToPx(getContext(), 12));
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float horizontalScrollOffset = computeHorizontalScrollOffset();
        // Range is the content width minus the screen width (not this view's width) plus 2dp.
        // Example: 1500px content, 1080px screen, density 2 gives 424.
        float horizontalScrollRange = computeHorizontalScrollRange() - DensityUtil.getScreenWidth(getContext()) + DensityUtil.dpToPx(2);

        if (mHourCursorView != null) {
            // The curve view is updated only when a cursor view is also set.
            mHourCursorView.setScrollOffset(horizontalScrollOffset, horizontalScrollRange);
            if (mHourCursorBg != null) {
                mHourCursorBg.setScrollOffset(horizontalScrollOffset, horizontalScrollRange);
            }
        }
        lastOffset = horizontalScrollOffset;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super is still called so its drag tracking stays current, but its decision is replaced
        // by the test below.
        super.onInterceptTouchEvent(ev);
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interceptLastX = ev.getX();
                interceptLastY = ev.getY();
                intercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float offsetX = ev.getX() - interceptLastX;
                float offsetY = ev.getY() - interceptLastY;
                float absOffsetX = Math.abs(offsetX);
                float absOffsetY = Math.abs(offsetY);
                // Movement is measured per event, since the last point is updated on every move.
                // For dx 10 and dy 3, the difference 7 is at least 6, so the drag is intercepted.
                if ((absOffsetX <= 0 && absOffsetY <= 0)) {
                } else if (absOffsetX - absOffsetY >= 6) {
                    intercept = true;
                }
                interceptLastX = ev.getX();
                interceptLastY = ev.getY();
                break;
        }
        return intercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Needs the single child to exist. Its width and this view's width feed the edge test in
        // onTouchEvent.
        childWidth = getChildAt(0).getMeasuredWidth();
        yeyHorizontalScrollViewWidth = getMeasuredWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result;

        // The Handler is null until a listener is set, so state reporting is off until then.
        if (mHandler != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mHandler != null) {
                        // 这是为了防止用户手指离开屏幕后，ScrollView 还在惯性滑动，所以利用 Handler 来循环检测猜测，是否发生滑动，如果在滑动则不发生变化
                        mHandler.post(scrollRunnable);

                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (scrollViewListener != null) {
                        scrollType = ScrollType.TOUCH_SCROLL;
                        scrollViewListener.onScrollStateChanged(scrollType);
                        // Cancels any pending poll so an earlier release cannot report IDLE or
                        // FLING during a new drag.
                        mHandler.removeCallbacks(scrollRunnable);
                    }
                    break;
            }
        }
        result = super.onTouchEvent(ev);


        // 处理嵌套滑动
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 到达边界,交给父scrollView滑动
                if ((getScrollX() <= 0) || (getScrollX() + yeyHorizontalScrollViewWidth >= childWidth)) {
                    result = false;
                } else {
                    result = true;
                }
                break;
        }
        getParent().requestDisallowInterceptTouchEvent(result);
        return result;
    }

    // scrollView 是不是停止滑动了
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // If the position is unchanged since the last poll, scrolling has stopped: report IDLE
            // and stop polling. Otherwise report FLING and check again after scrollDelayed.
            if (getScrollX() == currentX) {
                scrollType = ScrollType.IDLE;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollStateChanged(scrollType);
                }
                mHandler.removeCallbacks(this);
            } else {
                scrollType = ScrollType.FLING;
                if (scrollViewListener != null) {
                    scrollViewListener.onScrollStateChanged(scrollType);
                }
                currentX = getScrollX();
                mHandler.postDelayed(this, scrollDelayed);
            }
        }
    };


    public void setHourCursorView(HourCurveCursor mParentView) {
        this.mHourCursorView = mParentView;
    }

    public void setHourCursorBg(HourCurveView hourCurveView) {
        this.mHourCursorBg = hourCurveView;
    }

    public void setOnScrollStateChangedListener(ScrollStateListener scrollViewListener) {
        // Binds to the calling thread's Looper, so this must be called on a thread that has one,
        // normally the main thread.
        mHandler = new Handler();
        this.scrollViewListener = scrollViewListener;

    }


    public enum ScrollType {
        IDLE, TOUCH_SCROLL, FLING // 空闲,触摸滚动,惯性滚动
    }

    public interface ScrollStateListener {
        void onScrollStateChanged(ScrollType scrollType);
    }

}
