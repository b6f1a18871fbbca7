/*
 * Subclass of e_2 holding a NightSunny reference, with an empty override of b.
 */
package com.fenvaro.weather.dynamic.detail;

import O2.g_2;
import R2.e_2;

public final class NightSunnyListener extends e_2 {
    public final NightSunny sunny;

    public NightSunnyListener(NightSunny sunny, int index) {
        this.sunny = sunny;
    }

    @Override
    public final void b(g_2 info) {
        // nothing to do on this transition
    }
}
