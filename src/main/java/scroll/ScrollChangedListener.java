package scroll;

import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

/**
 * Keeps the settings screen's scroll offset, so the screen opens at the same place after it
 * restarts itself (font scale change).
 */
public final class ScrollChangedListener implements NestedScrollLayout.ScrollListener {
    @Override
    public void onScrolled(int scrollY) {
        ActivityWeatherSettings.lastScrollY = scrollY;
    }
}
