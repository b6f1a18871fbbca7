/*
 * Hosts one lightning image at the top right and plays a looping flash on it. start() runs the
 * flash_thunder animation repeatedly. Each animation start sets the image to lightnings[pos], and
 * each end advances pos. After the last frame the image is hidden and a new round begins after 5
 * seconds. close() detaches the listener and any pending restart to stop the cycle, and blur()
 * scales the image's opacity.
 */
package com.fenvaro.app.base.widget.anim.flash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import d.d.b.a.AnimRes;
import d.d.b.a.DrawableRes;

public class FlashAnimation extends RelativeLayout {

    private ImageView flashIma;
    private Animation anim;
    private Runnable restartRunnable;

    /**
     * Each drawable appears twice, so one round is six flashes, two per image.
     */
    public int[] lightnings = { DrawableRes.lightning_1, DrawableRes.lightning_1,
                                DrawableRes.lightning_2, DrawableRes.lightning_2,
                                DrawableRes.lightning_3, DrawableRes.lightning_3 };
    /**
     * Index into lightnings shared by start's listener; close does not reset it, so a later start
     * resumes where it stopped.
     */
    public int pos = 0;

    public FlashAnimation(Context context) {
        super(context);
        initData(context);
    }

    public FlashAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    private void initData(Context context) {
        flashIma = new AppCompatImageView(context);
        flashIma.setBackgroundResource(lightnings[pos]);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The 50 top margin is in pixels, as setMargins expects.
        layoutParams.setMargins(0, 50, 0, 0);
        addView(flashIma, layoutParams);
        flashIma.setVisibility(GONE);

        anim = AnimationUtils.loadAnimation(context, AnimRes.flash_thunder);
    }

    public void blur(int alpha) {
        if (flashIma == null) {
            return;
        } else {
            // Maps 0–255 onto the view's 0–1 alpha; for example, 128 gives about 0.50.
            flashIma.setAlpha(alpha / 255f);
        }
    }

    public void close() {
        if (flashIma == null) {
            return;
        } else {
            // Removing the listener first stops onAnimationEnd from chaining another flash, and
            // removing the runnable cancels a pending 5-second restart.
            anim.setAnimationListener(null);
            if (restartRunnable != null) {
                flashIma.removeCallbacks(restartRunnable);
            }
            flashIma.clearAnimation();
            flashIma.setVisibility(GONE);
        }
    }

    public void start() {
       anim.setInterpolator(new AccelerateInterpolator());

        if (flashIma == null) {
            return;
        } else {
            flashIma.setVisibility(VISIBLE);
            flashIma.startAnimation(anim);

            // Set after startAnimation; an Animation holds one listener, so calling start again
            // replaces the earlier one.
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    flashIma.setBackgroundResource(lightnings[pos]);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (flashIma == null) {
                        return;
                    } else {
                        flashIma.clearAnimation();
                        pos++;
                        // After the last frame, wrap around and pause before the next round
                        boolean delay;
                        // For example, when pos goes from 5 to 6, it equals the array length, so
                        // it wraps to 0 and the pause path is taken.
                        if (pos >= lightnings.length) {
                            pos = 0;
                            delay = true;
                        } else {
                            delay = false;
                        }
                        if (delay) {
                            flashIma.setVisibility(GONE);
                            restartRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    flashIma.setVisibility(VISIBLE);
                                    flashIma.startAnimation(anim);

                                }
                            };
                            // The restart reuses the same animation and listener, so the cycle
                            // keeps going until close is called.
                            flashIma.postDelayed(restartRunnable, 5000);
                        } else {
                            flashIma.setVisibility(VISIBLE);
                            flashIma.startAnimation(anim);
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }
}
