/*
 * Draws a field of white dots that drifts sideways, with some of the dots twinkling. The first
 * draw at which the view is larger than 10 px in both directions scatters 360 particles: 320 with
 * type 0 and 40 with type 1. After that, each frame moves every particle left by its own speed
 * plus the shared expandSpeed, and wraps it at the edges. The animator is started on attach and
 * stopped on detach; it feeds twinkleProgress and invalidates, so onDraw runs continuously while
 * the view is attached.
 */
package com.fenvaro.jpweatherinfo.moon_phase.stars;

import starfield.StarParticle;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class StarsTwinkledView extends View {

    // 画笔
    public final Paint paint = new Paint();
    // 动画驱动器
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    // 星星数据
    public ArrayList stars;
    /**
     * All twinkling stars share this value, so they fade in and out together. Starting at 1 makes
     * their alpha 0 until the first animator update.
     */
    public float twinkleProgress = 1;
    /**
     * Used only for edge wrapping in onDraw; star placement uses its own local Random.
     */
    public final Random random = new Random();

    /**
     * Added to every star's own speed each frame; it is zero until setExpandSpeed is called.
     */
    public float expandSpeed;

    public long startTime = 0;

    public StarsTwinkledView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        // While attached, the animator runs the twinkle and redraws the field on every step.
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            twinkleProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further updates, so no invalidate arrives after detach; the next attach
        // restarts the loop from onAttachedToWindow.
        animator.cancel();
        animator.end();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars are built here because the view size is not known in the constructor. If either
        // dimension is 10 px or less, stars stays null and the frame draws nothing, so creation is
        // retried on the next draw.
        if (stars == null) {
            int width = getWidth();
            int height = getHeight();

            if (width > 10 && height > 10) {
                stars = new ArrayList();
                Random random = new Random();

                // 静态星星
                for (int i = 0; i < 320; i++) {
                    int x = random.nextInt(width);
                    int y = random.nextInt(height);
                    // Static stars get 0 to 4 from nextInt(5), while twinkling ones below use
                    // nextInt(3) + 2, giving 2 to 4.
                    int rad = random.nextInt(5);
                    stars.add(new StarParticle(x, y, 0, rad));
                }

                // 闪烁星星
                for (int i = 0; i < 40; i++) {
                    int x = random.nextInt(width);
                    int y = random.nextInt(height);
                    int rad = random.nextInt(3) + 2;
                    stars.add(new StarParticle(x, y, 1, rad));
                }
            }
        }

        if (stars == null) {
            return;
        }

        for (Object star : stars) {
            StarParticle starParticle = (StarParticle) star;
            paint.setStrokeWidth(starParticle.strokeWidth);

            // A star that passed the left edge on the previous frame reappears 0 to 19 px past the
            // right edge; for example, width 1080 gives x in 1080..1099.
            if (starParticle.x < 0) {
                int width = getWidth();
                starParticle.x = width + random.nextInt(20);
            }
            starParticle.x -= starParticle.speed + expandSpeed;
            int width = getWidth();
            // Handles motion to the right, as when speed plus expandSpeed is negative: once past
            // width + 10, the star restarts at x from -10 to 14.
            if (starParticle.x > width + 10) {
                starParticle.x = random.nextInt(25) - 10;
            }
            if (starParticle.type == 1) {
                // Alpha is sin(pi * progress) * 255: progress 0.5 gives 255, while 0 or 1 gives 0.
                int alpha = (int) (Math.sin(Math.PI * twinkleProgress) * 255);
                paint.setAlpha(alpha);
                canvas.drawCircle(starParticle.x, starParticle.y, starParticle.radius, paint);
            } else {
                paint.setAlpha(255);
                canvas.drawCircle(starParticle.x, starParticle.y, starParticle.radius, paint);
            }
        }
    }

    public void setExpandSpeed(float expandSpeed) {
        this.expandSpeed = expandSpeed;
    }
}
