/*
 * A switch listener that toggles a TrendChartBinder between its values and its rainValues. Each
 * change disables the switch, flips isTemperatureMode, scrolls to the start and shrinks the marker
 * over 200 ms. It then swaps the thumb image and the chart data under a newly computed Y range,
 * restarts the chart animation with revealTask as its end action, and updates the title.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.widget.CompoundButton;

public final class ThemeSwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TrendChartBinder owner;

    public ThemeSwitchCheckListener(TrendChartBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TrendChartBinder tcb = this.owner;
        tcb.switchView.setEnabled(false);
        // The mode flips from the binder's own flag; isChecked is not read.
        tcb.isTemperatureMode = !tcb.isTemperatureMode;
        tcb.scrollView.scrollTo(0, 0);
        tcb.marker.animate().scaleX(0.0F).scaleY(0.0F).setDuration(200L).start();
        int[] range;
        if (tcb.isTemperatureMode) {
            tcb.switchView.setThumbResource(R.mipmap.ic_switch_thumb_on);
            // The range is computed after the flip, and setRange comes before setData and setSize.
            range = tcb.computeYRange();
            tcb.trendChart.setRange(range[0], range[1]);
            tcb.trendChart.setData(tcb.values);
            tcb.trendChart.setSize(tcb.values.length);
        } else {
            tcb.switchView.setThumbResource(R.mipmap.ic_switch_thumb_off);
            range = tcb.computeYRange();
            tcb.trendChart.setRange(range[0], range[1]);
            tcb.trendChart.setData(tcb.rainValues);
            tcb.trendChart.setSize(tcb.rainValues.length);
        }
        // The end action is set before startAnimation, so it runs when this animation finishes.
        tcb.trendChart.getChartAnimation().endAction = tcb.revealTask;
        tcb.trendChart.startAnimation();
        tcb.updateTitle();
    }
}
