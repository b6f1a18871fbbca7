/*
 * Light rain preset: 70 drops, starting rain level 0, speed scale 90.
 */
package com.fenvaro.weather.dynamic.detail;

public final class LightRainRes extends KxRainRes {

    public LightRainRes(int weatherType) {
        super(weatherType);
    }

    @Override
    public final void initResource() {
        init_rain_level = 0f;
        initSpeedScale = 90f;
        count = 70;
    }
}
