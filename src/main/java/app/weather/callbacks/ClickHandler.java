/*
 * One View.OnClickListener class serves several screens: the int type fixed at construction picks
 * what a click does, and target must be of the class that branch casts to. Type 0 calls
 * startLocation(true) on an ActivityLocationBase, 1 selects data source 4 on an
 * HourlyDetailFragment, and 2 calls ActivityUvIndexInfo.actionStart from a TempChartBinder. Any
 * other value hands a PressureTrendAction for a BoxViewPressure to AdManager.showAdOrRun.
 */
package app.weather.callbacks;

import android.view.View;

import weather.ads.AdManager;

import app.weather.callbacks2.TempChartBinder;

import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.ui.main_box.BoxViewPressure;

import util.DialogKeyPair;

import chartmarker.ChartMarkerView;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // A mismatch between type and target only shows up on click, as a ClassCastException, not
        // when the handler is built.
        switch (type) {
            case 0:
                String str = ActivityLocationBase.ACTION_NEXT;
                ((ActivityLocationBase) obj).startLocation(true);
                return;
            case 1:
                HourlyDetailFragment hourlyDetailFragment = (HourlyDetailFragment) obj;
                // Records 4 on the host first, then selects the matching radio button.
                hourlyDetailFragment.host.newDataSource = 4;
                hourlyDetailFragment.selectSourceRadio(4);
                break;
            case 2:
                TempChartBinder tempChart = (TempChartBinder) obj;

                ChartMarkerView chartMarkerView = tempChart.marker;
                // Passes the activity taken from activityRef and a single pair joining the chart
                // marker view with the "wind_dialog" key.
                ActivityUvIndexInfo.actionStart(tempChart.activityRef.get(), new DialogKeyPair[]{
                    new DialogKeyPair<>(chartMarkerView, "wind_dialog")
                });
                break;
            default:
                // Reached for every type other than 0, 1 and 2, so target must then be a
                // BoxViewPressure.
                int v2 = BoxViewPressure.DEFAULT_VALUE;
                BoxViewPressure boxViewPressure = (BoxViewPressure) obj;
                AdManager.showAdOrRun(boxViewPressure.getContext(), new com.fenvaro.weather.ui.main_box.PressureTrendAction(boxViewPressure));
                break;
        }
    }
}
