/*
 * setupChart installs this listener. It reads the binder's public fields at event time, so it
 * always uses the binder's current values, range and views.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

/**
 * Scroll-state listener for the level trend chart: recolors the icon when scrolling
 * stops and refreshes the catalog labels.
 */
public final class TrendScrollListener implements TrendHorizontalScrollView.OnScrollStateChangedListener {

    public final TempChartBinder owner;

    public TrendScrollListener(final TempChartBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(final TrendHorizontalScrollView.ScrollState state) {
        if (state == TrendHorizontalScrollView.ScrollState.IDLE) {
            // The chart's current item index must be a valid position in values.
            int index = owner.chartView.getCurrentItemIndex();
            int codeVal = (int) owner.values[index];

            owner.iconView.setColorFilter(owner.colorForCode(codeVal));
        }

        // The catalog refreshes on every scroll state, not just when idle.
        owner.catalogView.setParams(String.valueOf(owner.minX), String.valueOf(owner.maxX),
                owner.chartView.getMaxY(), owner.chartView.getMinY());
    }
}
