/*
 * Medium-rain variant of RainEffect that changes only which resource is prepared: a MediumRainRes
 * built from weatherType.
 */
package com.fenvaro.weather.dynamic.detail;

import com.fenvaro.weather.dynamic.base.PreparableResource;

import weather.anim.WeatherPageFactory;

public final class Rainy extends RainEffect {
   public Rainy(WeatherPageFactory factory, int weatherType) {
      super(factory, weatherType);
   }

   @Override
   public final PreparableResource getResource() {
      return new MediumRainRes(this.weatherType);
   }
}
