/*
 * Cycles a marquee text view through a list of strings while it is attached to a window. start()
 * shows the current string with a fade-in and schedules animRunnable after duration ms. The
 * runnable fades the text out, and when that ends the index advances, wrapping to the first
 * string, and start() runs again. Detaching cancels the animation, clears isShown and removes the
 * pending runnable, which ends the loop.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenvaro.weather.view.widget.view.MarqueeText;

import lib.weather.base.res.AnimResources;
import lib.weather.base.res.ViewStyleables;

public class FadingTextView extends MarqueeText {
    /**
     * 默认的文字切换间隔
     */
    private final int DEFAULT_DURATION = 3000;

    /**
     * 文字切换的间隔
     */
    private int duration;

    /**
     * 存储循环切换的文字
     */
    private CharSequence[] textContents;

    /**
     * Index of the string shown; with 3 strings it goes 0, 1, 2, 0.
     */
    private int textPosition = 0;

    /**
     * Set on attach and cleared by stop(), so a fade-out that ends after detach does not restart
     * the cycle.
     */
    private boolean isShown;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    private final Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            FadingTextView.this.startAnimation(fadeOutAnimation);
            // The listener goes on the fade-out animation just started; the same Animation object
            // is reused every cycle, so each run replaces the previous listener.
            FadingTextView.this.getAnimation().setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isShown) {
                        textPosition = (textPosition >= textContents.length - 1 ? 0 : textPosition + 1);
                        start();
                    }
                }
            });
        }
    };

    public FadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 加载渐隐渐现动画
        fadeInAnimation = AnimationUtils.loadAnimation(context, AnimResources.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, AnimResources.fade_out);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ViewStyleables.FadingTextView);
        // Read in milliseconds, as postDelayed uses it, with 3000 as the default.
        duration = typedArray.getInteger(ViewStyleables.FadingTextView_duration,
                DEFAULT_DURATION);
        // Null when the attribute is absent; texts must then be set with setTexts before the view
        // is attached, because start() indexes this array.
        textContents = typedArray.getTextArray(ViewStyleables.FadingTextView_texts);
        typedArray.recycle();
    }

    public FadingTextView(Context context) {
        this(context, null);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 显示当前文字并开始渐现动画
     */
    private void start() {
        setText(textContents[textPosition]);
        startAnimation(fadeInAnimation);
        // The delay counts from the start of the fade-in, so the fade-in time is part of duration.
        postDelayed(animRunnable, duration);
    }

    private void stop() {
        if (getAnimation() != null) {
            getAnimation().cancel();
        }
        isShown = false;
        removeCallbacks(animRunnable);
    }

    public CharSequence[] getTextContents() {
        return textContents;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isShown = true;
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 设置界面切换时间
     */
    public void setDuration(int duration) {
        // Applies from the next scheduled switch; a value of 1 ms is accepted.
        if (duration < 1) {
            throw new IllegalArgumentException("duration must more than 1");
        }
        this.duration = duration;
    }

    /**
     * 为该TextView设置显示文本内容
     */
    public void setTexts(String... textContents) {
        if (textContents.length < 1) {
            throw new IllegalArgumentException(
                    "This TextView's contents' length must more than 1");
        }
        // The new array is shown from the next call to start(); textPosition is not reset.
        this.textContents = textContents;
    }

    /**
     * 为该TextView设置显示文本内容
     */
    public void setTexts(int resId) {
        String[] texts = getContext().getResources().getStringArray(resId);
        if (texts != null) {
            if (texts.length < 1) {
                throw new IllegalArgumentException(
                        "This TextView's contents' length must more than 1");
            }
            this.textContents = texts;
        }
    }
}
