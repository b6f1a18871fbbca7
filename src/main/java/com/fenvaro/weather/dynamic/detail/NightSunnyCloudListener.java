/*
 * Subclass of e_2 that keeps a NightSunny reference and overrides b with an empty body.
 */
package com.fenvaro.weather.dynamic.detail;

import O2.g_2;
import R2.e_2;

public final class NightSunnyCloudListener extends e_2 {
    public final NightSunny sunny;

    public NightSunnyCloudListener(NightSunny sunny, CloudRes.CloudSprite cloud, int index) {
        this.sunny = sunny;
    }


    @Override
    public final void b(g_2 info) {
        // nothing to do on this transition
    }
}
