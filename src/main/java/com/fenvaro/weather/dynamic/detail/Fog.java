/*
 * Fog background layer. It builds an empty FogResource for the base WeatherDrawable to prepare
 * and, once ready, answers touches by animating its "alphaTarX" property toward 100 on press and
 * toward 0 on release. Entering and drawing do nothing.
 */
package com.fenvaro.weather.dynamic.detail;

import animation.AnimInterpolator;
import animation.AnimUtils;
import animconfig.AnimParams;
import animator.PropertyAnimator;
import callback.InvalidateCallback;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;

public final class Fog extends WeatherDrawable {
   @Override
   public final void enter(boolean animate) {
   }

   @Override
   public final PreparableResource getResource() {
      FogResource resource = new FogResource();
      // Sized to the indices loadResources reads: four bitmap slots (0 to 3) and seventeen sprite
      // slots (0 to 16); smaller arrays would throw there.
      resource.bitmaps = new Bitmap[4];
      resource.sprites = new FogResource.FogSprite[17];
      return resource;
   }

   @Override
   public final void draw(Canvas canvas) {
   }

   @Override
   public final void touch(boolean touched) {
      // Touches before preparation finishes start no animation.
      if (!this.isReady) {
      } else {
         PropertyAnimator animator = AnimUtils.animatorFor(this);
         float target;
         if (touched) {
            target = 100.0F;
         } else {
            target = 0.0F;
         }

         AnimParams params = new AnimParams();
         params.interpolator = AnimInterpolator.create(6, 600.0F);
         animator.start("alphaTarX", target, params);
      }
   }

   public Fog(InvalidateCallback host, int weatherType) {
      super(host, weatherType);
   }
}
