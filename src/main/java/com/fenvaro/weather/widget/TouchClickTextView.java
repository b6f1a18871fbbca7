/*
 * Text view that detects its own taps and passes its drag gestures on to an attached ViewPager. A
 * touch counts as a tap only when it lifts within 400 ms and within 15 dp of where it went down.
 * Down and up events always reach the pager. Move events reach it only once the touch has stopped
 * qualifying as a tap, so small jitters do not nudge the pager. dispatchTouchEvent reports every
 * event as consumed, and the standard click path is bypassed.
 */
package com.fenvaro.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import density.DensityUtils;

public class TouchClickTextView extends AppCompatTextView {
    public float downX, downY;
    public long downTime;
    public View.OnClickListener clickListener;
    /**
     * Set on every down event and cleared for good within that gesture once time or distance rules
     * out a tap.
     */
    public boolean clickPending = true;
    public final static float touchSlop = DensityUtils.dpToPx(15f);
    public ViewPager viewPager;

    public TouchClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                downTime = System.currentTimeMillis();
                clickPending = true;
                if (viewPager != null) {
                    // The pager receives the same event object, with coordinates local to this
                    // view.
                    viewPager.dispatchTouchEvent(ev);
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                if (clickPending) {
                    final long timeDuration = Math.abs(System.currentTimeMillis() - downTime);
                    // Any one of the three limits ends the tap. For example, a 20 dp horizontal
                    // move in 100 ms cancels it.
                    if (timeDuration > 400 || Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop) {
                        clickPending = false;
                    }
                } else if (viewPager != null) {
                    viewPager.dispatchTouchEvent(ev);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (clickPending) {
                    final long timeDuration = Math.abs(System.currentTimeMillis() - downTime);
                    // The limits are strict, so a touch lasting exactly 400 ms or moving exactly
                    // the slop does not click.
                    if (timeDuration < 400 && Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop) {
                        if (clickListener != null) {
                            clickListener.onClick(this);
                        }
                    }
                }
                // The up event goes to the pager whether or not a click fired, so it can finish or
                // settle its drag.
                if (viewPager != null) {
                    viewPager.dispatchTouchEvent(ev);
                }

                break;
        }

        return true;
    }


    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is only stored and not handed to the superclass, so clicks come only from
        // dispatchTouchEvent.
        this.clickListener = l;
    }
}
