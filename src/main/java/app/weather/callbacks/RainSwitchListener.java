/*
 * Switches the trend screen's precipitation chart between rain amounts and rain probabilities when
 * the switch changes. It flips showingRain, puts the matching value array into the chart with the
 * range from getPrecipitationRange, replays the chart animation and refreshes the precipitation
 * text. The switch stays disabled for the whole swap and is turned back on by EnableRainSwitchTask
 * once the animation is over, so a second toggle cannot start while the chart is still animating.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;

public final class RainSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityWeatherTrendBase activity;

    public RainSwitchListener(ActivityWeatherTrendBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
        ActivityWeatherTrendBase activity = this.activity;
        // Before the charts' data is loaded there is nothing to switch to, so the mode stays on
        // rain amounts.
        if (activity.probabilityValues == null) return;
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).swRain.setEnabled(false);
        // The boolean argument is ignored: the mode follows showingRain, so each change event
        // flips it once, whatever the switch's checked state is.
        activity.showingRain = !activity.showingRain;
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationScroll.scrollTo(0, 0);
        // The indicator shrinks to nothing over 200 ms while the data is swapped.
        activity.precipIndicator.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200).start();
        // setSize uses the length of the array just set, so the chart has one slot for each value
        // of the series being shown.
        if (activity.showingRain) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).swRain.setThumbResource(R.mipmap.ic_switch_thumb_on);
            int[] minMax = activity.getPrecipitationRange();
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart
                    .setRange(minMax[0], minMax[1]);
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart
                    .setData(activity.rainValues);
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.setSize(
                    activity.rainValues.length);
        } else if (activity.probabilityValues != null) {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).swRain.setThumbResource(R.mipmap.ic_switch_thumb_off);
            int[] minMax2 = activity.getPrecipitationRange();
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart
                    .setRange(minMax2[0], minMax2[1]);
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart
                    .setData(activity.probabilityValues);
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.setSize(
                    activity.probabilityValues.length);
        }
        // Animation failures are only logged, so updatePrecipitationInfo still runs and the switch
        // is still scheduled to turn back on.
        try {
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.getChartAnimation().endAction = activity.precipAnimListener;
            ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.updatePrecipitationInfo();
        // The switch comes back on 500 ms after the chart's animation has ended.
        ((ActivityWeatherTrendBaseBinding) activity.viewBinding).swRain.postDelayed(new EnableRainSwitchTask(this),
                ((ActivityWeatherTrendBaseBinding) activity.viewBinding).precipitationChart.getChartAnimation().duration + 500L);
    }
}
