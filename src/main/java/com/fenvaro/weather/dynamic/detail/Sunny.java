/*
 * Draws the sunny detail scene from a WeatherDetailAnimation resource whose sprites tilt and fade
 * together as one shared rotation swings between -54 and 54. enter, touch and outer start or
 * reverse animations keyed "allAlpha", "spillDownTarX", "haloDownTarX" and "rotation" on this
 * object. Each draw runs prepare, whose move_* methods turn those values into per-sprite position,
 * scale and angle fields. drawLight then renders every sprite through one shared Matrix and Paint.
 * An enter that arrives before the resource is ready is replayed from onAllPrepared.
 */
package com.fenvaro.weather.dynamic.detail;

import animation.AnimInterpolator;
import animation.AnimUtils;
import animconfig.AnimParams;
import animator.PropertyAnimator;
import callback.InvalidateCallback;
import util.ListUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;

import java.util.Iterator;

public class Sunny extends WeatherDrawable<WeatherDetailAnimation> {
   private static final String TAG = "DynamicBackSunny";
   /**
    * Direction of the next swing: enter passes it to startAnim, and setRotation flips it at each
    * end of the range.
    */
   boolean rotationRight = true;
   private static final int moveRate = 5;
   private Paint paint;
   private Matrix matrix;
   /**
    * Outer fade set by setAlpha; drawLight multiplies it into every sprite's alpha, so 0 hides the
    * scene even while alpha is 1.
    */
   private float vertical_alpha;
   /**
    * Touch fade animated between 0 and 1 by touch_alpha; draw does nothing while it is exactly 0.
    */
   private float alpha;
   /**
    * Shared tilt in degrees read by every move_* method; startAnim and setRotation keep it
    * swinging between -54 and 54, and touch_move sets it directly.
    */
   private float rotation;
   /**
    * Runs from 0 to 100 under touch_halo; move_halo divides it by 100 to blend drift sprites
    * toward their targets.
    */
   private float haloDownTarX;
   private int screen_height;
   private int screen_width;
   /**
    * Runs from 0 to 100 under touch_spill; move_spill_x scales the snow sprites' sideways spread
    * by it / 100.
    */
   private float spillDownTarX;
   private float translateX;
   private int center_y;
   /**
    * Fraction of each drift sprite's offset from center_y that depends on haloDownTarX; move_halo
    * keeps the remaining 1 - downMove.
    */
   private float downMove;
   /**
    * Set when enter arrives before the resource is ready, so that onAllPrepared can call enter
    * again.
    */
   private boolean readyDraw = false;

   public Sunny(InvalidateCallback dynamicBackManager, int weatherType) {
      super(dynamicBackManager, weatherType);
      this.paint = new Paint();
      this.matrix = new Matrix();
      this.vertical_alpha = 1.0F;
      this.alpha = 0.0F;
      // Screen size is read once at construction; draw uses the width to place the scene.
      this.screen_height = ListUtils.screenHeight(ApplicationWeatherBase.getInstance());
      this.screen_width = ListUtils.screenWidth(ApplicationWeatherBase.getInstance());
      // Fixed point, in the translated canvas used by draw, that move_halo pulls drift sprites
      // toward.
      this.center_y = 1000;
      this.downMove = 0.1F;
   }

   private void drawLight(Canvas canvas, WeatherDetailAnimation.Sprite sprite) {
      // Moves the bitmap's centre to (positionX, positionY), scales about that point, then rotates
      // by the sprite's translateX value in degrees about (pivotX, anchorHeight); the move_*
      // methods use translateX as this angle.
      this.matrix.setTranslate(sprite.positionX - sprite.bitmapWidth / 2.0F, sprite.positionY - sprite.bitmapHeight / 2.0F);
      this.matrix.postScale(sprite.scaleY, sprite.scaleX, sprite.positionX, sprite.positionY);
      this.matrix.postRotate(sprite.translateX, sprite.pivotX, sprite.anchorHeight);
      Bitmap bitmap = sprite.bitmap;
      if (bitmap != null && !bitmap.isRecycled()) {
         // Example: vertical_alpha 1, alpha 0.5 and sprite scale 0.8 give (int)(255 × 0.5 × 0.8) =
         // 102.
         int paintAlpha = (int)(this.vertical_alpha * 255.0F * this.alpha * sprite.scale);
         // Scale can fall below zero (rainSprite4 and rainSprite5 in move_line), so the result is
         // clamped at 0.
         if (paintAlpha < 0) {
            paintAlpha = 0;
         }

         this.paint.setAlpha(paintAlpha);
         canvas.drawBitmap(bitmap, this.matrix, this.paint);
      }
   }

   private float getAllAlpha() {
      return this.alpha;
   }

   private float getHaloDownTarX() {
      return this.haloDownTarX;
   }

   private float getSpillDownTarX() {
      return this.spillDownTarX;
   }

   private void move_halo() {
      // the sun fades in (and the clouds out) once the tilt passes 20 degrees
      float sunAlpha = Math.min(Math.max((Math.abs(this.rotation / 2.0F) - 10.0F) / 5.0F, 0.0F), 1.0F);
      // Each drift sprite is placed between its targetY and center_y, rescaled, and turned by half
      // the tilt.
      Iterator iterator = this.res.spriteList.iterator();

      while(iterator.hasNext()) {
         WeatherDetailAnimation.DriftSprite sprite = (WeatherDetailAnimation.DriftSprite)iterator.next();
         float centerY = (float)this.center_y;
         float offsetY = sprite.targetY - centerY;
         float downMove = this.downMove;
         // Example: targetY 600 gives offsetY -400. With haloDownTarX 100, sprite alpha 1 and
         // rotation 0, the factor is 0.1 + 0.9 = 1, so positionY is 600. With haloDownTarX 0 the
         // factor is 0.9 and positionY is 640. Rotation 54 subtracts a further 0.135.
         sprite.positionY = (this.haloDownTarX / 100.0F * downMove * sprite.alpha + (1.0F - downMove) - Math.abs(this.rotation / 2.0F / 200.0F)) * offsetY + centerY;
         double baseAlpha = sprite.alphaFactor;
         // The sine of half the tilt times fallSpeed, in degrees, adds up to ±0.2 to alphaFactor,
         // and the result is capped at 1.
         sprite.scale = (float)Math.min(1.0D, Math.sin(this.rotation / 2.0F * sprite.fallSpeed * 3.141592653589793D / 180.0D) * 0.20000000298023224D + baseAlpha);
         sprite.translateX = this.rotation / 2.0F;
      }

      WeatherDetailAnimation res = this.res;
      WeatherDetailAnimation.Sprite cloudSprite = res.cloudSprite1;
      float cloudScale = cloudSprite.scale;
      // Example: rotation 25 gives sunAlpha 0.5, so the clouds are multiplied by 0.5. The loop
      // above has just set both clouds' scale afresh, so the factor does not compound over frames.
      float fade = 1.0F - sunAlpha;
      cloudSprite.scale = cloudScale * fade;
      res.cloudSprite2.scale *= fade;
      // The sun's fade is sunAlpha, which reaches 1 from |rotation| 30 on; the sun turns by half
      // the tilt, like the drift sprites.
      WeatherDetailAnimation.Sprite sunSprite = res.sunSprite;
      sunSprite.scale = sunAlpha;
      sunSprite.translateX = this.rotation / 2.0F;
   }

   private void move_light() {
      // The two bottom sprites turn by a third of the tilt, and the side sprites by a fifth plus
      // their start angle; rotation 30 gives 10 and 6.
      float lightRotation = this.rotation / 3.0F;
      WeatherDetailAnimation res = this.res;
      res.rainBottomSprite.translateX = lightRotation;
      res.lightningBottomSprite.translateX = lightRotation;
      WeatherDetailAnimation.Sprite sprite = res.leftSprite;
      sprite.translateX = this.rotation / 5.0F + sprite.initialTranslateX;
      res = this.res;
      sprite = res.rightSprite;
      sprite.translateX = this.rotation / 5.0F + sprite.initialTranslateX;
   }

   private void move_line() {
      WeatherDetailAnimation.Sprite sprite = this.res.horizonSprite;
      // Line sprites turn with the full tilt plus an |sin(rotation)| term that grows the same way
      // on either side; rotation 30 gives sin 0.5, so the horizon ends 30 + 5 degrees past its
      // start angle.
      sprite.translateX = (float)((double)this.res.horizonSprite.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 10.0D) + this.rotation;
      sprite = this.res.rainSprite1;
      sprite.translateX = (float)((double)this.res.rainSprite1.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 20.0D + this.rotation);
      sprite = this.res.rainSprite1;
      sprite.scaleX = (float)((double)this.res.rainSprite1.baseScale + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 0.5D);
      sprite = this.res.rainSprite3;
      sprite.translateX = this.res.rainSprite3.initialTranslateX + this.rotation;
      sprite = this.res.rainSprite4;
      sprite.translateX = (float)((double)this.res.rainSprite4.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 20.0D + this.rotation);
      sprite = this.res.rainSprite4;
      sprite.scaleX = (float)((double)this.res.rainSprite4.baseScale + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 1.5D);
      // This fade is 1 for rotation ≥ -40 and 0.5 at -45; from -50 down it is zero or below, which
      // drawLight clamps to 0.
      this.res.rainSprite4.scale = Math.min(5.0F + this.rotation / 10.0F, 1.0F);
      sprite = this.res.rainSprite5;
      sprite.translateX = this.res.rainSprite5.initialTranslateX + this.rotation;
      WeatherDetailAnimation.Sprite fadingSprite = this.res.rainSprite5;
      fadingSprite.scaleX = (float)((double)this.res.rainSprite5.baseScale - Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)));
      // The fade is 1 - 3|sin|: 1 at rotation 0, about 0.48 at 10, zero near 19.5 degrees, and
      // negative beyond that, which drawLight clamps to 0.
      this.res.rainSprite5.scale = (float)(1.0D - Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 3.0D);
      fadingSprite = this.res.rainSprite6;
      fadingSprite.translateX = (float)((double)this.res.rainSprite6.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 13.0D + this.rotation);
      fadingSprite = this.res.rainSprite7;
      fadingSprite.translateX = (float)((double)this.res.rainSprite7.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 5.0D + this.rotation);
   }

   private void move_rainbow() {
      WeatherDetailAnimation.Sprite sprite = this.res.rainSprite2;
      sprite.translateX = (float)((double)this.res.rainSprite2.initialTranslateX + Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D)) * 5.0D + this.rotation);
   }

   private void move_spill() {
      this.move_spill_x(this.res.snowSprite2);
      this.move_spill_x(this.res.snowSprite3);
      this.move_spill_x(this.res.snowSprite4);
      WeatherDetailAnimation.Sprite sprite = this.res.snowSprite1;
      // positionY = targetY + 100 - 90|sin(rotation)|; rotation 30 gives targetY + 55, and
      // rotation 0 gives targetY + 100.
      sprite.positionY = (float)((double)(this.res.snowSprite1.targetY + 100.0F) - Math.abs(Math.sin(this.rotation * 3.141592653589793D / 180.0D) * 180.0D) / 2.0D);
   }

   private void move_spill_x(WeatherDetailAnimation.SnowSprite sprite) {
      float angle = sprite.initialAngle;
      // Computes x on a circle of radius bobPeriod at angle rotation × swayRate + initialAngle
      // degrees, scaled by spillDownTarX / 100; at spillDownTarX 0 the sprite sits at x 0.
      sprite.positionX = (float)(Math.cos((this.rotation * sprite.swayRate + angle) / 180.0F * 3.141592653589793D) * sprite.bobPeriod * this.spillDownTarX / 100.0D);
   }

   private void prepare() {
      // When both rotation and spillDownTarX are 0, no sprite is updated and draw reuses the
      // values from the last update.
      if (this.rotation != 0.0F || this.spillDownTarX != 0.0F) {
         this.move_spill();
         this.move_halo();
         this.move_line();
         this.move_light();
         this.move_rainbow();
      }

   }

   private void setAllAlpha(float alpha) {
      this.alpha = alpha;
   }

   private void setHaloDownTarX(float haloDownTarX) {
      this.haloDownTarX = haloDownTarX;
   }

   private void setSpillDownTarX(float spillDownTarX) {
      this.spillDownTarX = spillDownTarX;
   }

   private void startAnim(boolean toRight) {
      if (toRight) {
         // Targets +54 or -54 with the same interpolator either way; setRotation starts the
         // opposite swing when an end is reached.
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(18, 20000.0F);
         animator.start("rotation", 54.0F, params);
      } else {
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(18, 20000.0F);
         animator.start("rotation", -54.0F, params);
      }
   }

   private void touch_alpha(boolean touched) {
      // Fades in faster than it fades out: 300 on touch, 600 on release.
      PropertyAnimator animator = AnimUtils.animatorFor(this);
      float targetAlpha;
      if (touched) {
         targetAlpha = 1.0F;
      } else {
         targetAlpha = 0.0F;
      }

      float duration;
      if (touched) {
         duration = 300.0F;
      } else {
         duration = 600.0F;
      }

      AnimParams params = new AnimParams();
      params.interpolator = AnimInterpolator.create(6, duration);
      animator.start("allAlpha", targetAlpha, params);
   }

   private void touch_halo(boolean touched) {
      if (touched) {
         // On touch, the halo blend goes to 100 and each drift sprite's scale is animated on its
         // own animator toward its speed; release returns them to 0 and baseScale.
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(18, 500.0F);
         animator.start("haloDownTarX", 100.0F, params);
         Iterator iterator = this.res.spriteList.iterator();

         while(iterator.hasNext()) {
            WeatherDetailAnimation.DriftSprite sprite = (WeatherDetailAnimation.DriftSprite)iterator.next();
            PropertyAnimator spriteAnimator = AnimUtils.animatorFor(sprite);
            AnimParams spriteParams = new AnimParams();
            spriteParams.interpolator = AnimInterpolator.create(16, 500.0F);
            spriteAnimator.start("scale", sprite.speed, spriteParams);
         }
      } else {
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(9, 500.0F);
         animator.start("haloDownTarX", 0.0F, params);
         Iterator iterator = this.res.spriteList.iterator();

         while(iterator.hasNext()) {
            WeatherDetailAnimation.DriftSprite sprite = (WeatherDetailAnimation.DriftSprite)iterator.next();
            PropertyAnimator spriteAnimator = AnimUtils.animatorFor(sprite);
            AnimParams spriteParams = new AnimParams();
            spriteParams.interpolator = AnimInterpolator.create(9, 500.0F);
            spriteAnimator.start("scale", sprite.baseScale, spriteParams);
         }
      }

   }

   private void touch_light(boolean touched) {
   }

   private void touch_line(boolean touched) {
   }

   private void touch_spill(boolean touched) {
      if (touched) {
         // Spreads the snow sprites out with 500 and gathers them back more slowly with 1000.
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(18, 500.0F);
         animator.start("spillDownTarX", 100.0F, params);
      } else {
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(9, 1000.0F);
         animator.start("spillDownTarX", 0.0F, params);
      }

   }

   private void cancelAnim() {
      // Only the rotation animation is cancelled; the fades started by the touch_* methods keep
      // running.
      AnimUtils.animatorFor(this).cancel("rotation");
   }

   @Override
   public void draw(Canvas canvas) {
      // Skipped until the resources are ready, and while the touch fade is at 0.
      if (this.isReady && this.alpha != 0.0F) {
         canvas.save();
         // Shifts the scene origin right by 65% of the screen width (702 on a 1080-wide screen)
         // and up by 170; save and restore keep this shift off the caller's canvas.
         canvas.translate((float)((double)this.screen_width * 0.65D), -170.0F);
         this.prepare();
         // Drawn back to front: later calls paint over earlier ones, so the sun covers the clouds
         // and the snow sprites come last.
         this.drawLight(canvas, this.res.rainSprite2);
         this.drawLight(canvas, this.res.lightningBottomSprite);
         this.drawLight(canvas, this.res.rainBottomSprite);
         this.drawLight(canvas, this.res.leftSprite);
         this.drawLight(canvas, this.res.rightSprite);
         this.drawLight(canvas, this.res.horizonSprite);
         this.drawLight(canvas, this.res.rainSprite1);
         this.drawLight(canvas, this.res.rainSprite3);
         this.drawLight(canvas, this.res.rainSprite4);
         this.drawLight(canvas, this.res.rainSprite5);
         this.drawLight(canvas, this.res.rainSprite6);
         this.drawLight(canvas, this.res.cloudSprite1);
         this.drawLight(canvas, this.res.cloudSprite2);
         this.drawLight(canvas, this.res.cloudSprite3);
         this.drawLight(canvas, this.res.cloudSprite4);
         this.drawLight(canvas, this.res.cloudSprite5);
         this.drawLight(canvas, this.res.cloudSprite6);
         this.drawLight(canvas, this.res.sunSprite);
         this.drawLight(canvas, this.res.snowSprite2);
         this.drawLight(canvas, this.res.snowSprite3);
         this.drawLight(canvas, this.res.snowSprite4);
         this.drawLight(canvas, this.res.snowSprite1);
         canvas.restore();
      }

   }

   @Override
   public void enter(boolean animate) {
      if (!this.isReady) {
         // remember the request until the resources are prepared
         this.readyDraw = true;
      } else {
         // Only weather types divisible by 20 start the scene; for example, 40 starts it and 41
         // does nothing.
         if (this.getWeatherType() % 20 == 0) {
            this.touch_alpha(true);
            this.touch_spill(true);
            this.touch_halo(true);
            // Starts the swing in the direction left by the last reversal, which is to the right
            // on first entry.
            this.startAnim(this.rotationRight);
         }

      }
   }

   @Override
   public void onAllPrepared() {
      super.onAllPrepared();
      if (this.readyDraw) {
         this.enter(true);
      }
   }

   @Override
   public void outer(boolean animate) {
      if (!this.isReady) {
      } else {
         // Reverses the three touch animations as a release would, then cancels the rotation
         // animation started by startAnim.
         this.touch_alpha(false);
         this.touch_spill(false);
         this.touch_halo(false);
         this.cancelAnim();
      }
   }

   public void setAlpha(float verticalAlpha) {
      // Kept apart from alpha, so the outer fade and the touch fade combine by multiplication in
      // drawLight.
      this.vertical_alpha = verticalAlpha;
   }

   public void setRotation(float rotation) {
      // touch_move writes rotation directly, so its values never trigger the reversal below.
      this.rotation = rotation;
      // swing back once either end of the range is reached
      if (rotation >= 54.0F) {
         this.rotationRight = false;
         this.startAnim(false);
      } else if (rotation <= -54.0F) {
         this.rotationRight = true;
         this.startAnim(true);
      }

   }

   @Override
   public void touch(boolean touched) {
      // Unlike enter, a touch does not start the swing and does not check the weather type.
      if (!this.isReady) {
      } else {
         this.touch_alpha(touched);
         this.touch_spill(touched);
         this.touch_halo(touched);
      }
   }

   public void touch_move(float progress) {
      // Maps progress to tilt: 0.5 gives 27, and -1 gives -54.
      this.rotation = progress * 54.0F;
   }

   @Override
   public WeatherDetailAnimation getResource() {
      return new WeatherDetailAnimation();
   }
}
