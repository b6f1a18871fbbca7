package app.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.aqi.AqiMainFragment;
import app.core.AppGlobals;

/** Pull-to-refresh of the AQI page: asks for the shown city's air quality again. */
public final class AqiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AqiMainFragment fragment;

    public AqiRefreshListener(AqiMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppGlobals.helper.onRefreshingData(fragment.cityId);
    }
}
