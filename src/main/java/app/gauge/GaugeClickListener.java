/*
 * Click handler that replays a gauge animation by restarting its animator. The clicked view
 * argument is ignored.
 */
package app.gauge;

import android.view.View;

public final class GaugeClickListener implements View.OnClickListener {
    public final ArcGauge gauge;

    public GaugeClickListener(ArcGauge gauge) {
        this.gauge = gauge;
    }

    @Override
    public final void onClick(View v) {
        gauge.restartAnimator();
    }
}
