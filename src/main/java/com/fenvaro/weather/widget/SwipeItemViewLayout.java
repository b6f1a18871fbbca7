/*
 * Turns a horizontal scroll view into a swipeable list row whose content slides aside to reveal a
 * menu of remind and delete buttons, plus a confirm-delete state. When a finger lifts, a runnable
 * polls the scroll position every 28 ms until it stops changing, then animates scrollX to the menu
 * width or back to 0 depending on how far the row was dragged. Open state, scroll permission and
 * the button views are shared between the touch handlers, the runnable and the animator's end
 * callback. Child views are found by id in addView, and setShowDelete must run after them because
 * it uses the delete button and schedules the menu width measurement.
 */
package com.fenvaro.weather.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import weather.common.util.DensityUtil;

import weather.forecast.channel.R;

public class SwipeItemViewLayout extends HorizontalScrollView {
    /**
     * Last scroll position read by scrollRunnable; compared with the next read to tell when
     * scrolling has settled.
     */
    private int currentX = 0;
    public static final String TAG = "SwipeItemLayout";
    /**
     * Scroll target when the menu opens; stays 0 until the runnable posted by setShowDelete copies
     * mBaseMenuWidth into it.
     */
    private int mMenuWidth;
    /**
     * Set when an open or close is requested and set again from the target when the animation
     * ends.
     */
    private boolean mIsOpen;
    /**
     * When false, onScrollChanged skips the listener, the runnable does not snap and smoothToItem
     * does nothing.
     */
    private boolean mCanScroll;
    private AppCompatImageView mDeleteBtn;
    private AppCompatImageView mDeleteBtnTmp;
    private AppCompatImageView mRemindBtn;
    private View mConfirmDeleteView;

    /**
     * Scroll target for showConfirmView, measured from the temporary confirm button in
     * setShowDelete.
     */
    private int mConfirmWidth;

    private Handler mScrollHandler;
    private ScrollViewListener mScrollViewListener;

    private boolean mIsShowDelete = true;
    private int mBaseMenuWidth;

    public interface ScrollViewListener {
        void onScrollChanged5(SwipeItemViewLayout SwipeItemLayout, int x, int y, int oldx, int oldy);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.mScrollViewListener = scrollViewListener;
    }

    public SwipeItemViewLayout(Context context) {
        this(context, null);
    }

    public SwipeItemViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBaseMenuWidth = (int) DensityUtil.dpToPx(140);
        mScrollHandler = new Handler();
    }

    /**
     * The rect is the content's own drawing area, so x and y must already include the row's scroll
     * offset, as dispatchTouchEvent passes them.
     */
    private boolean isTouchContent(int x, int y) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        Rect rect = new Rect();
        content.getDrawingRect(rect);
        return rect.contains(x, y);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!mCanScroll) {
            return;
        }

        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged5(this, l, t, oldl, oldt);
        }
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // A move cancels any pending settle poll so the row is not snapped while the finger drags
        // it; lifting starts the poll. The event still goes to the scroll view so normal scrolling
        // and flinging happen.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!isFocused()) {
                    requestFocus();
                }
                if (mScrollHandler != null) {
                    mScrollHandler.removeCallbacks(scrollRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mScrollHandler != null) {
                    mScrollHandler.post(scrollRunnable);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    // Polls the scroll position until it settles, then snaps the menu open or closed
    private Runnable scrollRunnable = new Runnable() {

        @Override
        public void run() {
            // Two reads 28 ms apart with the same value mean scrolling has stopped. While the
            // confirm view is shown or scrolling is disabled, the poll just ends without moving
            // the row.
            if (getScrollX() == currentX) {
                if (mConfirmDeleteView.getVisibility() != View.VISIBLE) {
                    if (mCanScroll) {
                        String s = mMenuWidth + "——————————" + currentX;
                        // For a menu width of 440 the threshold is 200, so a row settled at 250
                        // opens and one at 150 closes.
                        if (Math.abs(currentX) > ((double) (mMenuWidth)) / 2.2) {
                            mIsOpen = true;

                            smoothToItem(mMenuWidth, true);
                        } else {
                            mIsOpen = false;
                            clearFocus();
                            smoothToItem(0, true);
                        }
                        mScrollHandler.removeCallbacks(this);
                    }
                }
            } else {
                currentX = getScrollX();
                mScrollHandler.postDelayed(this, 28);
            }
        }
    };

    /**
     * mIsOpen is cleared even when scrolling is disabled and smoothToItem returns without
     * animating.
     */
    public void close() {
        mIsOpen = false;
        smoothToItem(0, true);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    /**
     * Animates the view's scrollX property to x. isMove true is the normal open or close, which
     * restores the remind and delete buttons and hides the confirm view at the end; false is the
     * confirm step, which hides both buttons and shows the confirm view when deleting is allowed.
     */
    private void smoothToItem(final int x, final boolean isMove) {
        if (!mCanScroll) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofInt(SwipeItemViewLayout.this, "scrollX", x));
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Any nonzero target, including the confirm width, counts as open.
                mIsOpen = x != 0;
                if (!mIsOpen) {
                    clearFocus();
                }

                if (isMove) {

                    mRemindBtn.setVisibility(View.VISIBLE);
                    mConfirmDeleteView.setVisibility(View.GONE);

                    if (mIsShowDelete) {
                        mDeleteBtn.setVisibility(View.VISIBLE);
                        if (mDeleteBtnTmp != null) {
                            mDeleteBtnTmp.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    mRemindBtn.setVisibility(View.GONE);
                    mDeleteBtn.setVisibility(View.GONE);

                    if (mIsShowDelete) {
                        if (mDeleteBtnTmp != null) {
                            mDeleteBtnTmp.setVisibility(View.GONE);
                        }
                        mConfirmDeleteView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        animatorSet.start();
    }

    @Override
    @SuppressLint("RtlHardcoded")
    public void addView(View child, int position, ViewGroup.LayoutParams params) {
        // The buttons are looked up again after every added child, so they are found once the
        // subtree holding them is added; the layout editor skips this.
        super.addView(child, position, params);
        if (isInEditMode())
            return;
        mRemindBtn = findViewById(R.id.btn_remind);
        mDeleteBtn = findViewById(R.id.btn_delete);
        mConfirmDeleteView = findViewById(R.id.btn_confirm_delete);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A tap on the content while open only closes the menu. Returning false means children
        // never receive this gesture. The tap is taken where it lies in the scrolled row, so a
        // tap on the shown menu reaches the menu.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mIsOpen) {
            if (isTouchContent((int) event.getX() + getScrollX(), (int) event.getY())) {
                close();
                return false;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * getHitRect gives the confirm view's bounds in its parent's coordinates, so x and y must be
     * in that same space. Returns false while the view is hidden.
     */
    public boolean isTouchConfirmDelete(int x, int y) {
        View confirmDeleteView = getConfirmDeleteView();
        if (confirmDeleteView != null && confirmDeleteView.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            confirmDeleteView.getHitRect(rect);
            return rect.contains(x, y);
        }
        return false;
    }

    public View getContentView() {
        return findViewById(R.id.view_content);
    }


    public View getConfirmDeleteView() {
        return findViewById(R.id.btn_confirm_delete);
    }


    /**
     * Disabling hides the menu and its holder entirely; enabling shows the menu and keeps the
     * holder invisible but still taking space.
     */
    public void setScrollEnable(boolean scrollEnable) {
        this.mCanScroll = scrollEnable;

        View viewMenu = findViewById(R.id.view_menu);
        View viewMenuHolder = findViewById(R.id.view_menu_holder);
        if (!scrollEnable) {
            viewMenu.setVisibility(View.GONE);
            viewMenuHolder.setVisibility(View.GONE);
        } else {
            viewMenu.setVisibility(View.VISIBLE);
            viewMenuHolder.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows or hides both the delete button and its temporary copy. The temporary confirm button
     * is made invisible so it can be measured without being seen.
     */
    public void setShowDelete(boolean showDelete) {
        mIsShowDelete = showDelete;
        final View viewMenuHolder = findViewById(R.id.view_menu_holder);
        final View confirmDeleteViewTmp = findViewById(R.id.btn_confirm_delete_tmp);
        confirmDeleteViewTmp.setVisibility(View.INVISIBLE);

        mDeleteBtn.setVisibility(View.VISIBLE);
        mDeleteBtnTmp = findViewById(R.id.btn_delete_tmp);
        if (!showDelete) {
            mDeleteBtn.setVisibility(View.GONE);
            mDeleteBtnTmp.setVisibility(View.GONE);
        } else {
            mDeleteBtnTmp.setVisibility(View.VISIBLE);
            mDeleteBtn.setVisibility(View.VISIBLE);
        }

        // Measure the confirm button once laid out, then hide it again
        viewMenuHolder.post(() -> {
            confirmDeleteViewTmp.setVisibility(View.VISIBLE);
            mConfirmWidth = confirmDeleteViewTmp.getWidth() - 35;
            mMenuWidth = mBaseMenuWidth;

            confirmDeleteViewTmp.setVisibility(View.GONE);
        });
    }

    /**
     * Slides the row to the confirm width and switches the buttons to the confirm state once the
     * animation ends.
     */
    public void showConfirmView() {
        smoothToItem(mConfirmWidth, false);
    }
}
