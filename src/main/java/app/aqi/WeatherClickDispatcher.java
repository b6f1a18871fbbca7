/*
 * Routes clicks to one of three actions by kind. These are toggling the AQI map's extra section,
 * selecting data source 4 in the daily fragment, and scrolling a trend chart back to its start.
 * Any kind other than 0 or 1 expects the payload to be a TrendHorizontalScrollView.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

// Click listener that runs the action selected by `kind` on its `payload`.
public final class WeatherClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object payload;

    public WeatherClickDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // AqiMapHolder expand/collapse toggle
                AqiMapHolder h = (AqiMapHolder) payload;
                // The old flag picks the branch: the section hides with the arrow at 0°, or shows
                // with it at 180°.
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
            case 1: { // DailiesFragment data source selection
                DailiesFragment c = (DailiesFragment) payload;
                // The activity's pending source is stored first, then the fragment redraws its
                // selection for the same id, 4.
                c.datasourceActivity.newDataSource = 4;
                c.updateSelection(4);
                break;
            }
            default: { // ActivityWeatherTrend horizontal scroll reset
                TrendHorizontalScrollView s = (TrendHorizontalScrollView) payload;
                s.smoothScrollTo(0, 0);
                break;
            }
        }
    }
}
