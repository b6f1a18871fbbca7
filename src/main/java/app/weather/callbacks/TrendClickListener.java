/*
 * A click listener shared between screens and keyed by type. Type 0 shows the feel-like trend on
 * an ActivityWeatherTrendBase, and 1 selects data source 3 on an HourlyDetailFragment. Any other
 * value scrolls a TempChartBinder back to its start and tints its icon from the first value.
 * target must be of the class that the chosen branch casts to.
 */
package app.weather.callbacks;

import android.view.View;

import app.weather.callbacks2.TempChartBinder;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

public final class TrendClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public TrendClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (type) {
            case 0:
                int i = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ((ActivityWeatherTrendBase) obj).showFeelLikeTrend();
                return;
            case 1:
                HourlyDetailFragment hourlyDetailFragment = (HourlyDetailFragment) obj;
                // Records 3 on the host first, then selects the matching radio button.
                hourlyDetailFragment.host.newDataSource = 3;
                hourlyDetailFragment.selectSourceRadio(3);
                return;
            default:
                TempChartBinder tempChartBinder = (TempChartBinder) obj;

                tempChartBinder.scrollView.smoothScrollTo(0, 0);
                float[] fArr = tempChartBinder.values;
                // The tint is skipped when values is null or empty; the first value is truncated
                // before colorForCode, e.g. 2.7 becomes 2.
                if (fArr != null && fArr.length > 0) {
                    tempChartBinder.iconView.setColorFilter(tempChartBinder.colorForCode((int) fArr[0]));
                    break;
                }
                break;
        }
    }
}
