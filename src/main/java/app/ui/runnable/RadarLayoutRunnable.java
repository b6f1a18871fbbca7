/*
 * Picks its work from kind. Kind 0 expects a MarsView as its target. Every other kind treats the
 * target as a GoWeatherRadarLayout.RadarCallback and returns its outer radar layout to an idle
 * state. It clears the animating flag, cancels the animator and refreshes the layout, then makes
 * the zoom card, layer button, my-location button and radar view visible.
 */
package app.ui.runnable;

import android.view.View;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

public final class RadarLayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RadarLayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MarsView marsView = (MarsView) target;
                MarsView.OnMarsTouchListener listener = marsView.onMarsTouchListener;
                if (listener != null) {
                    ActivityMarsNow.MarsListener activityListener = (ActivityMarsNow.MarsListener) listener;
                    if (!marsView.splashHidden) {
                        // The activity takes no action for this state.
                    }
                }
                break;
            case 1:
            default:
                // Reached for kind 1 and for any unknown kind, so the target must then be a
                // RadarCallback or the cast throws ClassCastException.
                GoWeatherRadarLayout layout = ((GoWeatherRadarLayout.RadarCallback) target).outer;
                layout.animating = false;
                layout.animator.cancel();
                GoWeatherRadarLayout.refresh(layout);
                layout.binding.mapZoomCard.setVisibility(View.VISIBLE);
                layout.binding.btnLayer.setVisibility(View.VISIBLE);
                layout.binding.btnLocationMy.setVisibility(View.VISIBLE);
                layout.radarView.setVisibility(View.VISIBLE);
        }
    }
}
