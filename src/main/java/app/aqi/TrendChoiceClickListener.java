/*
 * Runs one of three choice clicks, chosen by kind. Kind 0 switches the air-quality map to mode 1
 * using the second button and redraws it from its current data. Kind 1 selects data source 3 in a
 * DailiesFragment. Any other kind goes back on ActivityWeatherTrend.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;

import airsettings.AqiSettings;

public final class TrendChoiceClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public TrendChoiceClickListener(int kind, Object owner)
    {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        switch (this.kind)
        {
            case 0:
                final AqiFullMapHolder holder = (AqiFullMapHolder) this.owner;
                // Acts only when the second mode button is not already checked, so clicking the
                // active mode again leaves the map alone.
                if (!holder.secondModeButton.isChecked()) {
                    holder.firstModeButton.setChecked(false);
                    holder.secondModeButton.setChecked(true);
                    // Mode 1 is saved before the map and loadedIds are emptied, so loadData
                    // redraws from a blank state.
                    AqiSettings.setMapMode(1);
                    if (holder.map != null) {
                        holder.map.clear();
                    }
                    if (holder.loadedIds != null) {
                        holder.loadedIds.clear();
                    }
                    holder.loadData(holder.currentData);
                    // While a dialog exists, a MapTaskRunner is posted to run 500 ms after the
                    // reload.
                    if (holder.dialog != null) {
                        holder.postDelayed(new MapTaskRunner(0, holder), 500L);
                    }
                }
                break;
            case 1:
                final DailiesFragment fragment = (DailiesFragment)this.owner;
                // Both the activity's newDataSource and the fragment's selection are set to 3.
                fragment.datasourceActivity.newDataSource = 3;
                fragment.updateSelection(3);
                break;
            default:
                int i = ActivityWeatherTrend.NO_OFFSET;
                ((ActivityWeatherTrend)this.owner).onBackPressed();
        }
    }
}
