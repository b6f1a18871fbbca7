/*
 * Runs one of three deferred UI updates on a drawable callback: swapping the radar layout's static
 * image for its live radar view, invalidating a LottieDrawable, or passing the target to
 * SmartRefreshLayout.
 */
package app.ui.listeners;

import android.view.View;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.airbnb.lottie.LottieDrawable;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshRunnable implements Runnable {
    // Selects which branch of run() is taken
    public final int type;
    public final Drawable.Callback target;
    
    public RefreshRunnable(Drawable.Callback target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // The placeholder image is removed from whatever parent holds it; once it has been
                // removed, its parent is null, so a second run skips this step.
                ViewParent parent = layout.binding.mainRadarImage.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(layout.binding.mainRadarImage);
                }
                layout.radarView.setVisibility(View.VISIBLE);
                // Clearing firstLoad sends later RadarClickListener taps down the debounced
                // LoadRunnable path instead of a direct loadLocation().
                layout.firstLoad = false;
                break;
            }
            case 1: ((LottieDrawable) target).invalidateSelf(); break;
            default: SmartRefreshLayout.a((SmartRefreshLayout) target); break;
        }
    }
}
