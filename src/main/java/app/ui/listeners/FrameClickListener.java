/*
 * Handles clicks for two views built on FrameLayout. On the radar layout it picks layer 2. For the
 * visibility box it passes a VisibilityTrendAction, built for that box, to AdManager.showAdOrRun
 * along with the box's context.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.weather.ui.main_box.BoxViewVisibility;
import com.fenvaro.weather.ui.main_box.VisibilityTrendAction;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import weather.ads.AdManager;

public final class FrameClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * Declared as FrameLayout; each branch narrows it to GoWeatherRadarLayout or
     * BoxViewVisibility, so the target must be one of those.
     */
    public final FrameLayout target;
    
    public FrameClickListener(FrameLayout target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                // Selects layer 2, closes the menu and clears layerMenuOpen to match.
                layout.selectLayer(2);
                layout.closeLayerMenu();
                layout.layerMenuOpen = false;
                break;
            }
            default: int reason = BoxViewVisibility.DEFAULT_VALUE;
                BoxViewVisibility visibility = (BoxViewVisibility) target;
                AdManager.showAdOrRun(visibility.getContext(), new VisibilityTrendAction(visibility)); break;
        }
    }
}
