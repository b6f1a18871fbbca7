/*
 * Draws the snow scene. Each frame it advances every SnowRes flake through a wrapping field,
 * projects it through two Camera Y-rotations to get its screen point and depth, and draws its
 * bitmap with a size and alpha taken from that depth. SnowAnim runs fade-in and fade-out
 * AnimatorSets that drive alpha and the resource's two speed values, and the end of the fade-out
 * clears entered, which stops drawing. touch animates rotationAnimator forward or back unless a
 * fade is running.
 */
package com.fenvaro.weather.dynamic.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import animhelper.AnimationHelper;

import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.util.ArrayList;

import callback.InvalidateCallback;
import weather.anim.SnowAnimator;

public final class Snowy extends WeatherDrawable {
    /**
     * Drawing happens only while this is true; enter sets it and the end of the fade-out clears
     * it.
     */
    public boolean entered;
    /**
     * Subtracted from each flake's rotation in the second projection; in this class only
     * SnowAnim's rotation setters write it.
     */
    public float rotationAngle;
    public float alpha = 1.0f;
    public final float scale = 1.0f;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch buffer reused for every flake: the flake centre goes in slots 0..1 and a point half
     * a bitmap height below it in slots 2..3.
     */
    public final float[] points = new float[4];
    public final Matrix matrix = new Matrix();
    public final Camera camera = new Camera();
    public final Snowy.SnowAnim anim = new Snowy.SnowAnim();
    public final SnowAnimator rotationAnimator;

    /**
     * rotationAnimator starts at value 0 with 1000 ms each way and linear interpolators; it is its
     * own update listener and targets this scene.
     */
    public Snowy(InvalidateCallback animView, int age) {
        super(animView, age);
        SnowAnimator animator = new SnowAnimator();
        animator.value = 0.0F;
        animator.reverseInterpolator = new LinearInterpolator();
        animator.addUpdateListener(animator);
        animator.target = this;
        animator.forwardDuration = 1000L;
        animator.reverseDuration = 1000L;
        animator.forwardInterpolator = animator.reverseInterpolator = new LinearInterpolator();
        this.rotationAnimator = animator;
    }

    /**
     * Durations scale with the distance left: from value 0.25, going forward takes (1 - 0.25) *
     * 1000 = 750 ms and going back takes 0.25 * 1000 = 250 ms. Touches are ignored until ready and
     * while either fade set runs, and a running animation is cancelled first so it restarts from
     * its current value.
     */
    @Override
    public final void touch(boolean forward) {
        if (this.isReady) {
            SnowAnim snowAnim = this.anim;
            if (!snowAnim.fadeInSet.isRunning() && !snowAnim.fadeOutSet.isRunning()) {
                SnowAnimator animator = this.rotationAnimator;
                if (animator.isRunning()) {
                    animator.cancel();
                }
                if (forward) {
                    animator.setFloatValues(animator.value, 1.0F);
                    float duration = animator.forwardDuration;
                    animator.setDuration((long) ((1.0F - animator.value) * duration / 1.0F));
                    animator.setInterpolator(animator.forwardInterpolator);
                } else {
                    animator.setFloatValues(animator.value, 0.0F);
                    animator.setDuration((long) (animator.reverseDuration * animator.value / 1.0F));
                    animator.setInterpolator(animator.reverseInterpolator);
                }
                animator.start();
                // Going back also snaps rotation3Y to 0.
                if (!forward) {
                    AnimationHelper.of(this).setTo("rotation3Y", 0.0F).to("rotation3Y", 0);
                }
            }
        }
    }

    /**
     * Sends redraws to the host callback when there is one, and otherwise falls back to the
     * drawable's own invalidation.
     */
    @Override
    public final void invalidateSelf() {
        InvalidateCallback animBase = this.animBase;
        if (animBase != null) {
            animBase.invalidateSelf();
            return;
        }
        super.invalidateSelf();
    }

    @Override
    public final void enter(boolean animate) {
        entered = true;
        SnowAnim.playFade(this.anim, true, animate);
    }

    @Override
    public final void outer(boolean animate) {
        SnowAnim.playFade(this.anim, false, animate);
    }

    /**
     * Maps size to both speeds as 10 - 7 * size: 0 gives 10, 0.5 gives 6.5 and 1 gives 3.
     */
    public final void setSize(float size) {
        float v = 10 - size * 7;

        ((SnowRes) this.res).initialSpeedX = v;
        ((SnowRes) this.res).initialSpeedY = v;
    }

    @Override
    public final PreparableResource getResource() {
        return new SnowRes();
    }

    @Override
    public final void draw(Canvas canvas) {
        if (entered) {
            if (!this.isReady) {
                return;
            }

            for (SnowRes.Snowflake flake : (ArrayList<SnowRes.Snowflake>) ((SnowRes) this.res).particles) {
                if (flake == null) {
                    continue;
                }

                // Vertical drift grows by swaySpeed * initialSpeedY / 10 * posY, scaled by 60 /
                // refreshRate, until it reaches half of spreadY, then jumps to the opposite edge.
                // posY here is the size from the previous frame, so nearer flakes move faster.
                float driftY = flake.driftY;
                SnowRes outer = (SnowRes) this.res;
                float spreadY = outer.spreadY;
                if (driftY < spreadY / 2.0F) {
                    flake.driftY = flake.swaySpeed * outer.initialSpeedY / 10.0F * flake.posY * 60.0F / ActivityWeatherMain.refreshRate + driftY;
                } else {
                    flake.driftY = -spreadY / 2.0F;
                }

                // Horizontal drift moves the same way with fallSpeed and initialSpeedX while
                // inside ±spreadX / 2. Outside, it is flipped and shrunk to 98% each frame until
                // it falls back inside; with a half-spread of 200: 210, -205.8, 201.7, -197.7.
                float driftX = flake.driftX;
                float spreadX = outer.spreadX;
                if (driftX < spreadX / 2.0F && driftX > -spreadX / 2.0F) {
                    flake.driftX = flake.fallSpeed * outer.initialSpeedX / 10.0F * flake.posY * 60.0F / ActivityWeatherMain.refreshRate + driftX;
                } else {
                    flake.driftX = driftX * -0.98F;
                }

                // Horizontal position with a sine sway
                double baseX = flake.driftX;
                float x = (float) (Math.sin((flake.spinAngle + flake.driftY) * Math.PI / 180.0) * 10.0 + baseX);
                // Fade out near the edges of the spread area
                float xRatio = x * 1.0F / spreadX + 0.5F;
                // xRatio maps x from -spreadX/2..spreadX/2 onto 0..1, and alpha ramps over the
                // outer 10% at each side, e.g. xRatio 0.05 gives 0.5 and 0.95 gives about 0.5.
                float edgeAlpha = xRatio < 0.1F ? xRatio / 0.1F : (xRatio >= 0.9F ? (1.0F - xRatio) / 0.100000024F : 1.0F);
                float y = flake.driftY;
                float yRatio = y * 1.0F / outer.spreadY + 0.5F;
                // posX holds the fade factor for now: the y ramp rises over the first 10% and
                // falls across the whole second half (yRatio 0.75 gives 0.5), multiplied by the x
                // edge factor.
                flake.posX = (yRatio < 0.1F ? yRatio / 0.1F : (yRatio >= 0.5F ? (1.0F - yRatio) / 0.5F : 1.0F)) * edgeAlpha * 1.0F;

                SnowRes snowRes = (SnowRes) this.res;
                float[] points = this.points;
                // The start point is the first pivot plus the sway and drift offsets.
                points[0] = snowRes.screenHeight / 2.0F + x;
                points[1] = snowRes.screenWidth * 0.4F + y;
                Camera camera = this.camera;
                camera.save();
                camera.rotateY(flake.rotation);
                Matrix matrix = this.matrix;
                camera.getMatrix(matrix);
                camera.restore();
                matrix.postTranslate(snowRes.screenHeight / 2, snowRes.screenWidth * 0.4F);
                matrix.preTranslate(-snowRes.screenHeight / 2, snowRes.screenWidth * -0.4F);
                // Inverting makes the mapping undo a rotation by the flake's own angle about the
                // first pivot; a second point half a bitmap height lower is added afterwards.
                matrix.invert(matrix);
                matrix.mapPoints(points);
                points[2] = points[0];
                points[3] = flake.image.height / 2.0F + points[1];
                camera.save();
                // Both points then go through a rotation by the flake angle minus rotationAngle
                // about a second, lower pivot, so the gap between them shows how the flake is
                // foreshortened.
                camera.rotateY(flake.rotation - this.rotationAngle - 0.0F);
                camera.getMatrix(matrix);
                camera.restore();
                matrix.postTranslate(snowRes.screenHeight / 2, snowRes.screenWidth * 0.6F);
                matrix.preTranslate(-snowRes.screenHeight / 2, snowRes.screenWidth * -0.6F);
                matrix.mapPoints(points);
                // Projected size relative to the bitmap gives the depth scale
                float depth = (points[3] - points[1]) / flake.image.height * 2.0F;
                // Size is scale * depth clamped to 0.8..4, e.g. scale 1.5 at depth 1 gives 1.5 and
                // scale 5 gives 4.
                flake.posY = Math.max(0.8F, Math.min(4.0F, Math.min(4.0F, Math.max(0.8F, flake.scale * depth))));
                // Depth also raises brightness: the factor is 0.7 at depth 0.8 and grows by 0.35
                // for every 3.15 of depth, so depth 3.95 gives 1.05.
                flake.posX = ((depth - 0.8F) / 3.15F * 0.35F + 0.7F) * flake.posX;

                canvas.save();
                float size = flake.posY;
                matrix.setScale(size, size);
                SnowRes.SnowflakeImage image = flake.image;
                // Scales the bitmap by posY and offsets it so its centre lands on the projected
                // point.
                matrix.postTranslate(points[0] - image.width / 2.0F * flake.posY, points[1] - image.height / 2.0F * flake.posY);
                Paint paint = this.paint;
                // Combines the fade alpha, the per-flake factor and scale, e.g. 1 * 255 * 0.5 * 1
                // truncates to 127.
                paint.setAlpha((int) (this.alpha * 255.0F * flake.posX * this.scale));
                canvas.drawBitmap(flake.image.bitmap, matrix, paint);
                canvas.restore();
            }
        }
    }

    /**
     * Runs both fades and also serves as the fade-out listener. The fade-in plays tarIn 0 to 1
     * over 3000 ms with alpha 0 to 1 over 200 ms, and the fade-out plays tarOut 1 to 0 and alpha 1
     * to 0, both over 1000 ms.
     */
    public class SnowAnim extends AnimatorListenerAdapter {
        public float savedHeight;
        public float savedWidth;
        /**
         * Copied from the animate flag of enter or outer; it flips the sign used by the rotation
         * setters.
         */
        public boolean reverse;
        public final AnimatorSet fadeInSet = new AnimatorSet();
        public final AnimatorSet fadeOutSet = new AnimatorSet();

        {
            final ObjectAnimator speedInAnim = ObjectAnimator.ofFloat(this, "tarIn", 0f, 1f);
            speedInAnim.setDuration(3000);
            speedInAnim.setInterpolator(new LinearInterpolator());
            final ObjectAnimator alpha1Anim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
            alpha1Anim.setDuration(200);
            final ObjectAnimator speedOutAnim = ObjectAnimator.ofFloat(this, "tarOut", 1f, 0f);
            speedOutAnim.setDuration(1000);
            speedOutAnim.setInterpolator(new LinearInterpolator());
            final ObjectAnimator alpha2Anim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            alpha2Anim.setDuration(1000);
            alpha2Anim.setInterpolator(new LinearInterpolator());
            fadeInSet.playTogether(speedInAnim, alpha1Anim);
            fadeOutSet.playTogether(speedOutAnim, alpha2Anim);
        }

        /**
         * Removes itself as listener before cancelling the fade-out, because cancelling a running
         * set calls onAnimationEnd, which would clear entered during a new entry. For a fade-out
         * it saves the current speeds first so setTarOut can scale them down to zero.
         */
        public static void playFade(SnowAnim anim, boolean in, boolean entering) {
            AnimatorSet fadeOutSet = anim.fadeOutSet;
            fadeOutSet.removeListener(anim);
            fadeOutSet.cancel();
            final AnimatorSet fadeInSet = anim.fadeInSet;
            fadeInSet.cancel();
            anim.reverse = entering;
            if (in) {
                fadeInSet.start();
            } else {
                Snowy snowy = anim.getSnowy();
                // savedHeight takes initialSpeedX and savedWidth takes initialSpeedY.
                anim.savedHeight = ((SnowRes) snowy.res).initialSpeedX;
                anim.savedWidth = ((SnowRes) snowy.res).initialSpeedY;
                fadeOutSet.addListener(anim);
                fadeOutSet.start();
            }
        }

        @Keep
        // These method invocations are used in PropertyValuesHolder
        private void setAlpha(float f) {
            Snowy.this.alpha = f;
        }

        @Keep
        private void setRotationIn(float f) {
            Snowy.this.rotationAngle = (this.reverse ? -60 : 60) * f;
        }

        @Keep
        private void setRotationOut(float f) {
            Snowy.this.rotationAngle = (this.reverse ? 60 : -60) * f;
        }

        @Keep
        private void setTarIn(float f) {
            // As f rises, initialSpeedX goes from 0 to 5 and initialSpeedY from 60 down to 5; f
            // 0.5 gives 2.5 and 32.5.
            float v = 5f * f;
            ((SnowRes) Snowy.this.res).initialSpeedX = v;
            ((SnowRes) Snowy.this.res).initialSpeedY = v - f * 60.0f + 60.0f;
        }

        /**
         * Scales the speeds saved by playFade linearly toward 0; f 0.5 halves them.
         */
        @Keep
        private void setTarOut(float f) {
            ((SnowRes) Snowy.this.res).initialSpeedX = savedHeight * f;
            ((SnowRes) Snowy.this.res).initialSpeedY = savedWidth * f;
        }

        /**
         * Registered only on the fade-out set, so entered is cleared once the snow has faded, and
         * draw stops doing work from then on.
         */
        @Override
        public final void onAnimationEnd(Animator animation) {
            Snowy.this.entered = false;
        }

        private Snowy getSnowy() {
            return Snowy.this;
        }
    }
}
