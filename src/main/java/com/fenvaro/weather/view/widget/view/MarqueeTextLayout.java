/*
 * A FrameLayout that holds one single-line, endlessly scrolling text child, styled from layout
 * attributes, and can swap that text with a horizontal flip. setTextWithAnim starts a 0 to 90
 * degree rotationY turn. When that turn ends, TextSwapListener puts in the pending text and plays
 * a -90 to 0 turn, so the new text swings back into view. setMarqueeMarginEnd narrows the child,
 * slides it left by half the margin, and requests focus when the slide ends.
 */
package com.fenvaro.weather.view.widget.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import res.Styleable;

public class MarqueeTextLayout extends FrameLayout {
    public float marginEnd;
    public int textColor;
    public float textSize;

    public MarqueeText marqueeText;
    public ObjectAnimator flipOutAnimator;
    public ObjectAnimator flipInAnimator;
    public TextSwapListener textSwapListener;

    public MarqueeTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray arr = context.obtainStyledAttributes(attrs, Styleable.MARQUEE_TEXT_LAYOUT);
        // Indices 0, 1 and 2 are positions in Styleable.MARQUEE_TEXT_LAYOUT; a missing margin
        // defaults to 0.
        marginEnd = arr.getDimension(0, 0);
        // A missing color defaults to opaque white.
        textColor = arr.getColor(1, 0xFFFFFFFF);
        // default text size: 8sp
        textSize = arr.getDimension(2, (int) (getContext().getResources().getDisplayMetrics().scaledDensity
                * 8 + 0.5f));
        // Every attribute is read before recycling, because the TypedArray must not be used
        // afterwards.
        arr.recycle();
        marqueeText = new MarqueeText(getContext(), null);
        // Padding here and the top margin below are raw pixels, not dp.
        marqueeText.setPadding(10,0, 10, 0);

        marqueeText.setSingleLine(true);
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat forever.
        marqueeText.setMarqueeRepeatLimit(-1);
        marqueeText.setGravity(Gravity.CENTER);
        // TextView only scrolls a marquee while it is selected or focused, so without this the
        // text would stay still and ellipsized.
        marqueeText.setSelected(true);
        marqueeText.setFocusable(true);
        marqueeText.setFocusableInTouchMode(true);
        marqueeText.setTextColor(textColor);
        marqueeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        marqueeText.setLineSpacing(0, 0.7f);
        marqueeText.getPaint().setFakeBoldText(true);
        addView(marqueeText);

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = 6;
        marqueeText.setLayoutParams(params);

        // Both turns take 300 ms; at 90 degrees the text is edge-on and invisible, which is when
        // the swap happens.
        flipOutAnimator = ObjectAnimator.ofFloat(marqueeText, "rotationY", 0, 90).setDuration(300);
        flipInAnimator = ObjectAnimator.ofFloat(marqueeText, "rotationY", -90, 0).setDuration(300);
        textSwapListener = new TextSwapListener();
        // Only the flip-out carries the listener, so one swap plays out and then stops once the
        // flip-in ends.
        flipOutAnimator.addListener(textSwapListener);
    }

    public void setDrawableEnd(Drawable drawable) {
        if (marqueeText != null) {
            // setCompoundDrawables keeps whatever bounds the drawable already has, so they are set
            // to its intrinsic size first; a null drawable would throw here.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            marqueeText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setMarqueeMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        LayoutParams params = (LayoutParams) marqueeText.getLayoutParams();
        // The new width comes from the current laid-out width; for example, 300 px minus a 40 px
        // margin gives 260 px.
        params.width = getWidth() - marginEnd;
        marqueeText.setLayoutParams(params);
        marqueeText.clearAnimation();
        // The narrowed child stays centred, so a 40 px margin leaves 20 px free on each side;
        // sliding left by 20 px lines its left edge up with the parent and puts all 40 px at the
        // end.
        marqueeText.animate().translationX(-this.marginEnd / 2)
                .setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        // Refocusing the focusable child after the slide keeps the marquee running
                        // at its new width.
                        marqueeText.requestFocus();
                        marqueeText.invalidate();
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {

                    }
                }).start();
    }

    /**
     * Replaces the text at once, with no flip.
     */
    public void setText(String text) {
        if (marqueeText != null){
            marqueeText.setText(text);
        }
    }

    public void setTextColor(int color) {
        textColor = color;
        if (marqueeText != null) {
            marqueeText.setTextColor(color);
        }
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (marqueeText != null) {
            marqueeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * The listener reads the text only when the flip-out ends, so setting it after start() still
     * takes effect; if several calls come in during one flip, the last one is shown.
     */
    public void setTextWithAnim(String text) {
        flipOutAnimator.start();
        textSwapListener.text = text;
    }

    public Paint getTextPaint() {
        return marqueeText.getPaint();
    }

    // Swaps the text once the flip-out animation ends, then flips the text back in.
    public final class TextSwapListener implements Animator.AnimatorListener {

        /**
         * Text waiting to be shown, written by setTextWithAnim and read when the flip-out ends.
         */
        public String text;

        @Override
        public void onAnimationStart(@NonNull Animator animation) {

        }

        @Override
        public void onAnimationEnd(@NonNull Animator animation) {
            // Android also calls onAnimationEnd after a cancel, so a cancelled flip-out still
            // swaps the text and flips it in.
            if (marqueeText != null) {
                marqueeText.setText(text);
            }
            flipInAnimator.start();
        }

        @Override
        public void onAnimationCancel(@NonNull Animator animation) {

        }

        @Override
        public void onAnimationRepeat(@NonNull Animator animation) {

        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
