/*
 * Routes clicks to one of six actions by kind. These are toggling the AQI map's extra section,
 * finishing the launch screen and notifying the ad helper, forwarding a WWO source click, going
 * back from search, resetting a trend scroll, and clicking the widget's more button. The payload
 * type must match the kind, and any kind above 4 expects a WidgetHolder.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

import app.weather.holder.WidgetHolder;

// Click listener that runs the action selected by `kind` on its `payload`.
public final class NavigationClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public NavigationClickDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // AqiMapHolder expand/collapse toggle
                AqiMapHolder h = (AqiMapHolder) payload;
                // The old state decides the branch. When expanded, the section hides and the arrow
                // turns back to 0°. When collapsed, the section shows and the arrow turns to 180°.
                // Each animation takes 300 ms.
                boolean wasExpanded = h.isExpanded;
                h.isExpanded = !wasExpanded;
                if (wasExpanded) {
                    h.expandLayout.setVisibility(View.GONE);
                    h.arrowView.animate().rotation(0f).setDuration(300).start();
                } else {
                    h.expandLayout.setVisibility(View.VISIBLE);
                    h.arrowView.animate().rotation(180f).setDuration(300).start();
                }
                break;
            }
            case 1: { // ActivityWeatherLaunchBase finish
                ActivityWeatherLaunchBase a = (ActivityWeatherLaunchBase) payload;
                // The screen is finished first, then the ad helper, obtained with the application,
                // is told the launch ended.
                a.forceFinish();
                AdHelper.Companion.getInstance(a.getApplication()).onLaunchFinished();
                break;
            }
            case 2: { // DailiesFragment WWO source
                DailiesFragment c = (DailiesFragment) payload;
                c.binding.wwoLayout.callOnClick();
                break;
            }
            case 3: { // ActivitySearchLocation back button
                ActivitySearchLocation a = (ActivitySearchLocation) payload;
                a.onBackPressed();
                break;
            }
            case 4: { // ActivityWeatherTrend horizontal scroll reset
                TrendHorizontalScrollView s = (TrendHorizontalScrollView) payload;
                // Here the payload is the scroll view itself, not the activity.
                s.smoothScrollTo(0, 0);
                break;
            }
            default: { // WidgetHolder more button
                WidgetHolder h = (WidgetHolder) payload;
                // Forwards the click to the more button's own listener.
                h.binding.divMore.callOnClick();
                break;
            }
        }
    }
}
