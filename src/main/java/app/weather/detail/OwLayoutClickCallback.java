/*
 * Retry callback for the hourly detail fragment. It replays a tap on its owLayout view, so a retry
 * takes the same path as a user click.
 */
package app.weather.detail;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment;

public final class OwLayoutClickCallback implements ActivitySwitchDatasourceDetailBase.DetailCallback {
    public final HourlyDetailFragment host;


    public OwLayoutClickCallback(HourlyDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onRetry() {
        this.host.binding.owLayout.callOnClick();
    }
}
