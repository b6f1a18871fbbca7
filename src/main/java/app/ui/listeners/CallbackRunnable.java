/*
 * Runs a deferred call on a drawable callback: type 0 tells a radar layout that the user acted,
 * and any other type invalidates a LottieDrawable so it redraws.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;

import com.airbnb.lottie.LottieDrawable;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

public final class CallbackRunnable implements Runnable {
    // Selects which branch of run() is taken
    public final int type;
    /**
     * Cast in run() to GoWeatherRadarLayout or LottieDrawable, depending on type.
     */
    public final Drawable.Callback target;
    
    public CallbackRunnable(Drawable.Callback target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (type) {
            case 0: ((GoWeatherRadarLayout) target).onUserAction(); break;
            default: ((LottieDrawable) target).invalidateSelf(); break;
        }
    }
}
