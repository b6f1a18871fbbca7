/*
 * Keeps a trend or line chart in step with this view's horizontal scroll and reports scroll state
 * to an optional listener. Each draw passes the new scroll offset to the chart. The parent may
 * intercept touches only when the view sits at either end. A touch move marks TOUCH_SCROLL. On
 * lift or cancel, a runnable polls getScrollX every pollInterval ms, reporting FLING while the
 * value changes and IDLE once two reads match. The polling runs only after
 * setOnScrollStateChangedListener has created the handler.
 */
package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import util.DisplayUtils;

public class TrendHorizontalScrollView extends HorizontalScrollView {

    /**
     * The value -1 means unset, and onDraw then falls back to 50dp.
     */
    public int margin = -1;
    public BaseTrendChartView chartView;
    /**
     * This is not reset when polling stops, so the first poll after a later lift compares against
     * the last polled position.
     */
    public int lastScrollX = -9999999;  // 用于存储上一次滚动位置
    public Handler handler;  // 用于定时检查滚动状态
    public ScrollState scrollState=ScrollState.IDLE;  // 当前滚动状态
    public OnScrollStateChangedListener scrollStateListener;  // 滚动状态监听器
    public int pollInterval = 40;  // 定时检查滚动状态的间隔，单位：毫秒

    public TrendHorizontalScrollView(Context context,  AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setLineChartView(TrendLineChartView chartView){
        this.chartView=chartView;
    }

    public void setLineChartView(LineChartView chartView){
        this.chartView=chartView;
    }

    public void setCanIntercept(boolean canIntercept){

    }
    public void setMinDataType(boolean minData){

    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // This needs at least one child. The last child's right edge equals scrollX plus width
        // when scrolled fully right, e.g. 1500 == 420 + 1080.
        int childView = getChildAt(getChildCount() - 1).getRight();
        int rightEdge = getScrollX() + getWidth();
        boolean moveRight = childView == rightEdge;
        // At either end the parent is allowed to intercept, so a swipe past the edge can move an
        // outer container.
        boolean moveLeft = getScrollX() == 0;
        // 只有在未滑到两端时才请求父容器不拦截事件
        parent.requestDisallowInterceptTouchEvent(!moveRight && !moveLeft);
        return super.dispatchTouchEvent(ev);
    }

    // 定义滚动状态的枚举
    public enum ScrollState {
        IDLE,         // 空闲状态，没有滚动
        TOUCH_SCROLL, // 触摸滚动状态
        FLING         // 快速滚动状态
    }

    /**
     * Holds the last offset sent to the chart, so a redraw with an unchanged offset skips the
     * chart update.
     */
    public float scrollOffset;



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartView == null) {
            return;
        }
        if (scrollOffset == computeHorizontalScrollOffset()) {
            return;
        }
        scrollOffset = computeHorizontalScrollOffset();
        float margin = 0;
        if (this.margin != -1) {
            margin = this.margin;
        } else {
            margin = DisplayUtils.dpToPx(50.0F);
        }
        if (chartView instanceof TrendLineChartView) {
                TrendLineChartView trendChart = (TrendLineChartView) chartView;
                // Example: chart width 2000, screen 1080 and margin 150 give a scroll range of
                // 1070.
                float realOffset = trendChart.getViewWidth() - DisplayUtils.getScreenWidth(getContext()) + margin;
                trendChart.setScrollOffset(realOffset, scrollOffset);
            }else if (chartView instanceof LineChartView) {
                LineChartView lineChart = (LineChartView) chartView;
                float realOffset = lineChart.getViewWidth() - DisplayUtils.getScreenWidth(getContext()) + margin;
                lineChart.setScrollOffset(realOffset, scrollOffset);
            }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // With no listener set there is no handler, so all state tracking is skipped.
        if (handler != null){
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (scrollStateListener != null) {
                        scrollState = ScrollState.TOUCH_SCROLL;
                        scrollStateListener.onScrollStateChanged(scrollState);
                        // Cancels a poll left over from an earlier lift, so it cannot report FLING
                        // or IDLE while the finger is down.
                        handler.removeCallbacks(scrollStopRunnable);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 手指抬起后，启动定时检查是否停止滚动
                    if (handler != null) {
                        handler.post(scrollStopRunnable);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    // 设置滚动状态监听器
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one.
        handler = new Handler();
        this.scrollStateListener = listener;
    }

    // 定时检查滚动状态的Runnable
    public final Runnable scrollStopRunnable = new Runnable() {
        @Override
        public void run() {
            int currentScrollX = getScrollX();
            // Two equal reads pollInterval apart (40 ms by default) count as stopped.
            if (currentScrollX == lastScrollX) {
                // 滚动已经停止
                Log.d("","停止滚动");
                scrollState = ScrollState.IDLE;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                handler.removeCallbacks(this);  // 停止定时检查
            } else {
                // 滚动还在进行中
                scrollState = ScrollState.FLING;
                if (scrollStateListener != null) {
                    scrollStateListener.onScrollStateChanged(scrollState);
                }
                // Reads the position again rather than reusing currentScrollX.
                lastScrollX = getScrollX();
                handler.postDelayed(this, pollInterval);  // 再次检查
            }
        }
    };

    // 定义滚动状态监听接口
    public interface OnScrollStateChangedListener {
        void onScrollStateChanged(ScrollState newState);
    }
}
