/*
 * Runs one of three choice clicks, chosen by kind. Kind 0 switches the air-quality map to mode 0
 * and redraws it from its current data. Kind 1 selects data source 2 in a DailiesFragment. Any
 * other kind forwards the click to the horoscope holder's divMore view.
 */
package app.aqi;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.databinding.LayoutHolderMainHoroscopeBinding;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;

import airsettings.AqiSettings;
import app.weather.holder.HoroscopeHolder;

public final class ForecastChoiceClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object owner;

    public ForecastChoiceClickListener(int kind, Object owner)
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
                AqiFullMapHolder holder = (AqiFullMapHolder)this.owner;
                // Acts only when the first mode button is not already checked, so clicking the
                // active mode again does not clear and reload the map.
                if (!holder.firstModeButton.isChecked()) {
                    holder.firstModeButton.setChecked(true);
                    holder.secondModeButton.setChecked(false);
                    // The mode is saved before the redraw. The map and loadedIds are then both
                    // emptied, so loadData starts from a blank state.
                    AqiSettings.setMapMode(0);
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
                DailiesFragment fragment = (DailiesFragment)this.owner;
                // Both the activity's newDataSource and the fragment's selection are set to 2.
                fragment.datasourceActivity.newDataSource = 2;
                fragment.updateSelection(2);
                break;
            default:
                ((LayoutHolderMainHoroscopeBinding)((HoroscopeHolder)this.owner).binding).divMore.callOnClick();
        }
    }
}
