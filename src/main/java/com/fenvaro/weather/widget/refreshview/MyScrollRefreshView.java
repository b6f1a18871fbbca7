/*
 * Turns nested scrolls of the RecyclerView into an elastic over-scroll shown as its translationY:
 * past the top the list is pulled down, and past the bottom, with load-more on, it is pulled up.
 * ScrollCallback consumes the scroll distance it turns into dragOffset, damping it more as the
 * offset nears its limit, and on stop animates the offset back to zero through dragAnimator. A
 * pull past half the maximum pull-down hands one refresh to the page per nested scroll.
 * recyclerView and dragAnimator must be set before nested scrolls arrive.
 */
package com.fenvaro.weather.widget.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.refresh.RefreshHandle;
import app.weather.refresh.WeatherPagerItem;

public class MyScrollRefreshView extends NestedRefreshLayout {
    public RecyclerView recyclerView;
    public OnRefreshListener refreshListener;
    /**
     * Rearmed at each nested scroll start and cleared once a refresh fires.
     */
    public boolean canTrigger = true;

    public ValueAnimator dragAnimator;

    // 最大下拉距离
    public int maxDragDownDistance;
    public int maxDragUpDistance;
    /**
     * Offset in pixels: positive when pulled down, negative when pulled up, zero at rest.
     */
    public int dragOffset = 0;
    public boolean loadMoreEnabled;

    public MyScrollRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final ScrollCallback scrollCallback = new ScrollCallback(this);

    public void setEnableLoadMore(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    static final class ScrollCallback implements RefreshCallback {
        final MyScrollRefreshView owner;

        ScrollCallback(MyScrollRefreshView owner) {
            this.owner = owner;
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
            if ((ViewGroup) target == owner.recyclerView && dyUnconsumed < 0 && type != 1) {
                // Only caches the maximum pull-down distance
                owner.getMaxDragDownDistance();
            }
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
            if ((ViewGroup) target == owner.recyclerView && dyUnconsumed < 0 && type != 1) {
                // Only caches the maximum pull-down distance
                owner.getMaxDragDownDistance();
            }
        }

        /**
         * Takes scroll distance out of dy before the list sees it, and only for touch scrolls
         * (type 0) of the list.
         */
        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
            View list = owner.recyclerView;
            if (target == list && type == 0) {
                if (dy > 0) {
                    int offset = owner.dragOffset;
                    if (offset > 0) {
                        // Scrolling up first takes back the pull-down offset
                        if (offset - dy < 0) {
                            // For example, offset 30 and dy 50 consume 30 and leave 20 for the
                            // list.
                            dy = offset;
                        }
                        consumed[1] += dy;
                        owner.dragOffset = offset - dy;
                        owner.applyDragOffset();
                    } else if (owner.loadMoreEnabled && list != null && !list.canScrollVertically(1)) {
                        // At the bottom: pull the list up
                        consumed[1] += dy;
                        // All of dy is consumed, but the list moves only a damped share of at
                        // least one pixel: the factor 0.25 at rest turns dy 20 into 5.
                        float step = owner.getDragUpInterpolatorValue() * dy;
                        float clampedStep = step < 1.0F ? 1.0F : step;
                        if ((owner.dragOffset = (int) (owner.dragOffset - clampedStep)) <= -owner.getMaxDragUpDistance()) {
                            owner.dragOffset = -owner.getMaxDragUpDistance();
                        }
                        if (owner.refreshListener != null) {
                            owner.getTriggeringDragUpDistance();
                        }
                        owner.applyDragOffset();
                    }
                } else {
                    int maxDown = owner.getMaxDragDownDistance();
                    View scrollTarget = owner.recyclerView;
                    if (scrollTarget != null && !scrollTarget.canScrollVertically(-1)) {
                        int offset = owner.dragOffset;
                        if (offset < maxDown) {
                            // At the top: pull the list down, never past the maximum
                            int step = offset - dy > maxDown ? offset - maxDown : dy;
                            consumed[1] += dy;
                            float delta = owner.getDragDownInterpolatorValue() * step;
                            owner.dragOffset = (int) (owner.dragOffset - delta);
                            owner.applyDragOffset();
                            // Skips the pull-up recovery below.
                            return;
                        }
                    }
                    if (owner.refreshListener != null && owner.dragOffset < 0) {
                        // Scrolling down takes back the pull-up offset
                        float delta = (0.25F - owner.getDragUpInterpolatorValue()) * dy;
                        float clampedDelta = delta > -2.0F ? -2.0F : delta;
                        owner.dragOffset = (int) (owner.dragOffset - clampedDelta);
                        consumed[1] += dy;
                        owner.applyDragOffset();
                        owner.getTriggeringDragUpDistance();
                    }
                }
            }
        }

        /**
         * Accepts only the list's scrolls and cancels the spring-back, so a new drag starts from
         * the current offset.
         */
        @Override
        public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
            if (target == owner.recyclerView) {
                owner.dragAnimator.cancel();
                owner.canTrigger = true;
                return true;
            }
            return false;
        }

        @Override
        public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
            return false;
        }

        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            return false;
        }

        /**
         * Springs back over 350 ms, and a released pull-down is checked against the refresh
         * threshold.
         */
        @Override
        public void onStopNestedScroll(View child, int type) {
            if (owner.dragOffset != 0) {
                // Animate the list back to its resting position
                owner.dragAnimator.setDuration(350L);
                owner.dragAnimator.setIntValues(owner.dragOffset, 0);
                owner.dragAnimator.start();
            }
            int offset = owner.dragOffset;
            if (offset > 0) {
                owner.triggerRefreshIfNeeded();
            } else if (owner.loadMoreEnabled) {
                Math.abs(offset);
                owner.getTriggeringDragUpDistance();
            }
        }
    }

    /**
     * Returns 1 up to a quarter of the maximum, then falls quadratically to 0 at the maximum: max
     * 500 and offset 250 give ratio 0.5 and a factor of 0.444.
     */
    private float getDragDownInterpolatorValue() {
        float ratio = (float) Math.abs(dragOffset) / getMaxDragDownDistance();
        if (ratio > 0.25f) {
            float x = (ratio - 0.25f) / (1 - 0.25f);
            float y = 1 - x;
            return y * y;
        } else {
            return 1f;
        }
    }

    /**
     * Returns 0.25 at rest and falls to 0.04 once |offset| reaches 0.6 of the maximum: max 200 and
     * offset -100 give 0.0625.
     */
    private float getDragUpInterpolatorValue() {
        float ratio = 0.5f - (float) Math.abs(dragOffset) / getMaxDragUpDistance() / 2;
        if (ratio < 0.2) {
            ratio = 0.2f;
        }
        return ratio * ratio;
    }

    /**
     * A quarter of the list height, for example 500 for a height of 2000. A value of 100 or less
     * is recomputed on each call, such as 0 before layout.
     */
    private int getMaxDragDownDistance() {
        if (maxDragDownDistance > 100) {
            return maxDragDownDistance;
        }
        maxDragDownDistance = (int) (recyclerView.getHeight() * 0.25f);
        return maxDragDownDistance;
    }

    /**
     * A tenth of the height, for example 200, cached the same way.
     */
    private int getMaxDragUpDistance() {
        if (maxDragUpDistance > 100) {
            return maxDragUpDistance;
        }
        maxDragUpDistance = (int) (recyclerView.getHeight() * 0.1f);
        return maxDragUpDistance;
    }

    /**
     * Half the maximum pull-down, for example 250 of 500.
     */
    private int getTriggeringDragDownDistance() {
        return (int) (getMaxDragDownDistance() * 0.5f);
    }

    private int getTriggeringDragUpDistance() {
        return (int) (getMaxDragUpDistance() * 0.2f);
    }

    /**
     * Gives OffsetUpdateListener access to the private getter.
     */
    public static int triggeringDragUpDistanceOf(MyScrollRefreshView view) {
        return view.getTriggeringDragUpDistance();
    }

    /**
     * The listener must be a RefreshHandle, since it is cast to one.
     */
    private void triggerRefreshIfNeeded() {
        if (dragOffset > getTriggeringDragDownDistance()) {
            OnRefreshListener listener = refreshListener;
            if (listener != null && canTrigger) {
                // Hands the pull-to-refresh over to the page
                WeatherPagerItem item = ((RefreshHandle) listener).pagerItem;
                item.refreshing = true;
                item.refresh(true, true);
                canTrigger = false;
            }
        }
    }

    /**
     * Uses translation only, so layout and scroll position stay unchanged.
     */
    public final void applyDragOffset() {
        recyclerView.setTranslationY(dragOffset);

    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }


    /**
     * Has no methods; refreshListener is only null-checked or cast to RefreshHandle.
     */
    public interface OnRefreshListener {

    }
}
