/*
 * Applies an observed drawable resource id as the window background of the detail datasource
 * screen.
 */
package app.weather.detail;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

public final class DetailWindowBackgroundObserver implements Observer {
    public final ActivitySwitchDatasourceDetailBase activity;


    public DetailWindowBackgroundObserver(ActivitySwitchDatasourceDetailBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int vc = ((Integer) obj).intValue();
        int i = ActivitySwitchDatasourceDetailBase.INITIAL_VALUE;
        ActivitySwitchDatasourceDetailBase detail = this.activity;
        detail.getClass();
        // -1 stands for no background, so the window keeps its current drawable. Any other value
        // is passed on as a drawable resource id.
        if (vc != -1) {
            detail.getWindow().setBackgroundDrawableResource(vc);
        }
    }
}
