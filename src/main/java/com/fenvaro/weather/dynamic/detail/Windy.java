/*
 * Variant of RainEffect that changes only which resource is prepared: a HeavyRainRes built from
 * weatherType.
 */
package com.fenvaro.weather.dynamic.detail;

import com.fenvaro.weather.dynamic.base.PreparableResource;

import weather.anim.WeatherPageFactory;

public final class Windy extends RainEffect {
   public Windy(WeatherPageFactory factory, int weatherType) {
      super(factory, weatherType);
   }

   @Override
   public final PreparableResource getResource() {
      return new HeavyRainRes(this.weatherType);
   }
}
