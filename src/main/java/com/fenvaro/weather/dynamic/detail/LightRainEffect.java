/*
 * Rain effect that builds a new LightRainRes with the same weather type every time getResource is
 * called.
 */
package com.fenvaro.weather.dynamic.detail;

import weather.anim.WeatherPageFactory;

import com.fenvaro.weather.dynamic.base.PreparableResource;

public final class LightRainEffect extends RainEffect {

    public LightRainEffect(WeatherPageFactory animBase, int weatherType) {
        super(animBase, weatherType);
    }
    @Override
    public final PreparableResource getResource() {
        return new LightRainRes(weatherType);
    }
}
