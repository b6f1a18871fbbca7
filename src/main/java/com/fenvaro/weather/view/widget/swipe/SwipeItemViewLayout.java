/*
 * Horizontal scroll row whose content slides aside to reveal a menu at its end. When the finger
 * lifts, a runnable samples scrollX every 28 ms on the view's Handler. Once two samples match, the
 * row snaps open to menuWidth if it moved past menuWidth / 2.2, else back to 0, and menuOpen
 * records the result for SwipeRecyclerView. A press on the content of an open row closes it, and
 * snapping and the listener work only while scrollEnabled is true.
 */
package com.fenvaro.weather.view.widget.swipe;

import density.DensityUtils;

import swipe.SwipeAnimatorListener;
import swipe.ViewPostRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.m_2;

import com.fenvaro.weather.view.R;

public class SwipeItemViewLayout extends HorizontalScrollView {

    public static final int NO_STATE = 0;
    /**
     * Set only by scrollStopChecker: true when it snaps open, false when it snaps closed.
     */
    public boolean menuOpen;
    /**
     * Scroll offset the row opens to, and the base of the snap threshold.
     */
    public int menuWidth;
    //menu width with Menu margin
    public int menuWidthWithMargin;
    /**
     * Last scrollX sampled by scrollStopChecker, compared with the next sample to tell that
     * scrolling has stopped.
     */
    public int scrollPosition = 0;
    public boolean showDelete = true;

    public AppCompatImageView startIcon;
    public AppCompatImageView endIcon;
    public AppCompatImageView deleteIcon;
    public View confirmDeleteView;
    /**
     * False by default, so animateScrollTo, the scroll listener and the snap do nothing until
     * setScrollEnable(true).
     */
    public boolean scrollEnabled;

    public SwipeItemViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        menuWidthWithMargin = (int) DensityUtils.dp(140.0F);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Skipped in the layout editor preview. The lookups repeat for every added child because
        // findViewById returns null for an id not yet in the hierarchy.
        if (isInEditMode()) {
            return;
        }
        startIcon = findViewById(R.id.start_icon);
        endIcon = findViewById(R.id.end_icon);
        confirmDeleteView = findViewById(R.id.confirm_delete_view);
    }

    public View getContentView() {
        return findViewById(R.id.scrollContentView);
    }

    public View getConfirmDeleteView() {
        return findViewById(R.id.confirm_delete_view);
    }

    public void animateScrollTo(int destination) {
        if (scrollEnabled == false) {
            return;
        }
        // The animator moves the row through the scrollX property (setScrollX), and
        // SwipeAnimatorListener receives the same destination.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator xTranslate =
                ObjectAnimator.ofInt(this, "scrollX", destination);
        animatorSet.playTogether(xTranslate);
        animatorSet.addListener(new SwipeAnimatorListener(this, destination));
        animatorSet.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the menu is open, a press on the content closes it. Returning false stops the
        // gesture here, so the content gets no click. The press is taken where it lies in the
        // scrolled row, so a press on the shown menu reaches the menu.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && menuOpen) {
            int x = (int) ev.getX() + getScrollX();
            int y = (int) ev.getY();
            View contentView = getContentView();
            boolean touchContentView = contentView != null && contentRect(contentView).contains(x, y);
            if (touchContentView) {
                animateScrollTo(0);
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The content's drawing rect starts at its own scroll, normally 0, so it spans 0 to its width;
     * e.g. width 300 and scrollX 140: a press at x 50 maps to 190 and closes the menu, one at x
     * 200 maps to 340 and reaches the menu.
     */
    private Rect contentRect(View contentView) {
        Rect rect = new Rect();
        contentView.getDrawingRect(rect);
        return rect;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.d("SwipeItemLayout", "ViewHolder: " + l + "  ");
        // Every change is logged, but the new left offset reaches the listener only while
        // scrolling is enabled.
        if (scrollEnabled == false) {
            return;
        }
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(l);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(int abs);
    }

    public ScrollViewListener scrollViewListener;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        View contentView = findViewById(R.id.swipe_content_view);
        View confirmDeleteView = findViewById(R.id.confirm_delete_view);
        // Resets the confirm view to hidden; endIcon must already have been found by addView.
        confirmDeleteView.setVisibility(View.INVISIBLE);
        endIcon.setVisibility(View.VISIBLE);
        deleteIcon = findViewById(R.id.delete_end_icon);
        // The menu width with margin becomes 140 dp with the delete icon and 80 dp without it.
        if (showDelete) {
            deleteIcon.setVisibility(View.VISIBLE);

            endIcon.setVisibility(View.VISIBLE);
            menuWidthWithMargin = (int) DensityUtils.dp(140.0F);
        } else {
            endIcon.setVisibility(View.GONE);

            deleteIcon.setVisibility(View.GONE);
            menuWidthWithMargin = (int) DensityUtils.dp(80.0F);
        }
        contentView.post(new ViewPostRunnable(this, confirmDeleteView));
    }

    public void setScrollEnable(boolean enable) {
        this.scrollEnabled = enable;
        View contentView = findViewById(R.id.swipe_extra_view);
        View confirmDeleteView = findViewById(R.id.swipe_content_view);
        // Disabling hides swipe_extra_view and swipe_content_view with GONE, so they take no
        // space; enabling shows the extra view and leaves swipe_content_view INVISIBLE, laid out
        // but not drawn.
        if (enable == false) {
            contentView.setVisibility(GONE);
            confirmDeleteView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            confirmDeleteView.setVisibility(View.INVISIBLE);
        }
    }

    public final Runnable scrollStopChecker = new Runnable() {
        @Override
        public void run() {
            // Equal samples 28 ms apart mean the scroll, including any fling, has stopped.
            int newPosition = getScrollX();
            if (newPosition == scrollPosition) {
                // Returning here also ends polling, so no snap happens while the confirm view is
                // shown or scrolling is disabled.
                if (confirmDeleteView.getVisibility() == View.VISIBLE || scrollEnabled == false) {
                    return;
                }
                m_2.a(new StringBuilder().append(menuWidth).append("——————————"), scrollPosition,
                        "onScrollStopped: ");
                // Example: menuWidth 220 gives a threshold of 100, so a row stopped at scrollX 120
                // opens to 220 and one at 80 closes to 0.
                if (Math.abs(scrollPosition) > (menuWidth / 2.2)) {
                    menuOpen = true;
                    animateScrollTo(menuWidth);
                } else {
                    menuOpen = false;
                    clearFocus();
                    animateScrollTo(0);
                }
                // Drops any other pending copy of this runnable, such as one posted by an earlier
                // ACTION_UP, so polling ends after one snap.
                handler.removeCallbacks(this);
                return;
            }

            scrollPosition = getScrollX();
            handler.postDelayed(this, 28);
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view; the checker
     * above reads this field only when it runs, after construction.
     */
    public final Handler handler = new Handler();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // Lifting the finger starts polling for the end of the scroll or fling.
            case MotionEvent.ACTION_UP:
                if (handler != null) {
                    handler.post(scrollStopChecker);
                }
                break;

            // Dragging cancels pending checks so the row never snaps mid-drag; focus is taken here
            // and cleared when the row snaps closed.
            case MotionEvent.ACTION_MOVE:
                if (!isFocused()) {
                    requestFocus();
                }
                if (handler != null) {
                    handler.removeCallbacks(scrollStopChecker);
                }
                break;

        }

        return super.onTouchEvent(event);
    }

    public int getMenuWidth() {
        return menuWidth;
    }

    public int getMenuWidthWithoutMargin() {
        // E.g. 140 dp gives 115 dp, and 80 dp gives 55 dp.
        return (int) (menuWidthWithMargin - DensityUtils.dp(25.0F));
    }
}
